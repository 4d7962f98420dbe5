/*
 * Shows the given DialogFragment on a newly started session activity on the main thread. When the
 * dialog is dismissed, it notifies the caller and finishes that activity.
 */
package org.kp.mdk.kpconsumerauth.controller

import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback

internal class ShowDialogFragmentAction(
    private val dialogFragment: DialogFragment,
    private val dialogDismissCallback: DialogDismissedCallback?
    ) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            SessionController.activity = SessionController.startActivity()
            dialogFragment.show(SessionController.activity.supportFragmentManager, "dialogFragment")
            SessionController.activity.supportFragmentManager.apply {
                // This runs the show transaction at once so that dialogFragment.dialog exists for
                // the listener below. Otherwise dialog could still be null and no dismiss listener
                // would be set.
                executePendingTransactions()
            }
            (dialogFragment.dialog)?.setOnDismissListener {
                dialogDismissCallback?.dialogHasBeenDismissed()
                // This finishes whichever activity SessionController holds when the dialog is
                // dismissed.
                SessionController.activity.finish()
            }
        }
    }
}
