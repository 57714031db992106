package cn.m4399.recharge.model;

public class RechargeConfig {
    public static class Info {
        // Extra "k=v&..." pairs sent with each order
        public String payParam = "";
        // Shown when the channel is disabled
        public String notice = "";
    }

    public final Info info = new Info();
    public boolean disabled;

    public boolean isDisabled() {
        return disabled;
    }
}
