/*
 * Helpers start and billing are shared with AgentTest; run can be launched alone to make several
 * purchases, with log lines going to standard output.
 */
package com.CylaLin.MMWeak;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import cn.m4399.recharge.ui.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

/** Does the Unity engine's part: starts Agent, calls Init, then Billing for each code of -Dcodes. */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    static Agent start() {
        // Fixes the device id, which SingleOperateCenter.recharge uses as the uid, so every run
        // orders with the same uid.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6"); // as a device has
        Agent agent = Robolectric.buildActivity(Agent.class).setup().get();
        agent.Init("appId", "appKey", "Shop", "OnPay");
        return agent;
    }

    // Opens the recharge screen that Agent's centre asked for, as Android would
    static RechargeActivity billing(Agent agent, String code) {
        // Billing only records the start request; Robolectric does not open the screen, so it is
        // built here from the recorded intent.
        agent.Billing(code, 0);
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class,
                shadowOf(agent).getNextStartedActivity()).setup().get();
        // Lets the result fragment's commit run so the screen's content is filled.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Agent agent = start();
        // For example, -Dcodes=3,10 buys pay point 3 and then 10; with no property set, only 3 is
        // bought.
        for (String code : System.getProperty("codes", "3").split(",")) {
            billing(agent, code);
        }
    }
}
