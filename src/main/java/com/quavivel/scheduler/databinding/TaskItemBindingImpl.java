/*
 * Binds one Task to a row: its description and formatted start and end times go into TextViews,
 * and its status string picks a status icon. Views are looked up once by id into a slot array and
 * passed to the superclass by index. setTask and invalidateAll mark bits in mDirtyFlags under a
 * lock and ask for a rebind; executeBindings takes and clears the bits and, when either is set,
 * rewrites all four bound views.
 */
package com.quavivel.scheduler.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.quavivel.scheduler.R;
import com.google.android.material.card.MaterialCardView;
import com.quavivel.scheduler.BR;
import com.quavivel.scheduler.models.Task;
import com.quavivel.scheduler.utils.Helper_functionsKt;

public class TaskItemBindingImpl extends TaskItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root LinearLayout, so the seven ids take slots 1 to 7.
        sViewsWithIds.put(R.id.start_time, 1);
        sViewsWithIds.put(R.id.end_time, 2);
        sViewsWithIds.put(R.id.up_dash, 3);
        sViewsWithIds.put(R.id.icon_status, 4);
        sViewsWithIds.put(R.id.down_dash, 5);
        sViewsWithIds.put(R.id.task_card, 6);
        sViewsWithIds.put(R.id.tv_task, 7);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public TaskItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TaskItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot; a mismatch throws ClassCastException at
        // construction.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (MaterialCardView) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass writes every bound view; with no task the
        // texts become null and the icon id is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, which the 0x3 mask in executeBindings makes
                // harmless.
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
        // Only BR.task is accepted; other ids return false, and a value that is not a Task throws
        // ClassCastException.
        if (BR.task == variableId) {
            setTask((Task) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTask(@Nullable Task task) {
        // Field before bit, so the pass that takes the bit reads this task.
        this.mTask = task;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.task);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps a setTask made during this pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String taskTaskDes = null;
        String taskStartTime = null;
        String taskEndTime = null;
        int taskStatusIcon = 0;
        Task task = mTask;

        if ((dirtyFlags & 0x3L) != 0) {
            if (task != null) {
                taskTaskDes = task.getTaskDes();
                taskStartTime = formatTime(task.getStartTime());
                taskEndTime = formatTime(task.getEndTime());
                String status = task.getStatus();
                // Matching is exact and case-sensitive, so "Completed" or null matches nothing and
                // the icon id stays 0; calling equals on the literal avoids a NullPointerException
                // for a null status.
                if ("completed".equals(status)) {
                    taskStatusIcon = R.drawable.tick;
                } else if ("pending".equals(status)) {
                    taskStatusIcon = R.drawable.pending;
                } else if ("missed".equals(status)) {
                    taskStatusIcon = R.drawable.cross;
                }
            }
            TextViewBindingAdapter.setText(this.tvTask, taskTaskDes);
            TextViewBindingAdapter.setText(this.startTime, taskStartTime);
            TextViewBindingAdapter.setText(this.endTime, taskEndTime);
            // 0 clears the icon for a null or unknown status.
            this.iconStatus.setImageResource(taskStatusIcon);
        }
    }

    /** Formats a time of day as "hh:mm a"; a null time gives null (nothing shown). */
    private static String formatTime(Long millis) {
        return millis == null ? null : Helper_functionsKt.getFormattedDateTime(millis, "hh:mm a");
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
