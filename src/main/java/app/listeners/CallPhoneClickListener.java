/*
 * Handles a dialog button by dismissing the dialog, storing the number on the shared
 * PhoneCallHelper singleton and starting a direct call to it when CALL_PHONE is already granted.
 * When the permission is missing, it requests the permission and starts no call.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import i8.PhoneCallHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CallPhoneClickListener
implements DialogInterface.OnClickListener {
    public final String phoneNumber;
    public final Context context;

    public CallPhoneClickListener(Context context, String phoneNumber) {
        this.phoneNumber = phoneNumber;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String phoneNumber = this.phoneNumber;
        Intrinsics.checkNotNullParameter(phoneNumber, "$phoneNoStr");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        if (PhoneCallHelper.instance == null) {
            PhoneCallHelper.instance = new PhoneCallHelper();
        }
        // Hyphens are stripped before the tel: URI is built, so 12-34 becomes tel:1234.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:".concat(StringsKt.replace(phoneNumber, "-", "", false))));
        if (PhoneCallHelper.instance == null) {
            PhoneCallHelper.instance = new PhoneCallHelper();
        }
        PhoneCallHelper helper = PhoneCallHelper.instance;
        if (helper != null) {
            // The number is stored on the helper with its hyphens, whether or not the call goes
            // ahead.
            helper.phoneNumber = phoneNumber;
        }
        boolean granted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.CALL_PHONE") != 0) {
            // The cast requires the context to be an Activity; the request uses code 106, and this
            // listener does not start the call once the result comes back.
            ActivityCompat.requestPermissions((Activity) context, new String[]{"android.permission.CALL_PHONE"}, 106);
            granted = false;
        } else {
            granted = true;
        }
        if (granted) {
            context.startActivity(intent);
        }
    }
}
