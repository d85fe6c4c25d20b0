/*
 * Concrete binding for the Changepwd layout: the EditTexts and reset button are found by id in one
 * mapBindings pass and handed to the base class; no binding expressions run.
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

import com.valtavio.mnld.R;
import com.zy.zms.common.view.ZNavBar;

public class ActivityChangepwdBindingImpl extends ActivityChangepwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navbar, 1);
        sViewsWithIds.put(R.id.user_old_pwd, 2);
        sViewsWithIds.put(R.id.user_pwd, 3);
        sViewsWithIds.put(R.id.user_pwd2, 4);
        // Slot order follows these puts: navbar 1, user_old_pwd 2, user_pwd 3, user_pwd2 4,
        // btn_reset 5 and the root 0, so mapBindings gets 6.
        sViewsWithIds.put(R.id.btn_reset, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChangepwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityChangepwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes btnReset first, so bindings[5] comes first and the EditTexts
        // follow as slots 2, 3 and 4.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (ZNavBar) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is no longer needed after mapBindings; setRootTag links root and
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Synchronized so a flag set here is seen by hasPendingBindings and executeBindings on
            // any thread.
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll sets bit 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
