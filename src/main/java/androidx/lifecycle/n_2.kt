/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so a subclass
 * overrides only the callbacks it needs and every other activity event is ignored.
 */
package androidx.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The default implementation that provides empty implementations for the interface. */
open class n_2 : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(
        activity: Activity,
        savedInstanceState: Bundle?
    ) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(
        activity: Activity,
        outState: Bundle
    ) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
