/*
 * Concrete binding for fragment_more. It collects the inflated views into an array in one walk and
 * hands the right slots to the parent constructor. It also keeps one dirty flag, which the base
 * class checks to decide whether a rebind pass is due. The layout has no variables and no observed
 * fields, so a pass only clears the flag. invalidateAll sets the flag, requestRebind schedules the
 * pass, and executeBindings resets the flag to zero.
 */
package com.quavivel.scheduler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;
import com.google.android.material.card.MaterialCardView;

public class FragmentMoreBindingImpl extends FragmentMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // nine ids give an array of 10; for example, R.id.card_about lands in slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_profile, 1);
        sViewsWithIds.put(R.id.user_name, 2);
        sViewsWithIds.put(R.id.user_email, 3);
        sViewsWithIds.put(R.id.card_add_routine, 4);
        sViewsWithIds.put(R.id.card_manage_routine, 5);
        sViewsWithIds.put(R.id.card_import_routine, 6);
        sViewsWithIds.put(R.id.card_my_routine_key, 7);
        sViewsWithIds.put(R.id.card_about, 8);
        sViewsWithIds.put(R.id.card_logout, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 must be at least one more than the highest slot in sViewsWithIds,
        // so that card_logout at slot 9 has room.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. cardAbout comes first
        // and is read from slot 8, while userName comes last and is read from slot 2.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[8]
            , (MaterialCardView) bindings[4]
            , (MaterialCardView) bindings[6]
            , (MaterialCardView) bindings[9]
            , (MaterialCardView) bindings[5]
            , (MaterialCardView) bindings[7]
            , (MaterialCardView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then records this binding on root so that later
        // bind lookups on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run as soon as super returns, so mDirtyFlags is all ones at this
        // point and invalidateAll narrows it to 0x1. hasPendingBindings then reports true until
        // the first executeBindings.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
