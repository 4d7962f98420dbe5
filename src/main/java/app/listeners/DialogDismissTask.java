/*
 * Handles the dismissal of the turn-off-alert dialog in one of two ways chosen by kind. Kind 0
 * uses a MedicationDetailActivity: if turn-off was not clicked, it reports the alert closed and
 * logs a Close event, then always clears the alert-showing and loading flags. Any other kind only
 * logs the same Close event through a tapering view model, and only when the shared flag is false
 * and Analytics has an instance.
 */
package app.listeners;

import android.content.DialogInterface;

import com.lannotor.zaldeza.android.MedicationDetailActivity;

import app.analytics.Analytics;
import telrolin.viewmodel.TaperingMedDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class DialogDismissTask
implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogDismissTask(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            default: {
                // The flag is read through a Ref.BooleanRef, so it reflects whatever was set after
                // this listener was built.
                Ref.BooleanRef isTurnOffAlertClicked = (Ref.BooleanRef) target;
                TaperingMedDetailsViewModel taperingMedDetailsViewModel = (TaperingMedDetailsViewModel) extra;
                Intrinsics.checkNotNullParameter(isTurnOffAlertClicked, "$isTurnOffAlertClicked");
                Intrinsics.checkNotNullParameter(taperingMedDetailsViewModel, "this$0");
                if (!isTurnOffAlertClicked.element && Analytics.getInstance() != null) {
                    Analytics.logEvent(taperingMedDetailsViewModel.appContext, "turn_off_alert_on_alert", "action", "Close");
                }
                break;
            }
            case 0: {
                MedicationDetailActivity activity = (MedicationDetailActivity) target;
                androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) extra;
                if (!activity.isTurnOffAlertClicked) {
                    activity.onAlertClosed(alertDialog);
                    Analytics.getInstance().getClass();
                    Analytics.logEvent(activity, "turn_off_alert_on_alert", "action", "Close");
                }
                // These two resets run whether or not turn-off was clicked, so a dismissed alert
                // never leaves loading marked as in progress.
                activity.isAlertShowing = false;
                RunTimeData.getInstance().setLoadingInProgress(false);
            }
        }
    }
}
