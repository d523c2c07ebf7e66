/*
 * Concrete binding for fragment_saturday. mapBindings places the root in slot 0 and the three
 * identified views in slots 1 to 3. The constructor casts those slots to the parent's field types.
 * One dirty flag, read and written under the instance lock, shows whether a rebind is pending:
 * invalidateAll sets it and calls requestRebind, and executeBindings clears it. No variables or
 * observed fields exist, so a pass changes no view.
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

public class FragmentSaturdayBindingImpl extends FragmentSaturdayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, mProgressBar maps to slot 1 and routineRV to slot 3, which sets the array
        // size at 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mProgressBar, 1);
        sViewsWithIds.put(R.id.no_class, 2);
        sViewsWithIds.put(R.id.routineRV, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentSaturdayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers the root plus the three mapped views. It must stay above the
        // highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSaturdayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the parent's parameter order matches the slot order, 1, 2 and 3.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer, which runs once super returns.
        // invalidateAll sets it to 0x1, so hasPendingBindings stays true until executeBindings
        // zeroes it.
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
