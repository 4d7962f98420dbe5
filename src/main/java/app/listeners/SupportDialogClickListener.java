/*
 * Handles two dialogs chosen by caseId. Case 0 treats target as the auto sign-in splash screen and
 * sends the user to email support after the region cannot be determined. Any other id treats
 * target as the refill date fragment and tells it that its alert was dismissed.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.AutoSignInSplashActivity;

import java.util.HashMap;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.dialogs.FontUtils;
import kotlin.jvm.internal.Intrinsics;
import app.refill.ui.RefillDateFragment;
import app.util.AppUtils;

public final class SupportDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final Object target;

    public SupportDialogClickListener(Object obj, int caseId) {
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
                Bundle params = new Bundle();
                params.putString("action", "support");
                // The event is named Unable_determine_region with action set to support, which
                // records that this button closed that alert.
                splashActivity.logEvent(params, "Unable_determine_region");
                // These four RunTimeData resets match SimpleDialogClickListener's default case, so
                // no click, alert or SSO session state is left behind.
                RunTimeData.getInstance().setClickFlg(false);
                dialogInterface.dismiss();
                RunTimeData.getInstance().setAlertDisplayedFlg(false);
                RunTimeData.getInstance().setRuntimeSSOSessionID(null);
                RunTimeData.getInstance().setUserLogedInAndAppTimeout(false);
                // finish only schedules the close, so getString and startActivity below still run
                // on this activity.
                splashActivity.finish();
                String subject = splashActivity.getString(R.string.subject_line);
                Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.subject_line)");
                // The subject_line string is passed through AppUtils.buildSubjectLine before it
                // goes into the email intent.
                String buildSubjectLine = AppUtils.buildSubjectLine(splashActivity, subject);
                splashActivity.startActivity(FontUtils.buildEmailIntent("app-support@mail.example", buildSubjectLine));
                return;
            default:
                RefillDateFragment refillFragment = (RefillDateFragment) target;
                Intrinsics.checkNotNullParameter(refillFragment, "this$0");
                Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
                dialogInterface.dismiss();
                // The fragment is notified only after the dialog is gone.
                refillFragment.onAlertDismissed();
                return;
        }
    }
}
