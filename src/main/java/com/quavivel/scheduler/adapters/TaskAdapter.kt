/*
 * Lists tasks in rows bound through the layout's task variable. Each bound row goes to the owner's
 * onBind callback together with its adapter position. Rows are matched across list updates by
 * taskId and redrawn when the task compares unequal.
 */
package com.quavivel.scheduler.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavivel.scheduler.databinding.TaskItemBinding
import com.quavivel.scheduler.models.Task

/**
 * Shows one task_item row per task. Each row's itemView is tagged with its task id, which the
 * swipe handler reads; onBind gets the row's position, binding and task.
 */
class TaskAdapter(val onBind: (Int, TaskItemBinding, Task) -> Unit) :
    ListAdapter<Task, TaskAdapter.TaskViewHolder>(TaskDiffCallback()) {

    class TaskViewHolder(val binding: TaskItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
        val binding = TaskItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TaskViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        val task = getItem(position)
        holder.binding.task = task
        holder.binding.executePendingBindings()
        // Set on every bind because holders are recycled; without this, a row would keep the id of
        // the task it last showed.
        holder.itemView.tag = task.taskId
        // The position is the one at bind time; after later inserts or removals that do not rebind
        // this row, it can be out of date.
        onBind(position, holder.binding, task)
    }

    class TaskDiffCallback : DiffUtil.ItemCallback<Task>() {
        override fun areItemsTheSame(oldItem: Task, newItem: Task): Boolean {
            return oldItem.taskId == newItem.taskId
        }

        /**
         * Decides only whether a row already matched by taskId is redrawn.
         */
        override fun areContentsTheSame(oldItem: Task, newItem: Task): Boolean {
            return oldItem == newItem
        }
    }
}
