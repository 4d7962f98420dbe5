/*
 * Sends a dialog dismissal to one of two targets, chosen by the type code given at construction.
 * Type 0 treats the target as a MedicationDetailActivity and calls onAlertDismissed only while its
 * isDismissHandled flag is false. Any other type casts the target to AuthErrorDialog and passes
 * it, with the dialog, to onTokenErrorCancel. The type must match the target's class, or the cast
 * throws ClassCastException.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

import org.kp.mdk.kpconsumerauth.ui.AuthErrorDialog;

public final class DismissListener implements DialogInterface.OnDismissListener {
    // 0: target is a MedicationDetailActivity; otherwise an AuthErrorDialog
    public final int type;
    /**
     * The target is typed Object so that one listener class can serve both kinds of target.
     */
    public final Object target;

    public DismissListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                MedicationDetailActivity medicationDetailActivity = (MedicationDetailActivity) target;
                // When the activity has already marked the dismissal as handled, dismissing does
                // nothing.
                if (!medicationDetailActivity.isDismissHandled) {
                    medicationDetailActivity.onAlertDismissed();
                    return;
                }
                return;
            default:
                AuthErrorDialog.onTokenErrorCancel((AuthErrorDialog) target, dialogInterface);
                return;
        }
    }
}
