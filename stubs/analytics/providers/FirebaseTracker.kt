/*
 * Stand-in for the Firebase Analytics provider (see LogProvider).
 */
package analytics.providers

import android.content.Context

class FirebaseTracker(val context: Context) : LogProvider("Firebase")
