/*
 * Concrete binding for R.layout.activity_pay that finds the root, the five views at slots 1 to 5
 * that are not in the id map, and ten id-tagged views, then wires click handling to the stored
 * OrderPlayActivity. Five OnClickListener callbacks, each with its own source id, all lead into
 * _internalCallbackOnClick, which reads mActivity at click time and calls pay or selectPlayType.
 * mDirtyFlags has two bits: 0x1 marks a changed activity and 0x2 a full rebind. Only 0x2 makes
 * executeBindings attach the listeners.
 */
package com.valtavio.mnld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.BR;
import com.valtavio.mnld.R;
import com.valtavio.mnld.generated.callback.OnClickListener;
import com.valtavio.mnld.ui.OrderPlayActivity;
import com.wang.avi.AVLoadingIndicatorView;

public class ActivityPayBindingImpl extends ActivityPayBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 6 because slots 1 to 5 hold the five clickable views, which are not
        // listed here. With the root at slot 0, that makes 16 entries.
        sViewsWithIds.put(R.id.pay_icon, 6);
        sViewsWithIds.put(R.id.pay_price, 7);
        sViewsWithIds.put(R.id.pay_desc, 8);
        sViewsWithIds.put(R.id.alipay_icon, 9);
        sViewsWithIds.put(R.id.weixinpay_icon, 10);
        sViewsWithIds.put(R.id.layout_xy, 11);
        sViewsWithIds.put(R.id.iv_xy, 12);
        sViewsWithIds.put(R.id.tv_xy, 13);
        sViewsWithIds.put(R.id.pay_loading, 14);
        sViewsWithIds.put(R.id.pay_avi_view, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback9;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback8;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public ActivityPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[11]
            , (AVLoadingIndicatorView) bindings[15]
            , (Button) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[14]
            , (TextView) bindings[7]
            , (CheckBox) bindings[2]
            , (CheckBox) bindings[4]
            , (AppCompatTextView) bindings[13]
            , (ImageView) bindings[10]
            , (RelativeLayout) bindings[3]
            );
        // The tags on the five clickable views and on the root are cleared once the views are
        // found.
        this.alipayLayout.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payBtn.setTag(null);
        this.payRadioAlipay.setTag(null);
        this.payRadioWeixin.setTag(null);
        this.weixinpayLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 5);
        // Each callback carries the source id that _internalCallbackOnClick switches on:
        // mCallback5 is id 1, mCallback6 id 2, mCallback7 id 3, mCallback8 id 4, and mCallback9,
        // built on the line above, id 5.
        mCallback7 = new OnClickListener(this, 3);
        mCallback8 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 1);
        mCallback6 = new OnClickListener(this, 2);
        // Runs after the callbacks are built, since the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so a rebind started here attaches the listeners; the
                // activity bit 0x1 is left to setActivity.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.activity is the only variable id accepted, and setActivity sends the same id to
        // notifyPropertyChanged. Any other id returns false.
        if (BR.activity == variableId) {
            setActivity((OrderPlayActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies BR.activity observers and requests a rebind. executeBindings acts
     * only on 0x2, so no listener is re-attached. The existing callbacks still reach the new
     * activity because they read mActivity when clicked.
     */
    @Override
    public void setActivity(@Nullable OrderPlayActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during binding
            // sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderPlayActivity mActivity = this.mActivity;
        // Listeners are set only on a full rebind. After the first pass they stay attached,
        // because no code here removes them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.alipayLayout.setOnClickListener(mCallback5);
            this.payBtn.setOnClickListener(mCallback9);
            this.payRadioAlipay.setOnClickListener(mCallback6);
            this.payRadioWeixin.setOnClickListener(mCallback8);
            this.weixinpayLayout.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 5 is mCallback9 on payBtn and starts pay. A null activity makes this case,
            // like every other, do nothing.
            case 5: {
                OrderPlayActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.pay();
                }
                break;
            }
            // Ids 3 and 4 come from weixinpayLayout and payRadioWeixin, so tapping either the row
            // or its CheckBox selects type 2.
            case 3: {
                OrderPlayActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectPlayType(2);
                }
                break;
            }
            case 4: {
                OrderPlayActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectPlayType(2);
                }
                break;
            }
            // Ids 1 and 2 come from alipayLayout and payRadioAlipay, and both select type 3.
            case 1: {
                OrderPlayActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectPlayType(3);
                }
                break;
            }
            case 2: {
                OrderPlayActivity activity = mActivity;
                boolean activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.selectPlayType(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
