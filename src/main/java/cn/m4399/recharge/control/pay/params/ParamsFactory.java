package cn.m4399.recharge.control.pay.params;

import cn.m4399.recharge.model.order.Order;
import cn.m4399.recharge.thirdparty.http.RequestParams;

/**
 * Builds request params from the order's uid, mark, money (as je) and subject, then appends each
 * "k=v" pair from extraParams. A pair with no '=' or with an empty key is skipped, so "a=1&=2&b"
 * adds only a=1. "a=b=c" gives key a the value "b=c". An extra key with the same name replaces a
 * field set earlier. An empty string adds nothing, and a null extraParams throws.
 */
public class ParamsFactory {
    // extraParams: "k=v&..." pairs
    public static RequestParams create(String extraParams, Order order) {
        RequestParams params = new RequestParams();
        params.put("uid", order.getUid());
        params.put("mark", order.getMark());
        params.put("je", order.getMoney());
        params.put("subject", order.getSubject());

        for (String pair : extraParams.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                params.put(pair.substring(0, i), pair.substring(i + 1));
            }
        }
        return params;
    }
}
