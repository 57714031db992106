package com.CylaLin.MMWeak;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import cn.m4399.recharge.ui.activity.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Does the Unity engine's part: starts Agent, calls Init, then Billing for each code of -Dcodes. */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "a1b2c3d4e5f6"); // as a device has
        Agent agent = Robolectric.buildActivity(Agent.class).setup().get();
        agent.Init("appId", "appKey", "Shop", "OnPay");
        for (String code : System.getProperty("codes", "3").split(",")) {
            agent.Billing(code, 0);
            Robolectric.buildActivity(RechargeActivity.class,
                    shadowOf(agent).getNextStartedActivity()).setup();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
