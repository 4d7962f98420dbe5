/*
 * Applies a finished refill-reminder load to RefillFragment. The list held in a Ref.ObjectRef gets
 * a new RefillReminderAdapter, which is bound to the recycler view. The create button and the
 * options menu are then refreshed to match. The non-empty and empty branches differ only in the
 * extra UI work they do.
 */
package app.async

import android.os.Handler
import android.os.Looper
import android.view.View
import app.refill.RefillFragment
import app.refill.RefillReminderAdapter
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder
import kotlin.jvm.internal.Ref

/**
 * Runs the job picked by taskId (1: show the loaded refill reminders). target and payload are cast
 * to that job's types, so a mismatched pair throws ClassCastException.
 */
class DeferredTask(val taskId: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            1 -> {
                val result = target as Ref.ObjectRef<*>
                val fragment = payload as RefillFragment
                val requestCode = RefillFragment.REQUEST_CODE
                // Only a non-empty list registers the fragment as item-click and selection
                // listener. In that case the create button is shown only when the fragment is not
                // in selectable mode.
                if ((result.element as Collection<*>).isNotEmpty()) {
                    fragment.adapter = RefillReminderAdapter(fragment.mContext, result.element as MutableList<RefillReminder>, fragment.selectable)
                    fragment.mRefillRemindersRecyclerView.setAdapter(fragment.adapter)
                    fragment.adapter?.itemClickListener = fragment
                    fragment.adapter?.selectionListener = fragment
                    if (!fragment.selectable) fragment.mCreateRefillReminder.setVisibility(View.VISIBLE) else fragment.mCreateRefillReminder.setVisibility(View.GONE)
                    // The menu is invalidated on the main looper 500 ms later rather than at once.
                    Handler(Looper.getMainLooper()).postDelayed({ fragment.mContext.invalidateOptionsMenu() }, 500)
                } else {
                    // An empty list still gets an adapter, so the recycler view drops any old
                    // rows. The menu is re-prepared only when the fragment holds one, and the
                    // create button is shown.
                    fragment.adapter = RefillReminderAdapter(fragment.mContext, result.element as MutableList<RefillReminder>, fragment.selectable)
                    fragment.mRefillRemindersRecyclerView.setAdapter(fragment.adapter)
                    if (fragment.menu != null) {
                        fragment.onPrepareOptionsMenu(fragment.menu!!)
                    }
                    fragment.mCreateRefillReminder.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
