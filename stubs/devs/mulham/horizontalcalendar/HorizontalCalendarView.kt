// Stand-in for devs.mulham.horizontalcalendar.HorizontalCalendarView: the strip placed in the layout. It scrolls
// one clickable TextView per day ("15\nMon", content description "15 March, 2025"), n days to its width; the
// selected day is white on purple. HorizontalCalendar fills and drives it.
package devs.mulham.horizontalcalendar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * This strip is a LinearLayout around a HorizontalScrollView, while the library's
 * HorizontalCalendarView is a RecyclerView, so RecyclerView methods cannot be called on it.
 */
class HorizontalCalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val scroll = HorizontalScrollView(context).apply { isHorizontalScrollBarEnabled = false }
    private val row = LinearLayout(context)
    private val dp = resources.displayMetrics.density
    private var perScreen = 5
    private var target: View? = null
    private var smooth = false
    private var pending = false

    init {
        scroll.addView(row, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(scroll, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    internal fun setDays(days: List<Calendar>, perScreen: Int, onTap: (Int) -> Unit) {
        this.perScreen = perScreen
        row.removeAllViews()
        val weekday = SimpleDateFormat("EEE", Locale.ENGLISH)
        val full = SimpleDateFormat("d MMMM, yyyy", Locale.ENGLISH)
        days.forEachIndexed { i, day ->
            val num = day.get(Calendar.DAY_OF_MONTH).toString()
            // Cells show only the day number and the weekday; by default the library also shows
            // the month name above them.
            val label = SpannableString(num + "\n" + weekday.format(day.time))
            label.setSpan(RelativeSizeSpan(1.5f), 0, num.length, 0)
            row.addView(TextView(context).apply {
                text = label
                gravity = Gravity.CENTER
                setPadding(0, (8 * dp).toInt(), 0, (8 * dp).toInt())
                contentDescription = full.format(day.time)
                setOnClickListener { onTap(i) }
            }, LayoutParams((64 * dp).toInt(), LayoutParams.WRAP_CONTENT))
        }
    }

    internal fun select(position: Int, immediate: Boolean) {
        for (i in 0 until row.childCount) {
            val cell = row.getChildAt(i) as TextView
            val on = i == position
            cell.setTextColor(if (on) Color.WHITE else 0xFF333333.toInt())
            cell.background = if (on) GradientDrawable().apply {
                setColor(0xFF953FFF.toInt())
                cornerRadius = 12 * dp
            } else null
        }
        target = row.getChildAt(position)
        smooth = !immediate
        if (isLaidOut && !isLayoutRequested) scrollToTarget() else pending = true
    }

    private fun scrollToTarget() {
        val cell = target ?: return
        val x = cell.left + cell.width / 2 - scroll.width / 2
        if (smooth) scroll.smoothScrollTo(x, 0) else scroll.scrollTo(x, 0)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val total = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && total > 0) {
            for (i in 0 until row.childCount) row.getChildAt(i).layoutParams.width = total / perScreen
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (pending) {
            pending = false
            smooth = false
            scrollToTarget()
        }
    }
}
