/*
 * Looks up every identified view of fragment_task once, in one pass over the inflated tree, and
 * stores each one in the matching superclass field. It also keeps a dirty flag that schedules
 * rebinds. The static table gives each view id a slot in the lookup array, with slot 0 reserved
 * for the root RelativeLayout, and the private constructor reads the array back by those same
 * slots. The layout declares no variables and no observed fields, so a rebind only clears the
 * flag.
 */
package com.quavivel.scheduler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivel.scheduler.R;
import app.futured.donut.DonutProgressView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class FragmentTaskBindingImpl extends FragmentTaskBinding {

    /**
     * No included layouts, so this table stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indices the private constructor reads. For example,
        // R.id.btn_add goes to slot 20 and bindings[20] becomes btnAdd; renumbering only one side
        // would hand a field the wrong view or throw ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.greeting_name, 1);
        sViewsWithIds.put(R.id.i_button, 2);
        sViewsWithIds.put(R.id.todays_date, 3);
        sViewsWithIds.put(R.id.reset_date, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.chipTask, 6);
        sViewsWithIds.put(R.id.tv_progress, 7);
        sViewsWithIds.put(R.id.progress_layout, 8);
        sViewsWithIds.put(R.id.donut_view, 9);
        sViewsWithIds.put(R.id.tv_progress_percentage, 10);
        sViewsWithIds.put(R.id.task_count, 11);
        sViewsWithIds.put(R.id.tv_com, 12);
        sViewsWithIds.put(R.id.tv_mis, 13);
        sViewsWithIds.put(R.id.tv_pen, 14);
        sViewsWithIds.put(R.id.task_layout, 15);
        sViewsWithIds.put(R.id.task_recycler, 16);
        sViewsWithIds.put(R.id.relax_icon, 17);
        sViewsWithIds.put(R.id.empty_task, 18);
        sViewsWithIds.put(R.id.mProgressBar, 19);
        sViewsWithIds.put(R.id.btn_add, 20);
    }
    /**
     * Root view of the layout, taken from slot 0.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentTaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one slot for the root plus the twenty identified views, which is enough room for
        // the highest slot number, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentTaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, which is why onFieldChange never has a change to
        // react to.
        super(bindingComponent, root, 0
            , (ExtendedFloatingActionButton) bindings[20]
            , (HorizontalCalendarView) bindings[5]
            , (ChipGroup) bindings[6]
            , (DonutProgressView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[2]
            , (ProgressBar) bindings[19]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[17]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags, so the all-ones starting value becomes the
                // single bit 1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so every id is reported as accepted and nothing is stored.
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
            // There are no expressions to evaluate, so clearing the flags is the whole rebind;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initializer runs right after the superclass constructor, so the flags hold all ones
     * until invalidateAll in the constructor sets them to 1; both values mean a rebind is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
