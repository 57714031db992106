/*
 * Robolectric tests of the recharge flow: order creation and signing in both modes, a disabled
 * channel, a failed order, online results that are shown or added, and the clearing of kept
 * results. The tests share process-wide singletons such as RechargeSettings, RechargeProvider,
 * PayState and BillingService's orders, so a test that changes one must restore it, as the
 * disabled-channel test does in finally.
 */
package cn.m4399.recharge.model.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import cn.m4399.recharge.*;
import cn.m4399.recharge.control.pay.base.RechargeController.PayAction;
import cn.m4399.recharge.control.pay.concrete.BillingController;
import cn.m4399.recharge.control.strategy.sign.*;
import cn.m4399.recharge.model.*;
import cn.m4399.recharge.model.order.user.UserInfo;
import cn.m4399.recharge.provider.*;
import cn.m4399.recharge.ui.activity.RechargeActivity;
import java.util.HashMap;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private Intent intent;
    /**
     * An instance field, so it starts null in every test; it stays null when no pay finished.
     */
    private String finished;

    @Before
    public void setUp() {
        ContextProvider.setContext(RuntimeEnvironment.getApplication());
        intent = new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class)
                .putExtra("uid", "u").putExtra("je", "6").putExtra("subject", "x");
        // Flattens each finish to "success code msg order" so that one pattern or prefix can match
        // it.
        RechargeCenter.setPayFinishedListener((s, c, m, o) -> finished = s + " " + c + " " + m + " " + o);
    }

    private RechargeActivity open(boolean console) {
        // Must be set before the activity is built, because onCreate creates the order
        // immediately.
        RechargeSettings.getSettings().setConsoleGame(console);
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        // Runs the pending fragment commits so the views exist before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static Order order(boolean console, String... kv) {
        RechargeSettings.getSettings().setConsoleGame(console);
        HashMap<String, String> params = new HashMap<>();
        // kv alternates key and value; an odd count would throw at kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        return Order.getInstance().create(params);
    }

    @Test
    public void createAndSign() {
        Order o = order(false, "token", "t", "uname", "n", "uid", "u", "server", "s", "mark", "m");
        assertEquals("tnusm", o.getToken() + o.getUname() + o.getUid() + o.getServer() + o.getMark());
        assertEquals(new OnlineSigner().sign("B1", o), o.sign("B1"));
        assertEquals(o.sign("B1"), o.copy().sign("B1"));

        String mark = order(true, "uid", "u").getMark();
        // The mode is read when sign is called, so once order(true, …) has switched to console
        // mode, the same o signs like ConsoleSigner.
        assertEquals(new ConsoleSigner().sign("B1", o), o.sign("B1"));
        assertNotEquals(mark, order(true, "uid", "v").getMark());
        // A console order needs a uid, and an online order needs more than a uid.
        assertThrows(IllegalArgumentException.class, () -> order(true, "je", "6"));
        assertThrows(IllegalArgumentException.class, () -> order(false, "uid", "u"));

        o = order(true, "uid", "u", "je", "6");
        String sign = o.sign("B1");
        // The sign depends on the order id and on the money.
        assertNotEquals(sign, o.sign("B2"));
        o.setMoney("7");
        assertNotEquals(sign, o.sign("B1"));
        assertNull(new Order(UserInfo.ofUid("u"), null, "", "6", "x").sign("B1"));
    }

    @Test
    public void disabledChannelShowsNoticeAndPaysNot() {
        RechargeConfig config = RechargeProvider.getConfig(RechargeActivity.CHANNEL);
        // Shared through RechargeProvider, so the screen sees this flag; finally restores it for
        // the other tests.
        config.disabled = true;
        config.info.notice = "维护中";
        try {
            open(true);
        } finally {
            config.disabled = false;
        }
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("充值渠道暂不可用", dialog.getTitle());
        assertEquals("维护中", dialog.getMessage());
        // The disabled channel never reached a pay finish.
        assertNull(finished);
    }

    @Test
    public void orderErrorToastsTheReason() {
        // Without je, placeOrder returns null, so the toast carries no reason; showOrderError with
        // a reason appends it in full-width brackets.
        intent.removeExtra("je");
        RechargeActivity screen = open(true);
        assertEquals("下单失败", ShadowToast.getTextOfLatestToast());
        new BillingController(screen, 1).showOrderError("e1");
        assertEquals("下单失败（e1）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineFinishShowsOrAddsResult() {
        // An online order needs token, uname and server in addition to uid.
        intent.putExtra("token", "t").putExtra("uname", "n").putExtra("server", "s");
        RechargeActivity screen = open(false);
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        // 6001 because BillingService answers unpaid unless its paying flag is set; the B-number
        // id grows with every order placed in the process.
        assertTrue(finished.matches("false 6001 订单未支付 .*channel=1, orderId=B\\d+, je=6, goods=x]"));

        BillingController c = new BillingController(screen, 1);
        c.start(Order.getInstance(), screen);
        // ADD stacks a second view instead of replacing the first.
        c.finish(new PayResult("r", 9000, "ok"), PayAction.ADD);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, content.getChildCount());
        assertTrue(finished.startsWith("true 9000 ok"));
    }

    @Test
    public void clearResultDropsOnlySuccess() {
        PayResult ok = new PayResult("ok", 9000, ""), no = new PayResult("no", 6001, "");
        PayState.keepResult(ok);
        PayState.keepResult(no);
        BillingController c = new BillingController(null, 1);
        // Only the successful result is dropped; the unpaid one stays.
        c.clearResult(ok);
        c.clearResult(no);
        assertNull(PayState.getResult("ok"));
        assertSame(no, PayState.getResult("no"));
    }
}
