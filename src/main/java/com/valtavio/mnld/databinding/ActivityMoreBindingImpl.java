/*
 * Concrete binding for R.layout.activity_more that collects the root RelativeLayout and twenty
 * id-tagged views into a 21-slot array and hands them, cast, to ActivityMoreBinding. With no
 * variables or observed fields, mDirtyFlags only tracks whether a rebind is pending: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it.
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
import com.zy.zms.common.view.ZNavBar;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order in which the ids are put here, from navbar in slot 1 to
        // mine_setting in slot 20. Slot 0 is the root, so mapBindings is asked for 21 entries.
        sViewsWithIds.put(R.id.navbar, 1);
        sViewsWithIds.put(R.id.user_icon, 2);
        sViewsWithIds.put(R.id.login_layout, 3);
        sViewsWithIds.put(R.id.login_status, 4);
        sViewsWithIds.put(R.id.use_count, 5);
        sViewsWithIds.put(R.id.open_vip_banner, 6);
        sViewsWithIds.put(R.id.vip_icon, 7);
        sViewsWithIds.put(R.id.vip_info, 8);
        sViewsWithIds.put(R.id.vip_status, 9);
        sViewsWithIds.put(R.id.mine_lsjl, 10);
        sViewsWithIds.put(R.id.mine_2, 11);
        sViewsWithIds.put(R.id.mine_3, 12);
        sViewsWithIds.put(R.id.mine_syjc, 13);
        sViewsWithIds.put(R.id.mine_ggmm, 14);
        sViewsWithIds.put(R.id.mine_llkf, 15);
        sViewsWithIds.put(R.id.mine_gywm, 16);
        sViewsWithIds.put(R.id.mine_fx, 17);
        sViewsWithIds.put(R.id.mine_yjfk, 18);
        sViewsWithIds.put(R.id.mine_yszc, 19);
        sViewsWithIds.put(R.id.mine_setting, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameters are in alphabetical order of field name, so slots are passed
        // out of order. For example, mine2 receives bindings[11] from R.id.mine_2, navbar receives
        // bindings[1], and vipStatus, the last parameter, receives bindings[9]. Changing an id's
        // slot in the map above means updating the matching index here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[17]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[16]
            , (RelativeLayout) bindings[15]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[20]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[19]
            , (ZNavBar) bindings[1]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root. setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and stands for a full rebind; executeBindings has nothing
                // to apply for it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout defines no variable ids, so the value is never stored and true is returned
        // for every id.
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
