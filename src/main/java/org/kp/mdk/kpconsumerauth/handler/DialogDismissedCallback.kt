/*
 * A listener implements this interface to be told that a dialog has been dismissed.
 */
package org.kp.mdk.kpconsumerauth.handler

interface DialogDismissedCallback {
    fun dialogHasBeenDismissed()
}
