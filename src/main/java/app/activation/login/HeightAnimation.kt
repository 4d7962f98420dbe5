/*
 * Animates a view group's height from zero up to targetHeight, setting the layout height and
 * asking for a new layout on each frame.
 */
package app.activation.login

import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

internal class HeightAnimation(private val targetHeight: Int, private val view: ViewGroup) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val newHeight: Int =
            if (interpolatedTime == 1f) {
                // On the final frame the height becomes WRAP_CONTENT, so the end size follows the
                // content rather than targetHeight.
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (targetHeight * interpolatedTime).toInt()
            }
        view.layoutParams.height = newHeight
        view.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
