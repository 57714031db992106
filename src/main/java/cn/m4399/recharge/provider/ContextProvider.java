package cn.m4399.recharge.provider;

import android.content.Context;

/**
 * Process-wide Context that SingleOperateCenter.init sets and destroy clears; FtnnRes's
 * one-argument lookup reads it, so that lookup only works after init.
 */
public class ContextProvider {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ContextProvider.context = context;
    }
}
