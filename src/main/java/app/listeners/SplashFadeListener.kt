/*
 * Decides what happens after a splash image animation ends, using the Splash's animation count and
 * its readiness flag. Below two animations it either goes to the next screen or chains a fade-out
 * whose end SplashEndListener handles. From two onward it marks the animation finished and then
 * either moves on or finishes the splash.
 */
package app.listeners

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import com.lannotor.zaldeza.android.Splash

class SplashFadeListener(@JvmField val imageView: ImageView?, @JvmField val splash: Splash) :
        Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {

        imageView?.visibility = View.VISIBLE

        // For example, with animationCount 1 and readyToProceed false, the fade-out runs and the
        // transition starts about 1.5 s later.
        if (splash.animationCount < 2) {
            if (splash.readyToProceed) {
                splash.animationFinished = true
                splash.goToNextScreen()
            } else {
                // Fade the image out, then start the transition.

                val anim = AlphaAnimation(1f, 0f)
                anim.interpolator = AccelerateInterpolator()
                // A 1000 ms wait plus a 500 ms fade gives the roughly 1.5 s before
                // SplashEndListener runs.
                anim.startOffset = 1000L
                anim.duration = 500L
                anim.setAnimationListener(SplashEndListener(imageView, splash))

                imageView?.startAnimation(anim)
            }
        } else {
            splash.animationFinished = true
            if (splash.readyToProceed) {
                splash.goToNextScreen()
            } else {
                splash.finishSplash()
            }
        }
    }


    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {}
}
