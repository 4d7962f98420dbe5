package app.analytics

import analytics.KPAnalyticsError
import analytics.factory.ProviderSettings
import analytics.providers.AnalyticsProvider
import analytics.providers.CountlyTracker
import analytics.providers.DynatraceTracker
import analytics.providers.GoogleAnalyticsTracker
import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.accessibility.AccessibilityManager
import f3.p_2
import f3.y_2
import java.net.MalformedURLException
import java.util.Arrays

/**
 *
 * This class controls the behavior of analytics enabled by the Application lifecycle callbacks.
 *
 */
class AnalyticsTracker() : Application.ActivityLifecycleCallbacks {

    /**
     * VIEW is the default in trackEventWithDefaults; reportError always sends ERROR.
     */
    enum class EventType {
        VIEW,
        TAP,
        ERROR,
        OTHERS
    }

    var dynatraceController: DynatraceTracker? = null

    init {
        // Each construction replaces the shared providers set with an empty one, dropping any
        // providers already added.
        providers = LinkedHashSet()
    }

    var providerTypes: MutableList<String> = ArrayList()
    val settings = ProviderSettings()

    val timers: MutableMap<String, Any?> = mutableMapOf()

    object AnalyticsHelper {

        // Only the first DynatraceTracker matters; returns a fresh ID with its timing, or null
        // after logging when none is registered.
        fun getDynatraceTiming(): Pair<String, y_2>? {
            for (tracker in providers) {
                if (tracker is DynatraceTracker) {
                    val uuid = p_2.c()
                    val timing = y_2(uuid)
                    return Pair(uuid, timing)
                }
            }
            Log.e(TAG, "KPDynatrace provider not initialized")
            return null
        }

        // Creates the shared instance on the first call; later calls return the same object.
        fun getInstance(): AnalyticsTracker? {
            if (instance == null) {
                instance = AnalyticsTracker()
            }
            return instance
        }

        fun stopWebRequestTiming(timing: y_2, requestUri: String, statusCode: Int,
                                 succeeded: Boolean) {
            for (tracker in providers) {
                if (tracker is DynatraceTracker) {
                    val dynatraceTracker = tracker.tracker
                    try {
                        // A MalformedURLException from requestUri is logged and swallowed; only
                        // the first DynatraceTracker gets the timing.
                        timing.b(statusCode, requestUri,
                            if (succeeded) "WEB REQUEST SUCCEEDED" else "WEB REQUEST FAILED")
                    } catch (e : MalformedURLException) {
                        Log.v(dynatraceTracker.tag, "Unable to complete stopWebRequestTiming")
                    }
                    return
                }
            }
            Log.e(TAG, "KPDynatraceProvider not initialized")
        }

        // Java gets one overload per trailing default; the activity and package defaults are read
        // at call time, not at declaration.
        @JvmOverloads
        fun trackEventWithDefaults(eventName: String, table: HashMap<String, String>? = null,
                                   eventType: EventType = EventType.VIEW,
                                   activityName: String = currentActivityName,
                                   packageName: String = currentPackageName) {
            trackEvent(eventName, table, eventType, activityName, packageName)
        }

        fun trackEvent(eventName: String?, table: Map<String, String>?,
                       eventType: EventType,
                       activityName: String?,
                       packageName: String?) {
            // Fans out to every provider in insertion order; an empty set sends nothing.
            for (tracker in providers) {
                tracker.trackEvent(eventName, table, eventType, activityName, packageName)
            }
        }

