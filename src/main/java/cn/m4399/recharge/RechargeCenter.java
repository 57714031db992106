package cn.m4399.recharge;

/**
 * Holds a single process-wide pay-finished listener; each set replaces the previous one, and
 * SingleOperateCenter.init registers itself here.
 */
public class RechargeCenter {
    public interface OnPayFinishedListener {
        void onPayFinished(boolean success, int code, String msg, RechargeOrder order);
    }

    private static OnPayFinishedListener payFinishedListener;

    public static OnPayFinishedListener getPayFinishedListener() {
        return payFinishedListener;
    }

    public static void setPayFinishedListener(OnPayFinishedListener listener) {
        payFinishedListener = listener;
    }
}
