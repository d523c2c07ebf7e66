// Stand-in for render.animations (Render, Bounce, Attention): Render runs the AnimatorSet it is given; Bounce.In
// drops the view in from below with a bounce, Attention.Wobble shakes it sideways with a small rotation.
package render.animations

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.BounceInterpolator

class Render(private val context: Context) {
    private var animation: AnimatorSet? = null

    fun setAnimation(animation: AnimatorSet) {
        this.animation = animation
    }

    fun start() {
        animation?.start()
    }
}

object Bounce {
    fun In(view: View): AnimatorSet = AnimatorSet().apply {
        val from = 200 * view.resources.displayMetrics.density
        playTogether(
            ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, 0f).apply { interpolator = BounceInterpolator() },
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_X, 0.3f, 1f),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.3f, 1f)
        )
        duration = 1000
    }
}

object Attention {
    fun Wobble(view: View): AnimatorSet = AnimatorSet().apply {
        val d = 25 * view.resources.displayMetrics.density
        playTogether(
            ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, -d, 0.8f * d, -0.6f * d, 0.4f * d, -0.2f * d, 0f),
            ObjectAnimator.ofFloat(view, View.ROTATION, 0f, -5f, 3f, -3f, 2f, -1f, 0f)
        )
        duration = 1000
    }
}
