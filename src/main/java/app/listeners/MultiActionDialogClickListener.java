/*
 * One dialog click handler serves several screens. caseId picks the branch, and target is cast to
 * the type that branch expects, so each id must be paired with a matching object or the cast
 * throws ClassCastException. Most branches close the dialog and then act on the target: resuming
 * sign-in, finishing a screen, confirming a callback or switching login state. Case 3 copies a
 * picked date into a text view, and case 5 records the chosen item index. The which argument is
 * read only by case 5.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.AutoSignInSplashActivity;
import com.lannotor.zaldeza.android.PrivacyAndTC;
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity;

import java.util.HashMap;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.activation.login.LoginSwitchCancelRunnable;
import app.analytics.Analytics;
import app.history3.HistoryFragment;
import kotlin.jvm.internal.Intrinsics;
import app.refill.ui.RefillDateFragment;
import app.session.SessionManager;
import app.ui.AlertDialogs;

public final class MultiActionDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 6 select the named branches, and any other value, negative ones included, falls
     * to the login branch.
     */
    public final int caseId;
    public final Object target;

    public MultiActionDialogClickListener(Object obj, int caseId) {
        this.caseId = caseId;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseId) {
            case 0:
                AutoSignInSplashActivity splashActivity = (AutoSignInSplashActivity) target;
                HashMap<String, String> splashParams = AutoSignInSplashActivity.paramMap;
                Intrinsics.checkNotNullParameter(splashActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                splashActivity.proceedAfterAlert();
                return;
            case 1:
                BaseWebFragment webFragment = (BaseWebFragment) target;
                dialogInterface.dismiss();
                // This finishes the activity that hosts the fragment, and it needs getActivity()
                // to be non-null here.
                webFragment.getActivity().finish();
                return;
            case 2:
                PrivacyAndTC privacyActivity = (PrivacyAndTC) target;
                Intrinsics.checkNotNullParameter(privacyActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                // The confirmation callback runs before dismiss and finish, while the activity is
                // still running.
                privacyActivity.onAlertConfirmed();
                dialogInterface.dismiss();
                privacyActivity.finish();
                return;
            case 3:
                RefillDateFragment refillFragment = (RefillDateFragment) target;
                Intrinsics.checkNotNullParameter(refillFragment, "this$0");
                DatePickerDialog datePickerDialog = refillFragment.datePickerDialog;
                // With no picker dialog or no picker, the branch returns silently, but an unset
                // mRefillEndDateTxt throws.
                if (datePickerDialog != null) {
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    if (datePicker != null) {
                        TextView textView = refillFragment.mRefillEndDateTxt;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mRefillEndDateTxt");
                            throw null;
                        }
                        textView.setText(RefillDateFragment.formatDate(datePicker.getMonth(), datePicker.getDayOfMonth(), datePicker.getYear()));
                        View view = refillFragment.mRefillEndDateTxt;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mRefillEndDateTxt");
                            throw null;
                        }
                        // The content description repeats the shown date and appends the
                        // double-tap hint, so screen readers announce the same date that is
                        // displayed; this branch never dismisses the dialog.
                        view.setContentDescription(RefillDateFragment.formatDate(datePicker.getMonth(), datePicker.getDayOfMonth(), datePicker.getYear()) + refillFragment.getString(R.string.double_tap_to_edit));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                AlertDialogs.DialogCallback dialogCallback = (AlertDialogs.DialogCallback) target;
                // Unlike dismiss, cancel also fires any cancel listener on the dialog, and it does
                // so before onConfirmed runs.
                dialogInterface.cancel();
                dialogCallback.onConfirmed();
                return;
            case 5:
                HistoryFragment historyFragment = (HistoryFragment) target;
                Intrinsics.checkNotNullParameter(historyFragment, "this$0");
                // which is the tapped item's index in a list dialog; it is only stored, and the
                // dialog stays open.
                historyFragment.selectedHistoryIndex = which;
                return;
            case 6:
                // The declared type shows that TaperingMedDetailsActivity is a
                // PushNotificationActivity, and host is read from that class.
                PushNotificationActivity pushNotificationActivity = (TaperingMedDetailsActivity) target;
                Intrinsics.checkNotNullParameter(pushNotificationActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                // Biometric prompt suppression is cleared before the session resumes.
                RunTimeData.getInstance().setSuppressBiometricPrompt(false);
                SessionManager.getInstance().getClass();
                SessionManager.resumeSession(pushNotificationActivity.host);
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) target;
                Intrinsics.checkNotNullParameter(loginActivity, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                if (Analytics.getInstance() != null) {
                    Analytics.logEvent(loginActivity, "refresh_token_alert_click", "action", "Close");
                }
                loginActivity.updateLoginState(true);
                // The runnable runs on the main thread 200 ms later, after updateLoginState(true)
                // has already been called.
                new Handler(loginActivity.getMainLooper()).postDelayed(new LoginSwitchCancelRunnable(loginActivity, false), 200L);
                dialogInterface.dismiss();
                return;
        }
    }
}
