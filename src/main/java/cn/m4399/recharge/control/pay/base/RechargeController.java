/*
 * Drives one payment attempt on a channel. A subclass supplies the PayStrategy, and start() copies
 * the order and stores the callback, then either shows the channel's disabled notice or hands off
 * to the strategy. One of the finish() overloads closes the attempt: it marks PayState done,
 * clears cached state for a success, shows or adds a PayResultFragment through the callback, and
 * reports to the RechargeCenter pay-finished listener. The console-game overload can also rewrite
 * a success message and process or submit the order as an OrderInfo. The order and callback fields
 * are shared by these steps, so start() must run before finish().
 */
package cn.m4399.recharge.control.pay.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.m4399.recharge.RechargeCenter;
import cn.m4399.recharge.RechargeOrder;
import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.control.console.ConsoleOrders;
import cn.m4399.recharge.control.pay.params.ParamsFactory;
import cn.m4399.recharge.control.strategy.pay.PayStrategy;
import cn.m4399.recharge.model.PayResult;
import cn.m4399.recharge.model.RechargeConfig;
import cn.m4399.recharge.model.callbacks.PayCallback;
import cn.m4399.recharge.model.order.Order;
import cn.m4399.recharge.model.order.OrderInfo;
import cn.m4399.recharge.provider.PayState;
import cn.m4399.recharge.provider.RechargeProvider;
import cn.m4399.recharge.provider.cache.OrderCache;
import cn.m4399.recharge.thirdparty.http.RequestParams;
import cn.m4399.recharge.ui.fragment.abs.BaseFragment;
import cn.m4399.recharge.ui.fragment.concrete.other.PayResultFragment;
import cn.m4399.recharge.ui.widget.MessageDialog;
import cn.m4399.recharge.ui.widget.MessageToast;
import cn.m4399.recharge.utils.common.FtnnRes;
import cn.m4399.recharge.utils.common.StringUtils;

public abstract class RechargeController {
    /**
     * Lets callers build the concrete controller for a channel without knowing which subclass it
     * is.
     */
    public static interface ControllerFactory {
        RechargeController create(FragmentActivity act, int channel);
    }

    /**
     * Chooses how handleResult presents the result fragment: SHOW goes to the callback's
     * showFragment and ADD to addFragment.
     */
    public static enum PayAction {
        SHOW,

        ADD,
    }

    // The host Activity
    protected FragmentActivity activity;
    protected int channel;

    /**
     * Looked up once per channel in the constructor; start() reads isDisabled() and the notice,
     * and payWith() reads info.payParam.
     */
    protected RechargeConfig config;
    protected PayCallback callback;
    protected Order order;
    /**
     * Never assigned in this class, so saveOrder, removeOrder and both finish overloads use
     * whatever value a subclass has stored here.
     */
    protected String orderId;

    /**
     * Must be set by the subclass before start() or payWith(), both of which call it without a
     * null check.
     */
    protected PayStrategy strategy;

    public RechargeController(FragmentActivity act, int channel) {
        this.activity = act;
        this.channel = channel;

        // Specify some base pay configurations
        config = RechargeProvider.getConfig(channel);
    }

    /**
     * Forwards the channel's payParam and an already computed sign to the strategy and returns the
     * strategy's own result.
     */
    public boolean payWith(String sign) {
        return strategy.pay(this.activity, config.info.payParam, sign);
    }

    protected boolean startPay() {
        return strategy.start(this.activity, this.order, this.channel);
    }

    /**
     * The title is the m4399_rec_mt_title format string with the m4399_rec_mt_channel text
     * substituted in.
     */
    private void showErrorDialog(String msg) {
        String title = String.format(RStringStr("m4399_rec_mt_title"),
                RStringStr("m4399_rec_mt_channel"));

        MessageDialog d = new MessageDialog(activity);
        d.setTitle(title);
        d.setMessage(msg);
        d.show();
    }

    /**
     * Start the pay procedure
     *
     * @param order    The order info needed to be paid.
     * @param callback The callback used to show the pay result.
     * @return True if the channel is disabled (an error dialog is shown)
     * or {@link #startPay()} returned false, otherwise false.
     */
    public boolean start(Order order, PayCallback callback) {
        // Storing a copy means later setMoney or setSubject calls on the caller's order do not
        // change this attempt.
        this.setOrder(order);
        this.callback = callback;

        if (this.config.isDisabled()) {
            showErrorDialog(this.config.info.notice);
            return true;
        }

        // Inverted so that true means blocked or failed, as the javadoc says: a strategy start
        // returning true gives false here.
        return !this.startPay();
    }

