package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * A yes/no alert: the positive button runs onPositive and closes the dialog, the negative button
 * only closes it. The constructor arguments are not saved, so it is not recreated after process
 * death.
 */
class CustomAlertDialog(
    private val iconRes: Int,
    private val title: String,
    private val message: String,
    private val positiveText: String,
    private val negativeText: String,
    private val onPositive: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setIcon(iconRes)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ ->
                onPositive()
                dismiss()
            }
            .setNegativeButton(negativeText) { _, _ ->
                dismiss()
            }
            .create()
    }
}
