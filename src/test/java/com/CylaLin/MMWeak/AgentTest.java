/*
 * Robolectric tests of the game-facing Agent. A purchase through GameStart is delivered only when
 * BillingService reports it paid. Pay points are looked up by id. Destroying the Agent activity
 * releases the operate centre's listener and context. The paid case switches BillingService's
 * private paying flag by reflection and resets it in finally, so later tests see unpaid orders
 * again.
 */
package com.CylaLin.MMWeak;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;

import billing.BillingService;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.provider.ContextProvider;

import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {
    // Buys pay point 3; gives the recharge screen's message, then the log
    private static String buy(Agent agent) {
        ViewGroup content = GameStart.billing(agent, "3").findViewById(android.R.id.content);
        // The message is the TextView inside the content's first child, followed by every log line
        // since the last clear.
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText() + " "
                + ShadowLog.getLogs();
    }

    @Test
    public void purchaseIsDeliveredOnlyWhenPaid() throws Exception {
        Agent agent = GameStart.start();
        String unpaid = buy(agent);
        assertTrue(unpaid.startsWith("订单未支付 "));
        // The placed order's params are logged as "k=v&…".
        assertTrue(unpaid.contains("je=6&"));
        assertTrue(unpaid.contains("UnitySendMessage(Shop, OnPay, FAILED;FAILED;FAILED)"));
        // The state code comes from the submit log line.
        assertTrue(unpaid.contains("state 2"));

        Field paying = BillingService.class.getDeclaredField("paying");
        paying.setAccessible(true);
        paying.set(null, true);
        // Clears the unpaid run's log lines so the paid assertions can only match the second
        // purchase.
        ShadowLog.clear();
        try {
            String paid = buy(agent);
            assertTrue(paid.startsWith("支付成功，正在发放物品 "));
            assertTrue(paid.contains("je=6, goods=一兜玉佩]"));
            assertTrue(paid.contains("UnitySendMessage(Shop, OnPay, SUCCESS;)"));
            assertTrue(paid.contains("state 1"));
        } finally {
            paying.set(null, false);
        }
    }

    @Test
    public void payPointsById() {
        PGSoulPay pay = PGSoulPay.getInstance();
        PayBean bean = pay.GetPayBeanByPayID("3");
        assertEquals("一兜玉佩 6", bean.getPayName() + " " + bean.getPayPrice());
        // An unknown id gives null.
        assertNull(pay.GetPayBeanByPayID("11"));
        pay.SetCurBean("10");
        assertEquals("1元大礼包", PGSoulPay.CURRENTPAYBEAN.getPayName());
    }

    @Test
    public void destroyLetsGoOfCentre() {
        ActivityController<Agent> controller = Robolectric.buildActivity(Agent.class).setup();
        controller.destroy();
        assertNull(SingleOperateCenter.getInstance().getListener());
        assertNull(ContextProvider.getContext());
        // Destroying the activity must clear both the centre's state and the activity's own
        // reference.
        assertNull(controller.get().mOpeCenter);
    }
}
