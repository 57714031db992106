package cn.m4399.recharge.model.callbacks;

import android.support.v4.app.Fragment;

/**
 * Lets a pay controller put a fragment on screen, either replacing the current one or stacking on
 * top of it.
 */
public interface PayCallback {
    void showFragment(Fragment fragment, int channel);

    void addFragment(Fragment fragment, int channel);
}
