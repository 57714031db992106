package cn.m4399.recharge.control.strategy.pay;

import android.app.Activity;

import cn.m4399.recharge.model.order.Order;

/**
 * Two-step pay contract: start places the order and pay charges it; each step returns whether it
 * succeeded.
 */
public interface PayStrategy {
    boolean start(Activity activity, Order order, int channel);

    boolean pay(Activity activity, String payParam, String sign);
}
