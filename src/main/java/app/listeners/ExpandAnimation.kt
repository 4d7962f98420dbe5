/*
 * Grows a view's height from 0 toward targetHeight as the animation runs, then leaves it at
 * WRAP_CONTENT on the last frame.
 */
package app.listeners

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView

class ExpandAnimation(val targetHeight: Int, view: TextView) : Animation() {
    val target: View = view

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        run {
            val shouldBeForClose: Boolean = interpolatedTime == 1f
            // For example, at 0.5 with targetHeight 200 the height is 100, and at 1 it becomes
            // WRAP_CONTENT.
            target.layoutParams.height = if (shouldBeForClose) ViewGroup.LayoutParams.WRAP_CONTENT else (targetHeight * interpolatedTime).toInt()
        }
        target.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
