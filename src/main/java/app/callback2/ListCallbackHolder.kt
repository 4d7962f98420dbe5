/*
 * Keeps a ListCallback together with the given activity, held only as a Context.
 */
package app.callback2

import android.content.Context
import androidx.fragment.app.FragmentActivity

class ListCallbackHolder(activity: FragmentActivity, val callback: ListCallback) {
    val context: Context = activity
}
