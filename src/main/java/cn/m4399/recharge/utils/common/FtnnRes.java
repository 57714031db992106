/*
 * Looks up a string resource by its name at runtime. An unknown name gives id 0, and getString
 * then throws.
 */
package cn.m4399.recharge.utils.common;

import android.content.Context;

import cn.m4399.recharge.provider.ContextProvider;

public class FtnnRes {
    /**
     * Uses ContextProvider's context, so it needs SingleOperateCenter.init to have run.
     */
    public static String RStringStr(String name) {
        return RStringStr(ContextProvider.getContext(), name);
    }

    public static String RStringStr(Context context, String name) {
        return context.getString(context.getResources().getIdentifier(name, "string",
                context.getPackageName()));
    }
}
