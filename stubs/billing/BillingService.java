package billing;

import android.util.Log;

import cn.m4399.recharge.thirdparty.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the billing service that charges the player and confirms orders; it is not
 * rebuilt here. It answers unpaid: only test code switches it to paid.
 */
public class BillingService {
    public static final int PAID = 9000;
    public static final int UNPAID = 6001;
    private static boolean paying;
    private static final Map<String, Integer> orders = new HashMap<>();

    // A new order id, or null for an order without its user or money
    public static synchronized String placeOrder(RequestParams params) {
        if (!params.has("uid") || !params.has("je")) {
            return null;
        }
        String orderId = "B" + (orders.size() + 1);
        orders.put(orderId, UNPAID);
        Log.i("Billing", "order " + orderId + ": " + params);
        return orderId;
    }

    public static synchronized int pay(String orderId, String sign) {
        int code = paying && sign != null && orders.containsKey(orderId) ? PAID : UNPAID;
        orders.put(orderId, code);
        return code;
    }

    public static synchronized boolean isPaid(String orderId) {
        Integer code = orders.get(orderId);
        return code != null && code == PAID;
    }

    public static synchronized void submit(String orderId, int state) {
        Log.i("Billing", "submit " + orderId + " state " + state);
    }
}
