/*
 * Passes a dialog's answer to SettingsManageMembersActivity: confirming saves the changes and
 * cancelling finishes the screen.
 */
package app.listeners

import com.lannotor.zaldeza.android.SettingsManageMembersActivity
import app.ui.AlertDialogs

class ManageMembersCallback(@JvmField val activity: SettingsManageMembersActivity) :
        AlertDialogs.DialogCallback {

    override fun onConfirmed() {
        activity.saveChanges()
    }

    override fun onCanceled() {
        activity.finish()
    }
}
