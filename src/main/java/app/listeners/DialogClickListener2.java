/*
 * Routes one dialog button click to its owner, with id fixing both the owner's type and the
 * action: refresh the member switches, confirm a callback, commit a history selection, or hand the
 * click to AuthErrorDialog. One class serves several dialogs, so the id given to the constructor
 * must match the owner's real type or the cast throws ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.SettingsManageMembersActivity;

import org.kp.mdk.kpconsumerauth.ui.AuthErrorDialog;

import app.ui.AlertDialogs;
import app.history3.HistoryFragment;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
   public final int id;
   public final Object owner;

   public DialogClickListener2(Object owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.id) {
      case 0: {
         SettingsManageMembersActivity activity = (SettingsManageMembersActivity) this.owner;
         dialog.dismiss();
         activity.updateSwitchStates();
         break;
      }
      case 1: {
         AlertDialogs.DialogCallback callback = (AlertDialogs.DialogCallback) this.owner;
         // Uses cancel rather than dismiss, so the dialog's cancel handling also runs; a null
         // owner still casts and simply skips the callback.
         dialog.cancel();
         if (callback != null) {
            callback.onConfirmed();
         }
         break;
      }
      case 2: {
         AlertDialogs.OkCallback callback = (AlertDialogs.OkCallback) this.owner;
         dialog.cancel();
         if (callback != null) {
            callback.onConfirmed();
         }
         break;
      }
      case 3: {
         HistoryFragment fragment = (HistoryFragment) this.owner;
         dialog.dismiss();
         fragment.currentSelection = fragment.pendingSelection;
         break;
      }
      default:
         AuthErrorDialog.onDismissAndCancelTokenError((AuthErrorDialog)this.owner, dialog, which);
      }

   }
}
