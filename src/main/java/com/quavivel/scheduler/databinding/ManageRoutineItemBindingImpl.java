/*
 * Binds one Routine to a card of text views and two buttons, copying day, course, teacher, room
 * and formatted start and end times into their TextViews. Views are found once by id through
 * sViewsWithIds and handed to the superclass constructor by slot index. A long of dirty bits,
 * guarded by synchronizing on this, links setRoutine and invalidateAll to executeBindings: the
 * setters mark bits and ask for a rebind, and executeBindings takes and clears the bits, then
 * writes every text when either bit is set. The edit and delete buttons are looked up but nothing
 * is bound to them here.
 */
package com.quavivel.scheduler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quavivel.scheduler.BR;
import com.quavivel.scheduler.models.Routine;
import com.quavivel.scheduler.utils.Helper_functionsKt;

public class ManageRoutineItemBindingImpl extends ManageRoutineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root card, so the ten
        // ids take slots 1 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.day, 1);
        sViewsWithIds.put(R.id.course_title, 2);
        sViewsWithIds.put(R.id.course_code, 3);
        sViewsWithIds.put(R.id.course_teacher, 4);
        sViewsWithIds.put(R.id.course_teacher_initial, 5);
        sViewsWithIds.put(R.id.room_no, 6);
        sViewsWithIds.put(R.id.start_time, 7);
        sViewsWithIds.put(R.id.end_time, 8);
        sViewsWithIds.put(R.id.edit, 9);
        sViewsWithIds.put(R.id.delete, 10);
    }
    @NonNull
    private final MaterialCardView mboundView0;

    public ManageRoutineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 is one root slot plus the ten ids above, so a new id needs both a larger
        // count and its own slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ManageRoutineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle; each cast must match the view type at its slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[10]
            , (MaterialButton) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every view even before a routine is
        // set; with no routine, every text becomes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping a pending 0x1, which is harmless because
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // Only BR.routine is accepted; any other id returns false and changes nothing, and a value
        // that is not a Routine throws ClassCastException.
        if (BR.routine == variableId) {
            setRoutine((Routine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoutine(@Nullable Routine routine) {
        // The field is written before the bit is set, so the pass that takes the bit reads this
        // routine or a newer one.
        this.mRoutine = routine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the BR.routine property about the change; the views themselves change
        // only in executeBindings.
        notifyPropertyChanged(BR.routine);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a setRoutine made during this pass
        // marks a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String routineDay = null;
        String routineCourseName = null;
        String routineCourseCode = null;
        String routineCourseTeacher = null;
        String routineCourseTeacherInitial = null;
        String routineRoomNo = null;
        String routineStartTime = null;
        String routineEndTime = null;
        Routine routine = mRoutine;

        // Example: after construction the bits are 0x2 and setRoutine makes them 0x3; either bit
        // passes this test, so all eight texts are rewritten on any change.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null routine leaves every local null, so the calls below clear the views rather
            // than keep old values.
            if (routine != null) {
                routineDay = routine.getDay();
                routineCourseName = routine.getCourseName();
                routineCourseCode = routine.getCourseCode();
                routineCourseTeacher = routine.getCourseTeacher();
                routineCourseTeacherInitial = routine.getCourseTeacherInitial();
                routineRoomNo = routine.getRoomNo();
                routineStartTime = formatTime(routine.getStartTime());
                routineEndTime = formatTime(routine.getEndTime());
            }
            TextViewBindingAdapter.setText(this.day, routineDay);
            TextViewBindingAdapter.setText(this.courseTitle, routineCourseName);
            TextViewBindingAdapter.setText(this.courseCode, routineCourseCode);
            TextViewBindingAdapter.setText(this.courseTeacher, routineCourseTeacher);
            TextViewBindingAdapter.setText(this.courseTeacherInitial, routineCourseTeacherInitial);
            TextViewBindingAdapter.setText(this.roomNo, routineRoomNo);
            TextViewBindingAdapter.setText(this.startTime, routineStartTime);
            TextViewBindingAdapter.setText(this.endTime, routineEndTime);
        }
    }

    /** Formats a time of day as "hh:mm a"; a null time gives null (nothing shown). */
    private static String formatTime(Long millis) {
        return millis == null ? null : Helper_functionsKt.getFormattedDateTime(millis, "hh:mm a");
    }
    /**
     * The constructor's invalidateAll replaces this all-ones start with 0x2; bit 0 (0x1) marks a
     * new routine, bit 1 (0x2) a full refresh.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
