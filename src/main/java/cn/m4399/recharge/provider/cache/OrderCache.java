package cn.m4399.recharge.provider.cache;

import cn.m4399.recharge.model.order.OrderInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map from order id to OrderInfo. put replaces any entry with the same id, and both
 * writes lock the single instance so they can come from different threads.
 */
public class OrderCache {
    private static final OrderCache instance = new OrderCache();
    private final Map<String, OrderInfo> orders = new HashMap<>();

    public static OrderCache getInstance() {
        return instance;
    }

    public synchronized void put(OrderInfo orderInfo) {
        orders.put(orderInfo.getOrderId(), orderInfo);
    }

    public synchronized void remove(String orderId) {
        orders.remove(orderId);
    }
}
