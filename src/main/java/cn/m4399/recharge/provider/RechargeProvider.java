package cn.m4399.recharge.provider;

import android.util.SparseArray;

import cn.m4399.recharge.model.RechargeConfig;

/**
 * Gives out one RechargeConfig per channel number and creates an empty one on first request. The
 * result is never null, and every caller gets the same instance, which is how the tests can
 * disable channel 1 before the screen reads it.
 */
public class RechargeProvider {
    private static final SparseArray<RechargeConfig> configs = new SparseArray<>();

    public static RechargeConfig getConfig(int channel) {
        RechargeConfig config = configs.get(channel);
        if (config == null) {
            config = new RechargeConfig();
            configs.put(channel, config);
        }
        return config;
    }
}
