/*
 * Keeps one process-wide LifecycleRegistry, reached through instance, and moves it forward from
 * counts of activity starts and resumes. The listener's onStart raises startedCount and sends
 * ON_START only on the first start. activityResumed sends ON_RESUME on the first resume; on a
 * later resume that brings the count to 1, it removes delayedPause from handler instead.
 * a_2.register attaches lifecycle callbacks to a single activity.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Handler

/** Lifecycle owner driven by the start and resume counts of activities. */
class q0_2 : LifecycleOwner {
    override val lifecycle: Lifecycle
        get() = registry

    object a_2 {
        @JvmStatic
        fun register(activity: Activity, callback: Application.ActivityLifecycleCallbacks) {
            activity.registerActivityLifecycleCallbacks(callback)
        }
    }

    companion object {
        @JvmField
        val instance = q0_2()
    }

    /**
     * Both counts only rise in this code, and only a count reaching exactly 1 can trigger an
     * event.
     */
    var resumedCount = 0

    var startedCount = 0

    /**
     * firstResume and firstStart make ON_RESUME and ON_START go out at most once from these paths.
     */
    var firstResume = true

    var firstStart = true

    val registry: LifecycleRegistry = LifecycleRegistry(this)

    val delayedPause = androidx.activity.m_2(this, 1)

    var handler: Handler? = null

    val activityCallbacks = object : ReportFragment.ActivityInitializationListener {
        override fun onResume() {
            activityResumed()
        }
        override fun onCreate() {
        }
        override fun onStart() {
            startedCount++
            if (startedCount == 1 && firstStart) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
                firstStart = false
            }
        }
    }

    fun activityResumed() {
        resumedCount++
        if (resumedCount == 1) {
            if (firstResume) {
                registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                firstResume = false
            } else {
                // handler must be set before any such later resume, or the !! throws
                // NullPointerException.
                handler!!.removeCallbacks(delayedPause)
            }
        }
    }
}
