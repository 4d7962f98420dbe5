/*
 * Click listener that dismisses the clicked dialog for any button pressed.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.DialogInterface

class DismissDialogListener : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
  }
}
