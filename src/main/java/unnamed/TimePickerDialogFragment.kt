package unnamed

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A time picker preset to now. onPicked gets the hour (0-23), the minute and today at that hour
 * and minute in millis, with seconds and millis 0.
 */
class TimePickerDialogFragment(
    private val onPicked: (hour: Int, minute: Int, timeMillis: Long) -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val calendar = Calendar.getInstance()
        return TimePickerDialog(
            requireActivity(),
            { _, hour, minute ->
                val picked = Calendar.getInstance()
                picked.set(Calendar.HOUR_OF_DAY, hour)
                picked.set(Calendar.MINUTE, minute)
                picked.set(Calendar.SECOND, 0)
                picked.set(Calendar.MILLISECOND, 0)
                onPicked(hour, minute, picked.timeInMillis)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(requireActivity())
        )
    }
}
