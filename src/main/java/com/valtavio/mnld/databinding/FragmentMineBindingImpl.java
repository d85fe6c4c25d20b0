/*
 * Scans a LinearLayout root once for fifteen views with ids, casts each slot into its typed field,
 * and tracks pending rebinds with one dirty bit. It binds no variables or expressions.
 */
package com.valtavio.mnld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of these puts, from 1 for user_icon up to 15 for mine_setting;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.user_icon, 1);
        sViewsWithIds.put(R.id.login_layout, 2);
        sViewsWithIds.put(R.id.login_status, 3);
        sViewsWithIds.put(R.id.use_count, 4);
        sViewsWithIds.put(R.id.open_vip_banner, 5);
        sViewsWithIds.put(R.id.vip_info, 6);
        sViewsWithIds.put(R.id.vip_status, 7);
        sViewsWithIds.put(R.id.mine_lsjl, 8);
        sViewsWithIds.put(R.id.mine_syjc, 9);
        sViewsWithIds.put(R.id.mine_llkf, 10);
        sViewsWithIds.put(R.id.mine_gywm, 11);
        sViewsWithIds.put(R.id.mine_fx, 12);
        sViewsWithIds.put(R.id.mine_yjfk, 13);
        sViewsWithIds.put(R.id.mine_yszc, 14);
        sViewsWithIds.put(R.id.mine_setting, 15);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: fifteen mapped slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the alphabetical field order while slots follow the map, so check each
        // index against the map: mineFx is slot 12, mineSetting is slot 15 and userIcon is slot 1.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Resets the root's plain tag. setRootTag then attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a later run of pending bindings, which here only clears the flag.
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
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no field change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts as all ones until invalidateAll at the end of the constructor sets it to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
