/*
 * When the splash image animation ends, makes the image visible if there is one and starts the
 * next step through animateSplash with the activity's animation, its target and 0. Start and
 * repeat events are ignored.
 */
package app.listeners

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.lannotor.zaldeza.android.AutoSignInSplashActivity

class SplashImageAnimationListener(
    private val imageView: ImageView?,
    private val activity: AutoSignInSplashActivity
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        imageView?.visibility = View.VISIBLE
        activity.animateSplash(activity.splashAnimation, activity.splashTarget, 0)
    }
}
