package com.CylaLin.MMWeak;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import billing.BillingService;
import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.provider.ContextProvider;
import cn.m4399.recharge.ui.activity.RechargeActivity;

import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AgentTest {
    private ActivityController<Agent> controller;
    private Agent agent;

    @Before
    public void setUp() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "d1");
        controller = Robolectric.buildActivity(Agent.class).setup();
        agent = controller.get();
        agent.Init("id", "key", "Shop", "OnPay");
    }

    // Buys pay point 3 and gives the recharge screen's message
    private String buy() {
        agent.Billing("3", 0);
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class,
                shadowOf(agent).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = screen.findViewById(android.R.id.content);
        return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    private static boolean logged(String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.contains(msg)) return true;
        }
        return false;
    }

    @Test
    public void unpaidPurchaseFails() {
        assertEquals("订单未支付", buy());
        assertTrue(logged("je=6&"));
        assertTrue(logged("UnitySendMessage(Shop, OnPay, FAILED;FAILED;FAILED)"));
        assertTrue(logged("state 2"));
    }

    @Test
    public void paidPurchaseDelivers() throws Exception {
        Field paying = BillingService.class.getDeclaredField("paying");
        paying.setAccessible(true);
        paying.set(null, true);
        try {
            assertEquals("支付成功，正在发放物品", buy());
        } finally {
            paying.set(null, false);
        }
        assertTrue(logged("je=6, goods=一兜玉佩]"));
        assertTrue(logged("UnitySendMessage(Shop, OnPay, SUCCESS;)"));
        assertTrue(logged("state 1"));
    }

    @Test
    public void payPointsById() {
        PGSoulPay pay = PGSoulPay.getInstance();
        PayBean bean = pay.GetPayBeanByPayID("3");
        assertEquals("一兜玉佩", bean.getPayName());
        assertEquals("6", bean.getPayPrice());
        assertNull(pay.GetPayBeanByPayID("11"));
        pay.SetCurBean("10");
        assertEquals("1元大礼包", PGSoulPay.CURRENTPAYBEAN.getPayName());
    }

    @Test
    public void destroyLetsGoOfCentre() {
        controller.destroy();
        assertNull(SingleOperateCenter.getInstance().getListener());
        assertNull(ContextProvider.getContext());
        assertNull(agent.mOpeCenter);
    }
}