        fun reportError(error: KPAnalyticsError) {
            for (tracker in providers) {
                tracker.trackError(error, null, EventType.ERROR)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Recorded first so events sent during setup carry this activity.
        currentActivityName = activity.javaClass.simpleName
        currentPackageName = activity.packageName

        // Setup runs only while no providers exist and an instance is present; with no instance
        // nothing is built and the loop below sees an empty set.
        if (providers.isEmpty()) {
            val current = instance
            if (current != null) {
                // Names come from the provider_names array resource; a missing array or package
                // leaves the list empty.
                if (current.providerTypes.isEmpty()) {
                    val tracker = helper.getInstance()
                    if (tracker != null) {
                        val applicationContext = activity.applicationContext
                        var types: List<String> = ArrayList()

                        val packageName = applicationContext.packageName
                        if (packageName != null) {
                            try {
                                val resources = applicationContext.packageManager
                                    .getResourcesForApplication(packageName)
                                val resId = resources.getIdentifier("provider_names", "array", packageName)

                                types = if (resId != 0) {
                                    Arrays.asList(*resources.getStringArray(resId))
                                } else {
                                    Log.e(TAG, "Unable to find provider_names from application's strings.xml")
                                    ArrayList()
                                }
                            } catch (nfe: PackageManager.NameNotFoundException) {
                                Log.e(TAG, "Unable to find resources from application", nfe)
                            }
                        }

                        tracker.providerTypes = types as MutableList<String>
                    }
                }


                // Names match case-insensitively, and only "countly" and "google" create a
                // provider; any other name is skipped.
                for (type in current.providerTypes) {
                    var provider: AnalyticsProvider? = null

                    try {
                        when {
                            "countly".equals(type, ignoreCase = true) -> {
                                provider = CountlyTracker(activity.applicationContext)
                            }
                            "google".equals(type, ignoreCase = true) -> {
                                provider = GoogleAnalyticsTracker(activity.applicationContext)
                            }
                        }
                    } catch (npe: NullPointerException){
                        // A NullPointerException skips only this provider; the remaining names are
                        // still tried.
                        Log.e("a", "Unable to create new provider: $type", npe)
                    }

                    if (provider != null) {
                        providers.add(provider)
                    }
                }


                if (activity.applicationContext != null) {
                    val context = activity.applicationContext
                    val accessibilityTable = HashMap<String, String>()

                    val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

                    val serviceList = am.installedAccessibilityServiceList

                    for (info in serviceList) {
                        val id = info.id

                        var enabled = false

                        // The enabled list is queried again for each installed service;
                        // FEEDBACK_ALL_MASK covers every feedback type.
                        val enabledServiceList = (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                            .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)

                        for (serviceInfo in enabledServiceList) {
                            if (id == serviceInfo.id) {
                                enabled = true
                                break
                            }
                        }

                        if (enabled) {
                            // Example: "com.example.app/.ReaderService" splits into two parts, so
                            // the key is "ReaderService"; an ID without "/." is used whole.
                            val values = info.id.split("/.")

                            if (values.size > 1) {
                                // Want the service name
                                accessibilityTable[info.id.split("/.")[1]] = "Accessibility Service On"
                            } else {
                                accessibilityTable[info.id] = "Accessibility Service On"
                            }

                            Log.i(TAG + " Accessibility Service", if(info.id != null) info.id else "msg not provided")
                        }
                    }

                    // Sent only when at least one service is enabled, after providers were added
                    // so they receive it.
                    if (!accessibilityTable.isEmpty()) {
                        helper.trackEventWithDefaults("Accessibility Services", accessibilityTable)
                    }
                }
            }
        }

        // Runs on every activity creation, not just the one that triggered setup.
        for (tracker in providers) {
            tracker.onCreate(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityName = activity.javaClass.simpleName
        currentPackageName = activity.packageName

        for (tracker in providers) {
            tracker.onResume(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) {
        for (tracker in providers) {
            // Pause and stop pass no activity to providers.
            tracker.onPause()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        for (tracker in providers) {
            tracker.stop()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        // Started and resumed also refresh the current names, keeping them on the foreground
        // activity.
        currentActivityName = activity.javaClass.simpleName
        currentPackageName = activity.packageName

        for (tracker in providers) {
            tracker.onStart(activity)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmStatic
        val helper: AnalyticsHelper = AnalyticsHelper

        var enabled = false

        var instance : AnalyticsTracker? = null

        var providers: LinkedHashSet<AnalyticsProvider> = LinkedHashSet()

        var currentActivityName: String = ""
        var currentPackageName: String = ""

        @JvmStatic
        private val TAG = AnalyticsHelper::class.java.simpleName

        @JvmStatic
        fun getAppString(context: Context, stringId: String) : String {
            // Returns an empty string when the package name is null, the resource is missing, or
            // the package is not found.
            return context.packageName?.let {
                try {
                    val resources = context.packageManager
                        .getResourcesForApplication(it)
                    val resId = resources.getIdentifier(stringId, "string", it)

                    if (resId != 0) {
                        resources.getString(resId)
                    } else {
                        Log.e(TAG, "Unable to find $stringId from application's strings.xml")

                        ""
                    }
                } catch (nfe: PackageManager.NameNotFoundException) {
                    Log.e(TAG, "Unable to find resource package from application's strings.xml",
                            nfe)
                    ""
                }

            } ?: ""
        }
    }
}
