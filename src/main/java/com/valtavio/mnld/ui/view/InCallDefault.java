/*
 * Fills an incoming-call layout from the call record and makes it the activity's content. initView
 * must run first, since getRootView returns null until then and again after destroy drops the
 * reference. The name line falls back to the number when the name is null or empty. The two
 * buttons route to the activity's AcceptCall and DenyCall.
 */
package com.valtavio.mnld.ui.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valtavio.mnld.R;
import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.ui.CallActivity;

/**
 * The built-in call theme (layout incall_default).
 */
public class InCallDefault extends InCallBaseView {
    /** The code passed to DenyCall when the user taps 挂断 (0 is the 40 s auto hang-up). */
    public static final int DENY_BY_USER = 1;
    private View mRootView;

    public InCallDefault(CallActivity activity, CallRecordBean bean) {
        super(activity, bean);
    }

    @Override
    public void initView() {
        mRootView = LayoutInflater.from(mActivity).inflate(R.layout.incall_default, null);
        String name = mCallRecordBean.getName();
        String number = mCallRecordBean.getNumber();
        ((TextView) mRootView.findViewById(R.id.incall_name)).setText(TextUtils.isEmpty(name) ? number : name);
        ((TextView) mRootView.findViewById(R.id.incall_number)).setText(number);
        TextView city = mRootView.findViewById(R.id.incall_city);
        // A null or empty city hides the whole row with GONE, so it takes no space instead of
        // leaving a blank line.
        if (TextUtils.isEmpty(mCallRecordBean.getCity())) {
            city.setVisibility(View.GONE);
        } else {
            city.setText(mCallRecordBean.getCity());
        }
        mRootView.findViewById(R.id.incall_accept).setOnClickListener(v -> mActivity.AcceptCall());
        mRootView.findViewById(R.id.incall_deny).setOnClickListener(v -> mActivity.DenyCall(DENY_BY_USER));
        mActivity.setContentView(mRootView);
    }

    @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void destroy() {
        mRootView = null;
    }
}
