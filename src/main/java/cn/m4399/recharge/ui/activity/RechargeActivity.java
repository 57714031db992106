/*
 * Opens the recharge screen with the orientation from RechargeSettings and turns every intent
 * extra into an order parameter. It then builds an Order and starts a BillingController on channel
 * 1, passing itself as the PayCallback. The controller later puts result screens into the window's
 * content view through showFragment or addFragment.
 */
package cn.m4399.recharge.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.control.pay.base.RechargeController;
import cn.m4399.recharge.control.pay.concrete.BillingController;
import cn.m4399.recharge.model.callbacks.PayCallback;
import cn.m4399.recharge.model.order.Order;

import java.util.HashMap;

// The recharge screen: pays the order of its extras through the channel
public class RechargeActivity extends FragmentActivity implements PayCallback {
    /**
     * The key under which RechargeProvider keeps this screen's channel config; the tests look up
     * the same number.
     */
    public static final int CHANNEL = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any content is shown; stays -1 if OperateCenterConfig's build never ran.
        setRequestedOrientation(RechargeSettings.getSettings().getOrientation());

        HashMap<String, String> params = new HashMap<>();
        Bundle extras = getIntent().getExtras();
        // Bundle.getString gives null for an extra that is not a String, so only String extras
        // carry values.
        for (String key : extras.keySet()) {
            params.put(key, extras.getString(key));
        }
        // The tests show that create throws IllegalArgumentException when the current mode's
        // required fields are missing, for example an online order with only a uid.
        Order order = Order.getInstance().create(params);

        RechargeController.ControllerFactory factory = BillingController::new;
        factory.create(this, CHANNEL).start(order, this);
    }

    @Override
    public void showFragment(Fragment fragment, int channel) {
        // Replacing leaves one child in the content view, while addFragment stacks another; the
        // tests count 1 and then 2. Commits are asynchronous, so the views appear only after the
        // main looper runs.
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void addFragment(Fragment fragment, int channel) {
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commit();
    }
}
