package cn.m4399.recharge.control.pay.concrete;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import billing.BillingService;

import cn.m4399.recharge.control.pay.base.RechargeController;
import cn.m4399.recharge.control.strategy.pay.PayStrategy;
import cn.m4399.recharge.model.PayResult;
import cn.m4399.recharge.model.order.Order;
import cn.m4399.recharge.provider.PayState;

/**
 * A pay channel that places an order with BillingService, pays it at once and reports the outcome.
 * It makes itself the controller's strategy, so PayStrategy's start and pay run here. The pay
 * result is kept in PayState under the order id, and finish shows it.
 */
public class BillingController extends RechargeController implements PayStrategy {
    public BillingController(FragmentActivity act, int channel) {
        super(act, channel);
        strategy = this;
    }

    // Places the order and keeps it while it is paid
    @Override
    public boolean start(Activity activity, Order order, int channel) {
        orderId = BillingService.placeOrder(createParams(config.info.payParam));
        // placeOrder returns null when the params lack uid or je; the tests show this path
        // toasting the order error with no reason.
        if (orderId == null) {
            showOrderError(null);
            return false;
        }

        // The order is saved before the pay step and removed after it, so it is stored only while
        // the payment is in progress.
        saveOrder();
        payWith(order.sign(orderId));
        removeOrder();
        return true;
    }

    @Override
    public boolean pay(Activity activity, String payParam, String sign) {
        int code = BillingService.pay(orderId, sign);
        PayResult result = new PayResult(orderId, code, errorMessage(code));
        // The result is stored under the order id; the tests show that clearResult later removes
        // only the successful ones.
        PayState.keepResult(result);

        // SHOW replaces the screen's content with the result; the tests show that the
        // RechargeCenter listener receives the same outcome.
        finish(result, PayAction.SHOW, true, true);
        return result.isSuccess();
    }
}
