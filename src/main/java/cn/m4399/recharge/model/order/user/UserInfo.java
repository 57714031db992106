package cn.m4399.recharge.model.order.user;

/**
 * A user's identity for an order: token, name, uid and server. create fills all four fields, while
 * ofUid fills only the uid and leaves the rest null, which is enough for a console order. The
 * tests show that an online order also needs token and server. After creation only the uid can be
 * changed.
 */
public class UserInfo {
    private String token;
    private String uname;
    private String uid;
    private String server;

    public static UserInfo create(String token, String uname, String uid, String server) {
        UserInfo user = new UserInfo();
        user.token = token;
        user.uname = uname;
        user.uid = uid;
        user.server = server;
        return user;
    }

    public static UserInfo ofUid(String uid) {
        return create(null, null, uid, null);
    }

    public String getToken() {
        return token;
    }

    public String getUname() {
        return uname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getServer() {
        return server;
    }

    @Override
    public String toString() {
        // The token is not included in this text.
        return "UserInfo: [" + uname + ", " + uid + ", " + server + "]";
    }
}
