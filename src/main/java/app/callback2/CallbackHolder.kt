/*
 * Keeps a ResultCallback together with the given activity, held only as a Context.
 */
package app.callback2

import android.content.Context
import androidx.fragment.app.FragmentActivity

class CallbackHolder(activity: FragmentActivity, val callback: ResultCallback) {
    val context: Context = activity
}
