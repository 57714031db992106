package cn.m4399.recharge.control.console;

import billing.BillingService;

import cn.m4399.operate.SingleOperateCenter;
import cn.m4399.recharge.model.order.OrderInfo;

/**
 * Connects console orders to BillingService. process asks whether the order id is paid and hands
 * that flag, together with the order, to the game's notifyDeliverGoods; submit reports the order's
 * state code.
 */
public class ConsoleOrders {
    // Hands the order and whether it is paid to the game
    public static void process(OrderInfo orderInfo) {
        boolean paid = BillingService.isPaid(orderInfo.getOrderId());
        // Needs SingleOperateCenter.init to have set a listener first.
        SingleOperateCenter.getInstance().getListener()
                .notifyDeliverGoods(paid, orderInfo.toRechargeOrder());
    }

    public static void submit(OrderInfo orderInfo) {
        BillingService.submit(orderInfo.getOrderId(), orderInfo.getState());
    }
}
