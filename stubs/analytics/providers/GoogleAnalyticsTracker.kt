/*
 * Stand-in for the Google Analytics provider (see LogProvider).
 */
package analytics.providers

import android.content.Context

class GoogleAnalyticsTracker(val context: Context) : LogProvider("GoogleAnalytics")
