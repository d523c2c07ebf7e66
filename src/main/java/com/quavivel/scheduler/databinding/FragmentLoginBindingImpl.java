/*
 * Creates the concrete binding for fragment_login. mapBindings walks the inflated tree into a
 * six-slot array, with the root LinearLayout at 0 and the five id-matched views at 1 to 5, and the
 * private constructor casts them into the base-class fields. Nothing is written to the views, so
 * the dirty flag only marks a pending bind pass for hasPendingBindings.
 */
package com.quavivel.scheduler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids start at 1: the layouts take slots 1 and 3, the edit texts 2
        // and 4, and the button 5.
        sViewsWithIds.put(R.id.editTextEmailLayout, 1);
        sViewsWithIds.put(R.id.et_email, 2);
        sViewsWithIds.put(R.id.editTextPassLayout, 3);
        sViewsWithIds.put(R.id.et_pass, 4);
        sViewsWithIds.put(R.id.login, 5);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is alphabetical, so slot 3 (editTextPassLayout) is passed before slot 2
        // (etEmail).
        super(bindingComponent, root, 0
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[3]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[4]
            , (MaterialButton) bindings[5]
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
