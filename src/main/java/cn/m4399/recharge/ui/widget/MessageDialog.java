/*
 * AlertDialog subclass built from a Context, with no behaviour of its own.
 */
package cn.m4399.recharge.ui.widget;

import android.app.AlertDialog;
import android.content.Context;

public class MessageDialog extends AlertDialog {
    public MessageDialog(Context context) {
        super(context);
    }
}
