package app.listeners

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.TextView

class ExpandCollapseAnimation(val targetHeight: Int, view: TextView) : Animation() {
    val target: View = view

    public override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // The last frame sets the height to 0; the inner check is always true at that point. Earlier
        // frames shrink the height, e.g. targetHeight 200 at 0.25 gives 200 - 50 = 150.
        val shouldBeForClose = interpolatedTime == 1f
        if (shouldBeForClose) {
            run {
                val shouldBeForClose: Boolean = interpolatedTime == 1f
                target.layoutParams.height = if (shouldBeForClose) 0 else (targetHeight * interpolatedTime).toInt()
            }
        } else {
            // Collapse
            target.layoutParams.height = targetHeight - (targetHeight * interpolatedTime).toInt()
        }
        target.requestLayout()
    }

    /**
     * Returns true because the height changes on every frame.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
