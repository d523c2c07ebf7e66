/*
 * Fills FragmentAddRoutineBinding from an inflated view tree. mapBindings collects the root and
 * the fifteen views with ids into a sixteen-slot array, and the constructor casts each slot into
 * the parent's field of the same view. The layout binds no expressions, so the dirty-flag cycle is
 * only marked by invalidateAll and cleared by executeBindings, with no view updates.
 */
package com.quavivel.scheduler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FragmentAddRoutineBindingImpl extends FragmentAddRoutineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered in the order of these entries, from 1 to 15; slot 0 is kept for the
        // root.
        sViewsWithIds.put(R.id.choose_day_layout, 1);
        sViewsWithIds.put(R.id.choose_day, 2);
        sViewsWithIds.put(R.id.start_time, 3);
        sViewsWithIds.put(R.id.end_time, 4);
        sViewsWithIds.put(R.id.editTextCourseName, 5);
        sViewsWithIds.put(R.id.et_course_name, 6);
        sViewsWithIds.put(R.id.editTextCourseCode, 7);
        sViewsWithIds.put(R.id.et_course_code, 8);
        sViewsWithIds.put(R.id.editTextCourseTeacherName, 9);
        sViewsWithIds.put(R.id.et_course_teacher, 10);
        sViewsWithIds.put(R.id.editTextCourseTeacherInitial, 11);
        sViewsWithIds.put(R.id.et_course_teacher_initial, 12);
        sViewsWithIds.put(R.id.editTextCourseRoomNo, 13);
        sViewsWithIds.put(R.id.et_room_no, 14);
        // The last id takes slot 15, which is why the array needs sixteen slots.
        sViewsWithIds.put(R.id.btn_add_routine, 15);
    }
    @NonNull
    private final ScrollView mboundView0;

    public FragmentAddRoutineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen listed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentAddRoutineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, so each one picks its view's
        // slot. For example, btnAddRoutine comes first and takes slot 15, then chooseDay takes
        // slot 2 and chooseDayLayout slot 1, and startTime comes last and takes slot 3.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[15]
            , (AutoCompleteTextView) bindings[2]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[7]
            , (TextInputLayout) bindings[5]
            , (TextInputLayout) bindings[13]
            , (TextInputLayout) bindings[11]
            , (TextInputLayout) bindings[9]
            , (TextInputEditText) bindings[4]
            , (AutoCompleteTextView) bindings[8]
            , (AutoCompleteTextView) bindings[6]
            , (AutoCompleteTextView) bindings[10]
            , (AutoCompleteTextView) bindings[12]
            , (AutoCompleteTextView) bindings[14]
            , (TextInputEditText) bindings[3]
            );
        // The root of this layout is a scroll view, held in slot 0.
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared so that no stale tag value remains.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One pending bit, since there is a single empty binding step.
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
            // The layout declares no variables; every id is accepted and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire bind for this layout.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. The initializer runs after the super call, and invalidateAll then
     * narrows the flags to the single pending bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
