package cn.m4399.recharge.control.strategy.sign;

import cn.m4399.recharge.model.order.Order;

/**
 * Signs a console order as the MD5 hex of order id, uid, mark, money and subject, joined by '|'.
 */
public class ConsoleSigner extends Signer {
    @Override
    public String sign(String orderId, Order order) {
        return digest(orderId + "|" + order.getUid() + "|" + order.getMark() + "|"
                + order.getMoney() + "|" + order.getSubject());
    }
}
