/*
 * Animation listener that swaps ScheduleFragment's header texts when the animation starts: the
 * subtitle is hidden and the status text shown, while end and repeat do nothing.
 */
package app.listeners

import android.view.View
import android.view.animation.Animation
import com.lannotor.zaldeza.android.ScheduleFragment

class ExpandListener(val activity: ScheduleFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        activity.binding.includedBinding.subtitleText.visibility = View.GONE
        activity.binding.includedBinding.statusText.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
