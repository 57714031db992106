package cn.m4399.recharge.model;

/**
 * Per-channel settings handed out by RechargeProvider. The tests show that a disabled channel
 * displays the notice and does not pay.
 */
public class RechargeConfig {
    public static class Info {
        public String payParam = "";
        public String notice = "";
    }

    public final Info info = new Info();
    public boolean disabled;

    public boolean isDisabled() {
        return disabled;
    }
}
