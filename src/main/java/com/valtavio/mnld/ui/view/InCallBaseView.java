package com.valtavio.mnld.ui.view;

import android.view.View;

import com.valtavio.mnld.dao.CallRecordBean;
import com.valtavio.mnld.ui.CallActivity;

/**
 * A call theme: builds the incoming call view and sets it as the activity's content.
 */
public abstract class InCallBaseView {
    protected final CallActivity mActivity;
    protected final CallRecordBean mCallRecordBean;

    public InCallBaseView(CallActivity activity, CallRecordBean bean) {
        mActivity = activity;
        mCallRecordBean = bean;
    }

    public abstract void initView();

    public abstract View getRootView();

    public abstract void destroy();
}
