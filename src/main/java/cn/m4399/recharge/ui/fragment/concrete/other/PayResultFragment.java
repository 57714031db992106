/*
 * Shows a PayResult's message as a single TextView. The result has to be in the fragment's
 * arguments under "pay_result"; AgentTest reads this view as the first child of the content's
 * first child.
 */
package cn.m4399.recharge.ui.fragment.concrete.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.m4399.recharge.model.PayResult;
import cn.m4399.recharge.ui.fragment.abs.BaseFragment;

public class PayResultFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        PayResult result = getArguments().getParcelable("pay_result");
        TextView view = new TextView(getActivity());
        view.setText(result.getMsg());
        return view;
    }
}
