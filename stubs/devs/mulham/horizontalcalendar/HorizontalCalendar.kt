// Stand-in for devs.mulham.horizontalcalendar.HorizontalCalendar: fills the HorizontalCalendarView with every day
// of the range (today selected at start). Tapping a day, goToday and selectDate select it, scroll to it and tell
// the listener (midnight of that day, local time, and its position); a date outside the range is ignored.
package devs.mulham.horizontalcalendar

import android.view.View
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener
import java.util.Calendar

class HorizontalCalendar private constructor(
    private val view: HorizontalCalendarView,
    private val days: List<Calendar>,
    perScreen: Int
) {
    private var listener: HorizontalCalendarListener? = null

    init {
        // Only taps reach the listener; no long-click or scroll events are sent, unlike the
        // library, whose listener also gets onCalendarScroll and onDateLongClicked.
        view.setDays(days, perScreen) { select(it, false) }
        val today = positionOf(Calendar.getInstance())
        if (today >= 0) view.select(today, true)
    }

    fun setCalendarListener(listener: HorizontalCalendarListener) {
        this.listener = listener
    }

    fun goToday(immediate: Boolean) = selectDate(Calendar.getInstance(), immediate)

    fun selectDate(date: Calendar, immediate: Boolean) {
        val position = positionOf(date)
        if (position >= 0) select(position, immediate)
    }

    private fun select(position: Int, immediate: Boolean) {
        view.select(position, immediate)
        listener?.onDateSelected(days[position].clone() as Calendar, position)
    }

    private fun positionOf(date: Calendar) = days.indexOfFirst {
        it.get(Calendar.YEAR) == date.get(Calendar.YEAR) && it.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR)
    }

    class Builder(private val rootView: View, private val viewId: Int) {
        private var start = Calendar.getInstance()
        private var end = Calendar.getInstance()
        private var perScreen = 5

        fun range(start: Calendar, end: Calendar) = apply {
            this.start = start
            this.end = end
        }

        fun datesNumberOnScreen(n: Int) = apply { perScreen = n }

        fun build(): HorizontalCalendar {
            val days = ArrayList<Calendar>()
            val day = (start.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            while (!day.after(end)) {
                days.add(day.clone() as Calendar)
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            return HorizontalCalendar(rootView.findViewById(viewId), days, perScreen)
        }
    }
}
