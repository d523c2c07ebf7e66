/*
 * Creates the concrete binding for fragment_manage_routine. mapBindings walks the inflated tree
 * into a twelve-slot array, with the root LinearLayout at 0 and the eleven id-matched views at 1
 * to 11, and the private constructor casts the slots into the base-class fields. Nothing is
 * written to the views, so the dirty flag only tracks a pending bind pass.
 */
package com.quavivel.scheduler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivel.scheduler.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public class FragmentManageRoutineBindingImpl extends FragmentManageRoutineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The day chips take slots 3 to 8, from saturday through thursday, after the ChipGroup at
        // 1 and the all chip at 2.
        sViewsWithIds.put(R.id.chip_layout, 1);
        sViewsWithIds.put(R.id.all, 2);
        sViewsWithIds.put(R.id.saturday, 3);
        sViewsWithIds.put(R.id.sunday, 4);
        sViewsWithIds.put(R.id.monday, 5);
        sViewsWithIds.put(R.id.tuesday, 6);
        sViewsWithIds.put(R.id.wednesday, 7);
        sViewsWithIds.put(R.id.thursday, 8);
        sViewsWithIds.put(R.id.routineRV, 9);
        sViewsWithIds.put(R.id.mProgressBar, 10);
        sViewsWithIds.put(R.id.no_routine, 11);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentManageRoutineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus the eleven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentManageRoutineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, so slots are read out of
        // sequence: monday comes from slot 5 before saturday from slot 3, and tuesday from slot 6
        // after thursday from slot 8.
        super(bindingComponent, root, 0
            , (Chip) bindings[2]
            , (ChipGroup) bindings[1]
            , (ProgressBar) bindings[10]
            , (Chip) bindings[5]
            , (ImageView) bindings[11]
            , (RecyclerView) bindings[9]
            , (Chip) bindings[3]
            , (Chip) bindings[4]
            , (Chip) bindings[8]
            , (Chip) bindings[6]
            , (Chip) bindings[7]
            );
        // Clears the root's tag; setRootTag then registers this binding on root for later lookups.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0 and schedules the first bind pass, which only clears the flag.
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
    /**
     * All bits are set until invalidateAll in the constructor makes it 0x1; executeBindings then
     * sets 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
