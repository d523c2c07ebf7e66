// Stand-in for com.thecode.aestheticdialogs (AestheticDialog): a plain Dialog holding two TextViews, the title and
// the message, on green (#58D68D, success) or red (#FF5252, error), placed at the given gravity. A tap closes it.
package com.thecode.aestheticdialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Only RAINBOW and TOASTER exist here, while the library's DialogStyle offers more styles.
 */
enum class DialogStyle { RAINBOW, TOASTER }

enum class DialogType { SUCCESS, ERROR }

enum class DialogAnimation { SHRINK }

class AestheticDialog private constructor() {

    class Builder(private val activity: Activity, private val style: DialogStyle, private val type: DialogType) {
        private var title = ""
        private var message = ""
        private var gravity = Gravity.CENTER
        private var animation: DialogAnimation? = null

        fun setTitle(title: String) = apply { this.title = title }
        fun setMessage(message: String) = apply { this.message = message }
        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setAnimation(animation: DialogAnimation) = apply { this.animation = animation }

        fun show(): Dialog {
            val dp = activity.resources.displayMetrics.density
            val success = type == DialogType.SUCCESS
            val textColor = if (success) Color.BLACK else Color.WHITE
            val layout = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                val pad = (16 * dp).toInt()
                setPadding(pad, pad, pad, pad)
                background = GradientDrawable().apply {
                    setColor(if (success) 0xFF58D68D.toInt() else 0xFFFF5252.toInt())
                    // Style changes nothing but the corner radius here (4dp for TOASTER, 16dp
                    // otherwise), whereas the library inflates a separate layout for each style.
                    cornerRadius = (if (style == DialogStyle.TOASTER) 4 else 16) * dp
                }
            }
            layout.addView(TextView(activity).apply {
                text = title
                textSize = 18f
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(textColor)
            })
            layout.addView(TextView(activity).apply {
                text = message
                textSize = 15f
                setTextColor(textColor)
            })
            val dialog = Dialog(activity)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(layout)
            dialog.setCanceledOnTouchOutside(true)
            layout.setOnClickListener { dialog.dismiss() }
            dialog.window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setGravity(gravity)
                setLayout((activity.resources.displayMetrics.widthPixels * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            dialog.show()
            if (animation == DialogAnimation.SHRINK) {
                layout.scaleX = 1.2f
                layout.scaleY = 1.2f
                layout.animate().scaleX(1f).scaleY(1f).setDuration(300).start()
            }
            return dialog
        }
    }
}
