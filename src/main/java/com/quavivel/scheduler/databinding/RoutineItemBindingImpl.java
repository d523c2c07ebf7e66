/*
 * Binds one Routine to a card showing course name, code, teacher, teacher initial, room and start
 * and end times, formatting each time as "hh:mm a" only when present. Views are looked up once by
 * id into a slot array and passed to the superclass constructor, which keeps them in its public
 * fields. setRoutine and invalidateAll set bits in mDirtyFlags under a lock and ask for a rebind;
 * executeBindings takes and clears those bits and, when either is set, rewrites every text. The
 * two alarm ImageViews are stored but never bound here.
 */
package com.quavivel.scheduler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavivel.scheduler.R;
import com.quavivel.scheduler.BR;
import com.quavivel.scheduler.models.Routine;
import com.quavivel.scheduler.utils.Helper_functionsKt;
import com.google.android.material.card.MaterialCardView;

public class RoutineItemBindingImpl extends RoutineItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root card, so the nine ids take slots 1 to 9; these numbers must match the
        // casts in the private constructor.
        sViewsWithIds.put(R.id.course_title, 1);
        sViewsWithIds.put(R.id.course_code, 2);
        sViewsWithIds.put(R.id.start_time, 3);
        sViewsWithIds.put(R.id.end_time, 4);
        sViewsWithIds.put(R.id.course_teacher, 5);
        sViewsWithIds.put(R.id.course_teacher_initial, 6);
        sViewsWithIds.put(R.id.room_no, 7);
        sViewsWithIds.put(R.id.set_alarm0, 8);
        sViewsWithIds.put(R.id.set_alarm1, 9);
    }
    @NonNull
    private final MaterialCardView mboundView0;

    public RoutineItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the root slot plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RoutineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fills the superclass's alphabetical parameter list from the matching slot:
        // slot 2 (course_code) comes first and slot 3 (start_time) last.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Setting the full-refresh bit makes the first pass write every text even with no routine,
        // which clears them to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; the 0x3 test in executeBindings treats both bits the
                // same, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.routine is accepted; other ids return false, and a value that is not a Routine
        // throws ClassCastException.
        if (BR.routine == variableId) {
            setRoutine((Routine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRoutine(@Nullable Routine routine) {
        // Field first, bit second, so the pass that consumes the bit reads this routine.
        this.mRoutine = routine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Swapping the bits out under the lock means a setRoutine during this pass sets a new bit
        // for a later pass rather than being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Routine routine = mRoutine;
        String routineCourseCode = null;
        String routineCourseTeacher = null;
        String routineCourseTeacherInitial = null;
        String routineCourseName = null;
        Long routineEndTime = null;
        String routineRoomNo = null;
        Long routineStartTime = null;
        String startTimeText = null;
        String endTimeText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (routine != null) {
                routineCourseCode = routine.getCourseCode();
                routineCourseTeacher = routine.getCourseTeacher();
                routineCourseTeacherInitial = routine.getCourseTeacherInitial();
                routineCourseName = routine.getCourseName();
                routineEndTime = routine.getEndTime();
                routineRoomNo = routine.getRoomNo();
                routineStartTime = routine.getStartTime();
            }
            // A time stays null when routine is null or has no time, so its view is cleared and
            // the formatter is never called with null.
            if (routineStartTime != null) {
                startTimeText = Helper_functionsKt.getFormattedDateTime(routineStartTime, "hh:mm a");
            }
            if (routineEndTime != null) {
                endTimeText = Helper_functionsKt.getFormattedDateTime(routineEndTime, "hh:mm a");
            }
        }
        // Same mask as above: 0x1 after setRoutine or 0x2 after invalidateAll both give a nonzero
        // result, so all seven texts are written together.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.courseCode, routineCourseCode);
            TextViewBindingAdapter.setText(this.courseTeacher, routineCourseTeacher);
            TextViewBindingAdapter.setText(this.courseTeacherInitial, routineCourseTeacherInitial);
            TextViewBindingAdapter.setText(this.courseTitle, routineCourseName);
            TextViewBindingAdapter.setText(this.endTime, endTimeText);
            TextViewBindingAdapter.setText(this.roomNo, routineRoomNo);
            TextViewBindingAdapter.setText(this.startTime, startTimeText);
        }
    }
    /**
     * flag 0 (0x1L): routine
     * flag 1 (0x2L): null
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
