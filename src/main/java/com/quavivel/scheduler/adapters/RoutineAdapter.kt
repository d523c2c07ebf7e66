/*
 * Lists routine entries in rows bound through the layout's routine variable, then lets the owner
 * finish each row through the onBind callback. RoutineDiffCallback, which ManageRoutineAdapter
 * also uses, tells ListAdapter which rows match by routineId and which need redrawing by full
 * equality.
 */
package com.quavivel.scheduler.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavivel.scheduler.databinding.RoutineItemBinding
import com.quavivel.scheduler.models.Routine

/**
 * Shows one routine_item row per class; onBind runs after each row is bound.
 */
class RoutineAdapter(val onBind: (RoutineItemBinding, Routine) -> Unit) :
    ListAdapter<Routine, RoutineAdapter.RoutineViewHolder>(RoutineDiffCallback()) {

    class RoutineViewHolder(val binding: RoutineItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutineViewHolder {
        val binding = RoutineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoutineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoutineViewHolder, position: Int) {
        val routine = getItem(position)
        holder.binding.routine = routine
        // Bindings are applied at once, before the callback runs.
        holder.binding.executePendingBindings()
        // Because the callback runs after the bound values are in place, anything it sets on the
        // row replaces what the layout's binding wrote.
        onBind(holder.binding, routine)
    }
}

/**
 * Same routineId means the same row; the data class equals decides whether it changed.
 */
internal class RoutineDiffCallback : DiffUtil.ItemCallback<Routine>() {
    override fun areItemsTheSame(oldItem: Routine, newItem: Routine): Boolean {
        // Two items with the same routineId count as one row even when other fields differ, so an
        // edited entry is updated in place instead of being removed and inserted again.
        return oldItem.routineId == newItem.routineId
    }

    override fun areContentsTheSame(oldItem: Routine, newItem: Routine): Boolean {
        return oldItem == newItem
    }
}
