/*
 * On confirm, resets the fragment to the given position. On cancel, keeps changes marked unsaved
 * and puts the type spinner back to selectedIndex.
 */
package app.listeners

import app.ui.AlertDialogs
import com.lannotor.zaldeza.android.ScheduleFragment

class ScheduleResetCallback(
    val position: Int,
    val fragment: ScheduleFragment
) : AlertDialogs.DialogCallback {
    override fun onConfirmed() {
        ScheduleFragment.resetPosition(position, fragment)
    }

    override fun onCanceled() {
        fragment.unsavedChanges = true
        fragment.binding.typeSpinner.setSelection(fragment.selectedIndex)
    }

}
