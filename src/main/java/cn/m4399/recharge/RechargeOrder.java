package cn.m4399.recharge;

/**
 * Record of an order as handed to the game; OrderInfo maps money to je and subject to goods. The
 * tests match the exact toString text.
 */
public class RechargeOrder {
    private String channel;
    private String orderId;
    private String je;
    private String goods;

    public RechargeOrder(String channel, String orderId, String je, String goods) {
        this.channel = channel;
        this.orderId = orderId;
        this.je = je;
        this.goods = goods;
    }

    public String getJe() {
        return je;
    }

    public String getGoods() {
        return goods;
    }

    @Override
    public String toString() {
        return "RechargeOrder: [channel=" + channel + ", orderId=" + orderId + ", je=" + je
                + ", goods=" + goods + "]";
    }
}
