/*
 * Common base class for the recharge fragments; it adds nothing to Fragment.
 */
package cn.m4399.recharge.ui.fragment.abs;

import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
