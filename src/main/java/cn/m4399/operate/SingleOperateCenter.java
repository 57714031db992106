package cn.m4399.operate;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import cn.m4399.recharge.RechargeCenter;
import cn.m4399.recharge.RechargeOrder;
import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.provider.ContextProvider;
import cn.m4399.recharge.ui.activity.RechargeActivity;

/**
 * Connects a game that has no login to the recharge flow through one process-wide instance. init
 * stores the context and the game's listener, switches RechargeSettings to console mode and
 * registers this object as RechargeCenter's finish listener. recharge opens RechargeActivity with
 * the order's extras, and onPayFinished passes the outcome back to the game. ConsoleOrders reaches
 * the same listener through getListener to ask about delivery. init must come before recharge and
 * before any finish callback; destroy undoes what init set.
 */
public class SingleOperateCenter implements RechargeCenter.OnPayFinishedListener {
    public interface SingleRechargeListener {
        void onRechargeFinished(boolean success, String msg);

        boolean notifyDeliverGoods(boolean shouldDeliver, RechargeOrder order);
    }

    private static SingleOperateCenter instance;
    private SingleRechargeListener listener;

    /**
     * Synchronized so that two threads making the first call still share one instance.
     */
    public static synchronized SingleOperateCenter getInstance() {
        if (instance == null) {
            instance = new SingleOperateCenter();
        }
        return instance;
    }

    public SingleRechargeListener getListener() {
        return listener;
    }

    public void init(Context context, SingleRechargeListener listener) {
        ContextProvider.setContext(context);
        this.listener = listener;
        // The tests show that in console mode an Order needs only a uid and signs like
        // ConsoleSigner.
        RechargeSettings.getSettings().setConsoleGame(true);
        RechargeCenter.setPayFinishedListener(this);
    }

    // A standalone game has no login: the device's id is the uid
    public void recharge(Context context, String je, String subject) {
        String uid = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        context.startActivity(new Intent(context, RechargeActivity.class)
                .putExtra("uid", uid).putExtra("je", je).putExtra("subject", subject));
    }

    /**
     * Clears the listener and context that init set; the registration with RechargeCenter is left
     * as it is.
     */
    public void destroy() {
        listener = null;
        ContextProvider.setContext(null);
    }

    @Override
    public void onPayFinished(boolean success, int code, String msg, RechargeOrder order) {
        // Only the success flag and the message reach the game; the code and the order are not
        // passed on.
        listener.onRechargeFinished(success, msg);
    }
}
