/*
 * Runs a follow-up action whenever a dialog is dismissed, chosen by kind: kind 0 calls the status
 * update alert's dismiss callback, and any other kind refreshes the switch states on the
 * manage-members settings screen.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.SettingsManageMembersActivity;

public final class PopupDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    /**
     * Target comes first and kind second; its type must match the kind or the cast in onDismiss
     * throws.
     */
    public PopupDismissListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                StatusUpdateAlert statusUpdateAlert = (StatusUpdateAlert) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusUpdateAlert, "this$0");
                statusUpdateAlert.dismissCallback.onDismiss();
                return;
            default:
                SettingsManageMembersActivity settingsManageMembersActivity = (SettingsManageMembersActivity) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsManageMembersActivity, "this$0");
                settingsManageMembersActivity.updateSwitchStates();
                return;
        }
    }
}
