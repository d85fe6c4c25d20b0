/*
 * Builds the SMS form binding from an inflated root. The static table gives each of the twelve
 * view ids a slot, mapBindings fills an array of 13 from the root, and the private constructor
 * casts each slot to its view type in the order the base class expects. The layout binds no
 * variables, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * single dirty bit.
 */
package com.valtavio.mnld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtavio.mnld.R;

public class FragmentSmsBindingImpl extends FragmentSmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 12 because slot 0 is the root; the order here is the layout's, not
        // the order of the constructor's parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.user_phone, 2);
        sViewsWithIds.put(R.id.sms_contact_choice, 3);
        sViewsWithIds.put(R.id.sms_contact_random, 4);
        sViewsWithIds.put(R.id.sms_time, 5);
        sViewsWithIds.put(R.id.sms_type, 6);
        sViewsWithIds.put(R.id.sms_recv, 7);
        sViewsWithIds.put(R.id.sms_send, 8);
        sViewsWithIds.put(R.id.sms_content, 9);
        sViewsWithIds.put(R.id.sms_vibrator_sw, 10);
        sViewsWithIds.put(R.id.sms_ring_sw, 11);
        sViewsWithIds.put(R.id.save, 12);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root plus the twelve views with ids; a view added to the table needs this size
        // raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in a different order from the slots, so each cast
        // names its slot explicitly; for example, save comes first but is read from slot 12, and
        // userName comes eleventh but is read from slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (EditText) bindings[9]
            , (RadioButton) bindings[7]
            , (Switch) bindings[11]
            , (RadioButton) bindings[8]
            , (EditText) bindings[5]
            , (RadioGroup) bindings[6]
            , (Switch) bindings[10]
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and asks for a rebind; hasPendingBindings stays true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variables are declared, so any id returns true without storing anything.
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
     * Begins with all bits set, but the constructor's invalidateAll sets it to 0x1 before any
     * reader checks it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
