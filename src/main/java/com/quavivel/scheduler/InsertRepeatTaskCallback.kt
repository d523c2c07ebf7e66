/*
 * Handles the result of inserting the seventh and last daily copy of a repeating task. The first
 * six copies are inserted with callbacks that do nothing, so this is the only result the user
 * sees. On success it reloads the day of the form's startDate, closes both the wait dialog and the
 * add form, and confirms. On any other result it closes only the wait dialog, so the form stays
 * open for another try.
 */
package com.quavivel.scheduler

import android.app.AlertDialog
import android.app.ProgressDialog
import android.view.Gravity
import android.widget.Toast

import com.thecode.aestheticdialogs.AestheticDialog
import com.thecode.aestheticdialogs.DialogAnimation
import com.thecode.aestheticdialogs.DialogStyle
import com.thecode.aestheticdialogs.DialogType

internal class InsertRepeatTaskCallback(
    private val fragment: TaskFragment,
    private val progressDialog: ProgressDialog,
    private val alertDialog: AlertDialog
) : (String) -> Unit {
    override fun invoke(result: String) {
        // Nothing is shown once the page has lost its view.
        if (fragment.view == null) return
        if (result == "Success") {
            fragment.getTask(fragment.startDate)
            progressDialog.dismiss()
            alertDialog.dismiss()
            AestheticDialog.Builder(
                fragment.requireActivity(),
                DialogStyle.RAINBOW,
                DialogType.SUCCESS
            )
                .setTitle("Task Added")
                .setGravity(Gravity.CENTER)
                .setAnimation(DialogAnimation.SHRINK)
                .setMessage("Your task has been added")
                .show()
        } else {
            progressDialog.dismiss()
            Toast.makeText(fragment.requireActivity(), "Something went wrong", Toast.LENGTH_SHORT).show()
        }
    }
}