    /**
     * Needs orderId to be set first; removeOrder later removes by the same orderId.
     */
    protected void saveOrder() {
        OrderInfo orderInfo = this.order.createOrderInfo(String.valueOf(this.channel),
                this.orderId);
        OrderCache.getInstance().put(orderInfo);
    }

    protected void removeOrder() {
        OrderCache.getInstance().remove(this.orderId);
    }

    /**
     * Precondition: order must be non-null, since copy() is called on it directly.
     */
    protected void setOrder(Order order) {
        this.order = order.copy();
    }

    /**
     * Concat the params
     */
    protected RequestParams createParams(String extraParams) {
        return ParamsFactory.create(extraParams, this.order);
    }

    public void showOrderError(String err) {
        String msg = RStringStr("m4399_rec_result_order_error");

        // An empty err leaves the base message alone; otherwise err is appended in full-width
        // parentheses, for example the base text followed by （timeout）.
        if (!StringUtils.isEmpty(err)) {
            msg += ("（" + err + "）");
        }

        MessageToast.show(activity, msg, 2000);
    }

    /**
     * Non-console path: presents the result first, then reports success, code, message and a
     * RechargeOrder built from the channel and orderId to the pay-finished listener.
     */
    public void finish(PayResult result, PayAction action) {
        handleResult(result, action);

        boolean success = result.isSuccess();
        RechargeOrder order = this.order.toRechargeOrder(this.channel,
                this.orderId);

        RechargeCenter.getPayFinishedListener().onPayFinished(success,
                result.getCode(), result.getMsg(), order);
    }

    public void finish(PayResult result, PayAction action, boolean rechargePro,
                       boolean submitResult) {
        // Outside console games both flags are ignored and the plain overload runs instead.
        if (!RechargeSettings.getSettings().isConsoleGame()) {
            finish(result, action);
            return;
        }

        boolean success = result.isSuccess();
        if (success) {
            // change the message
            result.setMsg(errorMessage(5003));
        }

        handleResult(result, action);

        RechargeOrder order = this.order.toRechargeOrder(this.channel,
                this.orderId);
        // Built once, before the listener is notified, so the process and submit steps below share
        // one OrderInfo.
        OrderInfo orderInfo = this.order.createOrderInfo(this.channel, this.orderId);

        RechargeCenter.getPayFinishedListener().onPayFinished(success,
                result.getCode(), result.getMsg(), order);

        // The two flags are independent; when both are true, the same OrderInfo is processed first
        // and then submitted with its state set.
        if (rechargePro) {
            ConsoleOrders.process(orderInfo);
        }
        if (submitResult) {
            // Codes 5003 and 9000 give state 1, any other code gives state 2
            orderInfo.setState(result.getCode() == 5003
                    || result.getCode() == 9000 ? 1 : 2);
            ConsoleOrders.submit(orderInfo);
        }
    }

    /**
     * Sets PayState done and clears any success state before a fragment is created; a null action
     * would throw at the switch.
     */
    private void handleResult(PayResult result, PayAction action) {
        PayState.setDone(true);
        // Clear any un-cleared pay result
        clearResult(result);

        switch (action) {
            case SHOW:
                showResult(result);
                break;

            case ADD:
                addResult(result);
                break;

            default:
                break;
        }
    }

    /**
     * Both presenters pass the result under the key pay_result and differ only in the callback
     * method used; callback must already be set, which start() does.
     */
    private void showResult(PayResult result) {
        Bundle argument = new Bundle();
        argument.putParcelable("pay_result", result);
        BaseFragment f = new PayResultFragment();
        f.setArguments(argument);

        callback.showFragment(f, channel);
    }

    private void addResult(PayResult result) {
        Bundle argument = new Bundle();
        argument.putParcelable("pay_result", result);
        Fragment f = new PayResultFragment();
        f.setArguments(argument);

        callback.addFragment(f, channel);
    }

    /**
     * Clears the cached state kept for a successful result.
     *
     * @param result The pay result
     */
    public void clearResult(PayResult result) {
        // A failed result leaves PayState untouched; only a success is removed by its id and
        // followed by a reset.
        if (result.isSuccess()) {
            PayState.removeResult(result.getId());
            PayState.reset();
        }
    }

    /**
     * Resolves the text for a state code against the host activity.
     */
    public String errorMessage(int stateCode) {
        return PayResult.messageOf(this.activity, stateCode);
    }

    public static String RStringStr(String key) {
        return FtnnRes.RStringStr(key);
    }
}
