package cn.m4399.recharge.model.order;

import cn.m4399.recharge.RechargeOrder;

/**
 * An order as it is kept and checked, with its state: 1 checked paid, 2 checked unpaid, 3 new
 */
public class OrderInfo {
    private String uid;
    private String uname;
    private String gameName;
    private String gameUnion;
    private String appId;
    private String channel;
    private String mark;
    private String money;
    private String subject;
    private String orderId;
    private int state;

    public OrderInfo(String uid, String uname, String gameName, String gameUnion, String appId,
                     String channel, String mark, String money, String subject,
                     String orderId, int state) {
        this.uid = uid;
        this.uname = uname;
        this.gameName = gameName;
        this.gameUnion = gameUnion;
        this.appId = appId;
        this.channel = channel;
        this.mark = mark;
        this.money = money;
        this.subject = subject;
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
        return new RechargeOrder(channel, orderId, money, subject);
    }
}
