// Stand-in for io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip: a PopupWindow by the anchor (gravity
// END/RIGHT: to its right with the arrow pointing left; otherwise below it with the arrow pointing up) holding a
// triangle in the arrow colour and a TextView with the text in the text colour on the background colour.
// animated fades it in; transparentOverlay(false) dims the screen behind it. A tap on it or outside closes it.
package io.github.douglasjunior.androidSimpleTooltip

import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.PathShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class SimpleTooltip private constructor(private val b: Builder) {

    fun show() {
        val anchor = b.anchor ?: return
        val ctx = b.context
        val dp = ctx.resources.displayMetrics.density
        // Only END and RIGHT place the tooltip beside the anchor. START, LEFT, TOP and any other
        // gravity all put it below, unlike the library, which can also place it above or to the
        // left.
        val beside = b.gravity == Gravity.END || b.gravity == Gravity.RIGHT
        val arrowPath = Path().apply {
            if (beside) {
                moveTo(1f, 0f); lineTo(0f, 0.5f); lineTo(1f, 1f)
            } else {
                moveTo(0f, 1f); lineTo(0.5f, 0f); lineTo(1f, 1f)
            }
            close()
        }
        val arrow = View(ctx).apply {
            background = ShapeDrawable(PathShape(arrowPath, 1f, 1f)).apply { paint.color = b.arrowColor }
        }
        val textView = TextView(ctx).apply {
            text = b.text
            setTextColor(b.textColor)
            maxWidth = (ctx.resources.displayMetrics.widthPixels * 0.6).toInt()
            setPadding((12 * dp).toInt(), (8 * dp).toInt(), (12 * dp).toInt(), (8 * dp).toInt())
            background = GradientDrawable().apply {
                setColor(b.backgroundColor)
                cornerRadius = 8 * dp
            }
        }
        val content = LinearLayout(ctx).apply {
            orientation = if (beside) LinearLayout.HORIZONTAL else LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val (w, h) = if (beside) 8 * dp to 14 * dp else 14 * dp to 8 * dp
            addView(arrow, LinearLayout.LayoutParams(w.toInt(), h.toInt()))
            addView(textView)
        }
        val popup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        content.setOnClickListener { popup.dismiss() }
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        if (beside) {
            popup.showAsDropDown(anchor, anchor.width, -(anchor.height + content.measuredHeight) / 2)
        } else {
            popup.showAsDropDown(anchor, (anchor.width - content.measuredWidth) / 2, 0)
        }
        // Here animated is a single fade-in, while in the library it keeps the tooltip moving back
        // and forth as long as it is shown.
        if (b.animated) {
            content.alpha = 0f
            content.animate().alpha(1f).setDuration(250).start()
        }
        // The whole screen is dimmed evenly here, while the library's overlay leaves a highlighted
        // cut-out around the anchor.
        if (!b.transparentOverlay) {
            val root = content.rootView
            (root.layoutParams as? WindowManager.LayoutParams)?.let {
                it.flags = it.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                it.dimAmount = 0.3f
                (ctx.getSystemService(Context.WINDOW_SERVICE) as WindowManager).updateViewLayout(root, it)
            }
        }
    }

    class Builder(internal val context: Context) {
        internal var anchor: View? = null
        internal var text: CharSequence = ""
        internal var backgroundColor = Color.BLACK
        internal var arrowColor = Color.BLACK
        internal var textColor = Color.WHITE
        internal var gravity = Gravity.BOTTOM
        internal var animated = false
        internal var transparentOverlay = true

        fun anchorView(anchorView: View) = apply { anchor = anchorView }
        fun text(text: CharSequence) = apply { this.text = text }
        fun backgroundColor(color: Int) = apply { backgroundColor = color }
        fun arrowColor(color: Int) = apply { arrowColor = color }
        fun textColor(color: Int) = apply { textColor = color }
        fun gravity(gravity: Int) = apply { this.gravity = gravity }
        fun animated(animated: Boolean) = apply { this.animated = animated }
        fun transparentOverlay(transparentOverlay: Boolean) = apply { this.transparentOverlay = transparentOverlay }
        fun build() = SimpleTooltip(this)
    }
}
