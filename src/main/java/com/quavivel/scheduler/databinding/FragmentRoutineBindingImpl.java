/*
 * Concrete binding for fragment_routine. It gathers the six identified views and the root into an
 * array in one mapBindings walk. It then passes the views to the parent constructor in the
 * parent's parameter order. One dirty flag, guarded by the instance lock, records whether a rebind
 * is pending: invalidateAll sets it and schedules a pass through requestRebind, and
 * executeBindings clears it. There are no variables and no observed fields, so a pass only resets
 * the flag.
 */
package com.quavivel.scheduler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public class FragmentRoutineBindingImpl extends FragmentRoutineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, and the six ids take slots 1 to 6. For example,
        // import_notify is slot 1 and viewPager is slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.import_notify, 1);
        sViewsWithIds.put(R.id.img_update, 2);
        sViewsWithIds.put(R.id.not_now, 3);
        sViewsWithIds.put(R.id.btn_import_update, 4);
        sViewsWithIds.put(R.id.tabLayout, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentRoutineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 7 is one more than the highest slot, 6, leaving room for the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRoutineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reordered to match the parent constructor: btnImportUpdate is read from slot 4,
        // imgUpdate from 2 and importNotify from 1.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[4]
            , (ImageView) bindings[2]
            , (MaterialCardView) bindings[1]
            , (TextView) bindings[3]
            , (TabLayout) bindings[5]
            , (ViewPager2) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags received its all-ones initializer. invalidateAll sets it to 0x1
        // and requests the first pass, so hasPendingBindings is true until executeBindings runs.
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
