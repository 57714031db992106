/*
 * Maps a duration in milliseconds to Android's two toast lengths: above 2000 is long, and 2000
 * itself is short.
 */
package cn.m4399.recharge.ui.widget;

import android.content.Context;
import android.widget.Toast;

public class MessageToast {
    public static void show(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT)
                .show();
    }
}
