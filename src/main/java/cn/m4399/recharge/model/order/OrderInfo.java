package cn.m4399.recharge.model.order;

import cn.m4399.recharge.RechargeOrder;

/**
 * Order record for the console flow. It pairs a RechargeOrder with the order id and a mutable
 * state code, which ConsoleOrders reads and passes on.
 */
public class OrderInfo {
    private RechargeOrder order;
    private String orderId;
    private int state;

    public OrderInfo(String uid, String uname, String gameName, String gameUnion, String appId,
                     String channel, String mark, String money, String subject,
                     String orderId, int state) {
        // Built once in the constructor, so every toRechargeOrder call returns this same instance.
        this.order = new RechargeOrder(channel, orderId, money, subject);
        this.orderId = orderId;
        this.state = state;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public RechargeOrder toRechargeOrder() {
        return order;
    }
}
