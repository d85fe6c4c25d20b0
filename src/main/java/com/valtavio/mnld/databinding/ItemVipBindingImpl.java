/*
 * Fills the three text views of item_vip from the VipDto held in mDto, batching updates through a
 * dirty-flag word. Bit 0x1 marks a new dto from setDto, and bit 0x2 marks a full invalidation.
 * Both setDto and invalidateAll set their bit under the instance lock and call requestRebind, and
 * executeBindings later takes and clears the flags under the same lock. When either bit is set,
 * executeBindings reads price, name and note from the dto, using null for all three when there is
 * no dto, and writes them to vipPrice, vipTitle and vipSubTitle.
 */
package com.valtavio.mnld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtavio.mnld.BR;
import com.valtavio.mnld.R;
import com.valtavio.mnld.dto.app.VipDto;

public class ItemVipBindingImpl extends ItemVipBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids take slots 4 to 7. Slot 0 is the root and slots 1 to 3 are the three text
        // views that receive dto values, so mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vip_bg, 4);
        sViewsWithIds.put(R.id.yuan, 5);
        sViewsWithIds.put(R.id.right_action, 6);
        sViewsWithIds.put(R.id.record_state_txt, 7);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // vipPrice, vipSubTitle and vipTitle are found through their view tags rather than through
        // sViewsWithIds, and the tags are cleared once the views are captured.
        this.vipPrice.setTag(null);
        this.vipSubTitle.setTag(null);
        this.vipTitle.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2. The first executeBindings therefore writes
        // all three texts even if setDto is never called, using null texts while no dto is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dto id is accepted. Any other id returns false and leaves mDto unchanged.
        if (BR.dto == variableId) {
            setDto((VipDto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDto(@Nullable VipDto Dto) {
        // The value is stored before the flag is raised, so the pass that requestRebind schedules
        // sees the new dto. Passing null is allowed and empties all three texts.
        this.mDto = Dto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dto);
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
            // Taking and zeroing the flags under the lock means a setDto arriving during the view
            // writes sets 0x1 again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dtoPrice = null;
        java.lang.String dtoName = null;
        java.lang.String dtoNote = null;
        // mDto is read once, so all three texts come from the same object even if setDto runs
        // meanwhile.
        com.valtavio.mnld.dto.app.VipDto dto = mDto;

        // The 0x3 mask accepts either bit. After setDto the flags are 0x1 and 0x1 & 0x3 = 1; after
        // invalidateAll they are 0x2 and 0x2 & 0x3 = 2; so in both cases the dto is re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (dto != null) {
                    // read dto.price
                    dtoPrice = dto.getPrice();
                    // read dto.name
                    dtoName = dto.getName();
                    // read dto.note
                    dtoNote = dto.getNote();
                }
        }
        // The same mask guards the writes, so a pass with no dirty bits leaves the views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipPrice, dtoPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipSubTitle, dtoNote);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipTitle, dtoName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dto
        flag 1 (0x2L): null
    flag mapping end*/
}
