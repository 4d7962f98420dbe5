/*
 * When the logo animation ends, shows the logo and then either chains a fade-out or finishes the
 * splash. The choice rests on the activity's animationCount, which this class never changes.
 */
package app.listeners

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import com.lannotor.zaldeza.android.AutoSignInSplashActivity

class SplashAnimationListener(
    val logoView: ImageView?,
    val activity: AutoSignInSplashActivity
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        logoView?.setVisibility(View.VISIBLE)
        // Below 2, the logo fades from full to zero alpha over 500 ms after a 1 s wait.
        // SplashImageAnimationListener handles its end.
        if (activity.animationCount < 2) {
            val alphaAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
            alphaAnimation.setInterpolator(AccelerateInterpolator())
            alphaAnimation.setStartOffset(1000L)
            alphaAnimation.setDuration(500L)
            alphaAnimation.setAnimationListener(SplashImageAnimationListener(logoView, activity))
            logoView?.startAnimation(alphaAnimation)
        } else {
            // The finished flag is set before proceed and showNext run.
            activity.animationFinished = true
            activity.proceed(true)
            activity.showNext()
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}

}
