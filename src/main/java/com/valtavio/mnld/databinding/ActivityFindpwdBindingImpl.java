/*
 * Binds the password-reset layout and routes its two button clicks to a ForgotPasswordActivity.
 * mapBindings fills a six-slot array: the three text fields come from ids in sViewsWithIds, while
 * the two buttons occupy slots 1 and 2 and are found by their binding tags. Two OnClickListener
 * callbacks, numbered 1 and 2, forward to _internalCallbackOnClick, which dispatches on that
 * number. mDirtyFlags uses bit 0x1 for a newly set activity and bit 0x2 for full invalidation, and
 * executeBindings attaches the listeners only when 0x2 is set.
 */
package com.valtavio.mnld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.BR;
import com.valtavio.mnld.R;
import com.valtavio.mnld.generated.callback.OnClickListener;
import com.valtavio.mnld.ui.ForgotPasswordActivity;

public class ActivityFindpwdBindingImpl extends ActivityFindpwdBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are missing here because the buttons are located by their tags rather than
        // by id.
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.sms_code, 4);
        sViewsWithIds.put(R.id.user_pwd, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public ActivityFindpwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityFindpwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (Button) bindings[1]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on both buttons once mapping has found them.
        this.btnReset.setTag(null);
        this.getSmscode.setTag(null);
        setRootTag(root);
        // The number given to each callback is the sourceId that _internalCallbackOnClick switches
        // on: 1 for the get-code button and 2 for the reset button.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. That is harmless, because the
            // listeners look up the activity only when clicked.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids other than BR.activity return false, which tells the caller the variable does not
        // belong to this layout.
        if (BR.activity == variableId) {
            setActivity((ForgotPasswordActivity) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ForgotPasswordActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Uses OR rather than assignment, so a pending full invalidation (0x2) survives until
            // the next executeBindings.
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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // If dirtyFlags holds only 0x1 (setActivity alone), nothing is attached. The listeners are
        // set after invalidateAll, and later activity changes take effect without setting them
        // again.
        if ((dirtyFlags & 0x2L) != 0) {
            this.getSmscode.setOnClickListener(mCallback1);
            this.btnReset.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the call use the same reference even if
        // setActivity runs in between. A null activity turns the click into a no-op, and sourceIds
        // other than 1 or 2 fall through the switch.
        ForgotPasswordActivity activity = mActivity;
        if (activity == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                activity.getCode();
                break;
            case 2:
                activity.reset();
                break;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
