/*
 * Handles the string result of deleting a task that was long-pressed on its card. It reloads the
 * shown day, closes the wait dialog and then shows either a success dialog or a short error toast.
 * TaskFragment builds it with the wait dialog it opened and the row's position, and passes it to
 * removeTaskById.
 */
package com.quavivel.scheduler

import android.app.ProgressDialog
import android.view.Gravity
import android.widget.Toast

import com.thecode.aestheticdialogs.AestheticDialog
import com.thecode.aestheticdialogs.DialogAnimation
import com.thecode.aestheticdialogs.DialogStyle
import com.thecode.aestheticdialogs.DialogType

class DeleteCardTaskResultCallback(
    private val fragment: TaskFragment,
    private val progressDialog: ProgressDialog,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(result: String) {
        // Nothing is shown once the page has lost its view.
        if (fragment.view == null) return
        // The day is reloaded before the result is checked, so the list is refreshed whether or
        // not the delete worked.
        fragment.getTask(fragment.selected_date)

        if (result=="Success"){
            progressDialog.dismiss()
            AestheticDialog.Builder(
                fragment.requireActivity(),
                DialogStyle.TOASTER,
                DialogType.SUCCESS
            )
                .setTitle("Deleted")
                .setGravity(Gravity.CENTER)
                .setAnimation(DialogAnimation.SHRINK)
                .setMessage("Your task has been deleted")
                .show()
            fragment.adapter.notifyItemChanged(position)
        }
        else{
            progressDialog.dismiss()
            Toast.makeText(fragment.requireActivity(), "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }
}
