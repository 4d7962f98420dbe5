/*
 * Tracks whether the app's UI is in the foreground or the background and tells registered
 * listeners about each change. A resumed activity moves the state to active and is kept as the
 * current activity. onTrimMemory at TRIM_MEMORY_UI_HIDDEN or higher moves it to background. Both
 * paths go through setState, the only place that changes state and notifies listeners. The
 * application, activity and context are held through weak references, so the tracker does not keep
 * them alive.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.adobe.marketing.mobile.h_2
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private const val STATE_ACTIVE = 1
    private const val STATE_BACKGROUND = 2
    private const val STATE_NONE = 3

    @Volatile @JvmField var applicationRef: WeakReference<Application>? = null
    @Volatile @JvmField var activityRef: WeakReference<Activity>? = null
    @Volatile @JvmField var contextRef: WeakReference<Context>? = null
    @JvmField var adobeTracker: h_2? = null
    /**
     * The state starts as STATE_NONE, so the first resume always counts as a change and fires
     * onForeground.
     */
    @Volatile @JvmField var state: Int = STATE_NONE
    /**
     * A concurrent queue lets listeners be added or removed while setState is iterating, without a
     * ConcurrentModificationException.
     */
    @JvmField val listeners = ConcurrentLinkedQueue<ActivityStateListener>()
    val application: Application? get() = this.applicationRef?.get()
    val context: Context? get() = this.contextRef?.get()
    val activity: Activity? get() = this.activityRef?.get()

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onLowMemory() = Unit
    override fun onConfigurationChanged(newConfig: Configuration) = Unit

    override fun onActivityResumed(activity: Activity) {
        setState(STATE_ACTIVE)
        if (adobeTracker != null) {
            h_2.a(activity)
        }
        // This runs after setState, so listeners handling onForeground still see the previously
        // resumed activity through activity.
        this.activityRef = WeakReference(activity)
    }

    // Notifies the listeners only when the state actually changes.
    fun setState(state: Int) {
        // Repeated resumes or repeated trim callbacks in the same state return here without
        // notifying anyone.
        if (this.state == state) return
        this.state = state

        for (listener in listeners) {
            // STATE_NONE has no branch, so setting it updates the field but notifies no listener.
            when (this.state) {
                STATE_ACTIVE -> listener.onForeground()
                STATE_BACKGROUND -> listener.onBackground()
             }

        }
    }
    override fun onTrimMemory(level: Int) {
        // Lower trim levels are ignored, so they never mark the app as backgrounded.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            setState(STATE_BACKGROUND)
        }
    }
}
