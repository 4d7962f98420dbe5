/*
 * When the loading animation starts, shows the subtitle and hides the status line on the
 * ScheduleFragment's included layout; end and repeat events do nothing.
 */
package app.listeners

import android.view.View
import android.view.animation.Animation
import com.lannotor.zaldeza.android.ScheduleFragment

class LoadingAnimationListener(@JvmField val host: ScheduleFragment) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) { }


    override fun onAnimationRepeat(animation: Animation) { }

    override fun onAnimationStart(animation: Animation) {
        host.binding.includedBinding.subtitleText.visibility = View.VISIBLE
        host.binding.includedBinding.statusText.visibility = View.GONE
    }
}
