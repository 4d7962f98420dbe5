/*
 * Shows an AuthDialog with the given title and message on the main thread, hosted by a newly
 * started session activity.
 */
package org.kp.mdk.kpconsumerauth.controller

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback
import org.kp.mdk.kpconsumerauth.ui.AuthDialog

internal class ShowDialogAction(
    private val title: String,
    private val message: String,
    private val dialogDismissCallback: DialogDismissedCallback?
) : () -> Unit {
    override fun invoke() {
        CoroutineScope(Dispatchers.Main).launch {
            // The new activity is stored in SessionController before the dialog is built on it, so
            // other code that reads SessionController.activity reaches the same host.
            SessionController.activity = SessionController.startActivity()
            AuthDialog(SessionController.activity, title, message, dialogDismissCallback).buildDialog().show()
        }
    }
}
