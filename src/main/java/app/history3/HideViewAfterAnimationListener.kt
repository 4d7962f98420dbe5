package app.history3

import android.view.View
import android.view.animation.Animation
import androidx.coordinatorlayout.widget.CoordinatorLayout
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Animation listener that makes the layout visible when the animation ends
 * and clears the history medication changed flag
 *
 * @param layout CoordinatorLayout object
 */
class HideViewAfterAnimationListener(layout: CoordinatorLayout) :
    Animation.AnimationListener {
    val targetView: View = layout

    override fun onAnimationStart(animation: Animation) {}

    /**
     * When the animation ends, the view is shown, not hidden, and the history-changed flag is
     * reset.
     */
    override fun onAnimationEnd(animation: Animation) {
        targetView.visibility = View.VISIBLE
        RunTimeData.getInstance().setHistoryMedChanged(false)
    }

    override fun onAnimationRepeat(animation: Animation) {}

}
