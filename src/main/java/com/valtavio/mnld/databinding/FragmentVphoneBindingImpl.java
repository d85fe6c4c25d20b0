/*
 * Concrete binding for fragment_vphone: it locates the layout's views and passes them to the
 * abstract parent, and observes no data variables. sViewsWithIds maps each view id to a slot in
 * the array that mapBindings fills from the root. The private constructor then casts those slots
 * into the parent's fields. mDirtyFlags records pending work under the instance lock:
 * invalidateAll sets it and requests a rebind, and executeBindings only clears it, because no
 * expression writes to any view.
 */
package com.valtavio.mnld.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valtavio.mnld.R;

public class FragmentVphoneBindingImpl extends FragmentVphoneBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 21 are each used once and slot 0 is kept for the root, which is why
        // mapBindings is asked for 22 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.vp_contact_random, 2);
        sViewsWithIds.put(R.id.user_phone, 3);
        sViewsWithIds.put(R.id.vp_contact_choice, 4);
        sViewsWithIds.put(R.id.time, 5);
        sViewsWithIds.put(R.id.vp_ldls, 6);
        sViewsWithIds.put(R.id.vp_ring_title, 7);
        sViewsWithIds.put(R.id.vp_ring_name, 8);
        sViewsWithIds.put(R.id.vp_ring_arrow, 9);
        sViewsWithIds.put(R.id.vp_thyy, 10);
        sViewsWithIds.put(R.id.vp_audio_title, 11);
        sViewsWithIds.put(R.id.vp_audio_name, 12);
        sViewsWithIds.put(R.id.vp_audio_arrow, 13);
        sViewsWithIds.put(R.id.vp_vibrator_sw, 14);
        sViewsWithIds.put(R.id.vp_ldzt, 15);
        sViewsWithIds.put(R.id.vp_theme_title, 16);
        sViewsWithIds.put(R.id.vp_theme_name, 17);
        sViewsWithIds.put(R.id.vp_theme_arrow, 18);
        sViewsWithIds.put(R.id.user_city, 19);
        sViewsWithIds.put(R.id.bottom_bar, 20);
        sViewsWithIds.put(R.id.vp_save_btn, 21);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentVphoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns an Object array of 22
        // entries, each indexed by the slot numbers in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentVphoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the parent parameter in that position. For example,
        // slot 20 (bottom_bar) becomes bottomBar and slot 5 (time) becomes time. Changing a slot
        // number in the static map requires the same change here, or the cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Switch) bindings[14]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared first; setRootTag then stores this binding on root so the view
        // can be traced back to its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initialisers run after super returns, so mDirtyFlags starts as all ones. This call
        // narrows it to 0x1 and schedules the first executeBindings.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock so that hasPendingBindings reports false
        // afterwards. With no expressions, no view is written.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
