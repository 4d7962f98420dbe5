/*
 * Forwards a dismiss-button click, with its dialog and button index unchanged, to the static
 * onDismissButtonClicked of SessionController$showDialogWithSignInButtonForBiometrics$1$1.
 */
package org.kp.mdk.kpconsumerauth.controller;

import android.content.DialogInterface;

public final class BiometricCancelClickListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		SessionController$showDialogWithSignInButtonForBiometrics$1$1.onDismissButtonClicked(dialogInterface, i);
	}
}
