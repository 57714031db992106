package cn.m4399.recharge.control.strategy.sign;

import cn.m4399.recharge.model.order.Order;

/**
 * Signs an online order as the MD5 hex of order id, token, uid, server, mark, money and subject,
 * joined by '|'. A null field is joined as the text "null".
 */
public class OnlineSigner extends Signer {
    @Override
    public String sign(String orderId, Order order) {
        return digest(orderId + "|" + order.getToken() + "|" + order.getUid() + "|"
                + order.getServer() + "|" + order.getMark() + "|" + order.getMoney() + "|"
                + order.getSubject());
    }
}
