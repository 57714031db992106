/*
 * Holds the user, amount, item name, mark and signer for a payment, with one shared static
 * instance filled by create() from a parameter map. create() takes the console path (uid only,
 * ConsoleSigner, device-based mark) or the online path (token, uname, uid and server,
 * OnlineSigner, mark from the map). copy() snapshots user, money and subject but always takes the
 * signer and mark from the shared instance. Controllers copy the order, sign it through its signer
 * and convert it to OrderInfo or RechargeOrder records.
 */
package cn.m4399.recharge.model.order;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import cn.m4399.recharge.RechargeOrder;
import cn.m4399.recharge.RechargeSettings;
import cn.m4399.recharge.control.strategy.sign.ConsoleSigner;
import cn.m4399.recharge.control.strategy.sign.OnlineSigner;
import cn.m4399.recharge.control.strategy.sign.Signer;
import cn.m4399.recharge.model.order.user.UserInfo;
import cn.m4399.recharge.provider.ContextProvider;
import cn.m4399.recharge.utils.common.FtnnLog;
import cn.m4399.recharge.utils.common.StringUtils;

import java.util.HashMap;
import java.util.UUID;

/**
 * 纯粹的数据类，对于用户，产品提供数据
 * Order info while making pay procedure.
 */
public class Order {
    /**
     * Shared by getInstance, create and copy; copy dereferences it, so getInstance or create must
     * have run first.
     */
    private static Order instance;

    protected UserInfo user;
    protected String mark;
    protected String money;
    // 充值的物品名称
    protected String subject;

    /**
     * Null until create() has populated the shared instance; sign() checks for this and returns
     * null instead of signing.
     */
    protected Signer signer;

    /**
     * Delegates to copy() and never calls super.clone(), so it cannot actually throw
     * CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    /**
     * Init for singleton
     */
    protected Order() {
        this.mark = "";
        this.money = "(money)";
        this.subject = "(subject)";
    }

    protected Order(UserInfo user, Signer signer, String mark, String money,
                    String subject) {
        this.user = user;
        this.signer = signer;
        this.mark = mark;
        this.money = money;
        this.subject = subject;
    }

    /**
     * Passes empty strings for the second argument and for appId and a fixed 3 as the last
     * argument; user must be set, because getUid is called on it directly.
     */
    public OrderInfo createOrderInfo(String channel, String orderId) {
        String gameName = RechargeSettings.getSettings().getGameName();
        String gameUnion = RechargeSettings.getSettings().getGameUnion();
        String appId = "";
        return new OrderInfo(this.user.getUid(), "", gameName,
                gameUnion, appId, channel, this.mark, this.money,
                this.subject, orderId, 3);
    }

    public OrderInfo createOrderInfo(int channel, String orderId) {
        return createOrderInfo(String.valueOf(channel), orderId);
    }

    /**
     * Lazy creation with no locking; create() repeats the same null check.
     */
    public static Order getInstance() {
        if (instance == null) {
            instance = new Order();
        }

        return instance;
    }

    /**
     * Create a new {@link Order}.
     *
     * @param params {@link HashMap}<{@link String}, {@link String}> map for:<br>
     *               token, uname, uid, server, mark, je and subject.
     * @return Order
     */
    public Order create(HashMap<String, String> params) {
        // Mutates and returns the shared instance rather than this object, so every earlier
        // reference to that instance sees the new values.
        if (instance == null) {
            instance = new Order();
        }

        boolean consoleGame = RechargeSettings.getSettings().isConsoleGame();
        String token = params.get("token");
        String uname = params.get("uname");
        String uid = params.get("uid");
        String server = params.get("server");

        // All should not be empty.
        if (consoleGame || token == null || uname == null || uid == null || server == null) {
            // Try to init by uid only.
            if (consoleGame && uid != null) {
                // Prepare user
                instance.user = UserInfo.ofUid(uid);

                // use the console signer
                instance.signer = new ConsoleSigner();

                // generate mark
                instance.mark = signer.createMark(uid,
                        generateDeviceId());
            } else {
                throw new IllegalArgumentException(
                        "Sorry, you must provide 'uid' to create User at least.");
            }
        } else {
            // Prepare user
            instance.user = UserInfo.create(token, uname, uid, server);

            instance.signer = new OnlineSigner();

            // HashMap.get gives null when the map has no mark key, so mark can be null here.
            instance.mark = params.get("mark");
        }

        // Both paths read je and subject; a missing key stores null.
        instance.money = params.get("je");
        instance.subject = params.get("subject");

        return instance;
    }

    public RechargeOrder toRechargeOrder() {
        return new RechargeOrder(null, null, getMoney(), getSubject());
    }

    public RechargeOrder toRechargeOrder(int channel, String orderId) {
        return new RechargeOrder(String.valueOf(channel), orderId, getMoney(),
                getSubject());
    }

    /**
     * Sign the order and parameters
     *
     * @param orderId The order id
     * @return Sign string
     */
    public String sign(String orderId) {
        // Returns null rather than throwing when no signer was set.
        if (this.signer == null) {
            FtnnLog.e("Order", "Order signer is null!");
            return null;
        }

        FtnnLog.v("Order", "Sign order: " + orderId + ", " + this);
        return this.signer.sign(orderId, this);
    }

    /**
     * Copy the order
     *
     * @return A copy sharing this user, with the singleton's signer and mark
     */
    public Order copy() {
        return new Order(this.user, Order.instance.signer,
                Order.instance.mark, this.money, this.subject);
    }

    public String getToken() {
        return this.user.getToken();
    }

    public String getUname() {
        return this.user.getUname();
    }

    public String getUid() {
        // Unlike the other user getters, this one tolerates a missing user and returns an empty
        // string.
        return this.user != null ? this.user.getUid() : "";
    }

    public void setUid(String uid) {
        this.user.setUid(uid);
    }

    public String getServer() {
        return this.user.getServer();
    }

    public String getMark() {
        return this.mark;
    }

    public String getMoney() {
        return this.money;
    }

    public int getMoneyInt() {
        // Passes -1 to str2Int as the fallback value for a money string that cannot be read.
        return StringUtils.str2Int(this.money, -1);
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getSubject() {
        return this.subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    // Builds a device UUID from the IMEI, the Android id and the SIM serial number
    private String generateDeviceId() {
        Context context = ContextProvider.getContext();

        final TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Without a telephony service, the mark is built from an empty device id.
        if (tm == null) {
            return "";
        }

        final String tmDevice, androidId, tmSerial;

        // Concatenating with an empty string turns a null from any source into the text null, so
        // the hashCode calls below never throw.
        tmDevice = "" + tm.getDeviceId();
        androidId = ""
                + Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        tmSerial = "" + tm.getSimSerialNumber();

        // The Android id hash fills the high 64 bits; the low 64 bits hold the IMEI hash shifted
        // up 32 bits and ORed with the SIM serial hash. A negative SIM hash is sign-extended, so
        // it also sets the upper 32 bits of that half.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());

        return deviceUuid.toString();
    }

    @Override
    public String toString() {
        return "Order: [" + this.user + ", " + this.mark
                + ", " + this.money + ", " + this.subject + "]";
    }
}
