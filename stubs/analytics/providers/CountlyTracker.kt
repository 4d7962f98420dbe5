/*
 * Stand-in for the Countly provider (see LogProvider).
 */
package analytics.providers

import android.content.Context

class CountlyTracker(val context: Context) : LogProvider("Countly")
