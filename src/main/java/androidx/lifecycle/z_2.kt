/*
 * Holds a shared AtomicBoolean flag, starting false, and a class that calls
 * ReportFragment.injectIfNeededIn for each created activity.
 */
package androidx.lifecycle

import android.app.Activity
import android.os.Bundle

import java.util.concurrent.atomic.AtomicBoolean

internal object z_2 {

    @JvmField
    val initialized = AtomicBoolean(false)

    internal class a_2 : n_2() {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            ReportFragment.injectIfNeededIn(activity)
        }
    }
}
