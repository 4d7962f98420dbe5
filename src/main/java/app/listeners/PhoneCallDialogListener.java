/*
 * Handles a dialog button that places a phone call. It dismisses the dialog, builds an ACTION_CALL
 * intent for the number and starts it only when the CALL_PHONE permission check passes, with
 * request code 106.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lannotor.zaldeza.android.PrivacyAndTC;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.dialogs.AppActions;

public final class PhoneCallDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final String phoneNumber;
    public final Context context;

    public PhoneCallDialogListener(Context context, int actionId, String phoneNumber) {
        this.actionId = actionId;
        this.phoneNumber = phoneNumber;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (actionId == 0) {
            dialog.dismiss();
            Intent intent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:".concat(phoneNumber.replace("-", ""))));
            if (AppActions.checkOrRequestPermission(context, 106, "android.permission.CALL_PHONE")) {
                context.startActivity(intent);
            }
        } else {
            // Any actionId other than 0 needs a PrivacyAndTC context, and that branch also stores
            // the number in RunTimeData before the permission check.
            Context privacyAndTC = (PrivacyAndTC) context;
            dialog.dismiss();
            Intent intent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + (phoneNumber != null ? phoneNumber.replace("-", "") : null)));
            RunTimeData.getInstance().setRunTimePhoneNumber(phoneNumber);
            if (AppActions.checkOrRequestPermission(privacyAndTC, 106, "android.permission.CALL_PHONE")) {
                privacyAndTC.startActivity(intent);
            }
        }

    }

}
