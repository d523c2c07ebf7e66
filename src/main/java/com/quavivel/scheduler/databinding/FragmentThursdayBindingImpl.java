/*
 * Finds the three identified views of fragment_thursday in a single pass over the inflated tree
 * and hands them to the superclass. The static table assigns each id a slot in the lookup array,
 * with slot 0 for the root RelativeLayout, and the private constructor reads those slots back in
 * field order. With no variables or observed fields, the only state is a dirty flag: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.quavivel.scheduler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivel.scheduler.R;

public class FragmentThursdayBindingImpl extends FragmentThursdayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array returned by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots must match the constructor's reads: mProgressBar is slot 1 and is read as
        // bindings[1].
        sViewsWithIds.put(R.id.mProgressBar, 1);
        sViewsWithIds.put(R.id.no_class, 2);
        sViewsWithIds.put(R.id.routineRV, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentThursdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentThursdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 1; either nonzero value means a rebind
                // is pending.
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
        // No variables exist for this layout, so any id is reported as set and nothing is kept.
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
            // Nothing to evaluate; clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts all ones, so a pending rebind is reported from the moment the field is initialised.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
