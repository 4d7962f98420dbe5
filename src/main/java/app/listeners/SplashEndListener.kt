/*
 * When the splash fade-out ends, makes the image visible again and starts the splash transition
 * between its stored start and end values, passing 0 as the third argument.
 */
package app.listeners

import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import com.lannotor.zaldeza.android.Splash

class SplashEndListener(@JvmField val imageView: ImageView?, @JvmField val splash: Splash) :
        Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        imageView?.visibility = View.VISIBLE

        splash.startTransition(splash.transitionStart, splash.transitionEnd, 0)
    }

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationStart(animation: Animation) {}
}
