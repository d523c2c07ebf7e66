// Stand-in for devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener: told which day the strip selected
// (midnight of that day, local time) and its position in the range.
package devs.mulham.horizontalcalendar.utils

import java.util.Calendar

abstract class HorizontalCalendarListener {
    abstract fun onDateSelected(date: Calendar?, position: Int)
}
