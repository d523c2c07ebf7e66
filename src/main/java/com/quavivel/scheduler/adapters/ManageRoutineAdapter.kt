/*
 * Lists routine entries for editing. Each row is bound through its layout's routine variable and
 * wired to the edit and delete callbacks the owner supplies. Row identity and change checks come
 * from RoutineDiffCallback, so submitting a new list updates only the rows whose routineId or data
 * differ.
 */
package com.quavivel.scheduler.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.quavivel.scheduler.databinding.ManageRoutineItemBinding
import com.quavivel.scheduler.models.Routine

/**
 * Shows one manage_routine_item row per class, with edit and delete buttons.
 */
class ManageRoutineAdapter(val onEdit: (Routine) -> Unit, val onDelete: (Routine) -> Unit) :
    ListAdapter<Routine, ManageRoutineAdapter.ManageRoutineViewHolder>(RoutineDiffCallback()) {

    class ManageRoutineViewHolder(val binding: ManageRoutineItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageRoutineViewHolder {
        val binding = ManageRoutineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ManageRoutineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ManageRoutineViewHolder, position: Int) {
        val routine = getItem(position)
        holder.binding.routine = routine
        // Applies the bound values at once rather than on the next frame, so a recycled row does
        // not show the previous item's data.
        holder.binding.executePendingBindings()
        // Listeners are set again on every bind and capture this routine, so a recycled holder
        // reports its current item.
        holder.binding.edit.setOnClickListener { onEdit(routine) }
        holder.binding.delete.setOnClickListener { onDelete(routine) }
    }
}
