/*
 * Concrete binding for fragment_registration. A single mapBindings walk fills an array whose slots
 * come from sViewsWithIds, and the constructor forwards those slots to the parent fields. One
 * dirty flag tracks whether a rebind is pending. invalidateAll sets it to 0x1 and calls
 * requestRebind, executeBindings sets it back to zero, and hasPendingBindings reports whether it
 * is nonzero. With no variables and no observed fields, a rebind pass changes nothing on the views
 * themselves.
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

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentRegistrationBindingImpl extends FragmentRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 9 follow the order of the views in this table, and slot 0 is left for the
        // root. For example, et_name goes to slot 2, just after its editTextNameLayout in slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editTextNameLayout, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.editTextEmailLayout, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.editTextPassLayout, 5);
        sViewsWithIds.put(R.id.et_pass, 6);
        sViewsWithIds.put(R.id.tv_terms_condition, 7);
        sViewsWithIds.put(R.id.signup, 8);
        sViewsWithIds.put(R.id.bottom_image, 9);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 10 covers the root plus the nine mapped ids. It must exceed the highest slot,
        // which is 9 for bottom_image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are in the parent's parameter order: bottomImage is first but is read from
        // slot 9, and tvTermsCondition is last, read from slot 7.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[5]
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[6]
            , (MaterialButton) bindings[8]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer, which runs after super.
        // invalidateAll replaces that with 0x1, so hasPendingBindings is true until a pass runs
        // executeBindings.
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
        // No layout variables exist to receive the value. It is dropped, and the method returns
        // true regardless of variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag under the lock marks the pass as done, so hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
