/*
 * Handles two login dialog buttons, chosen by type: 0 contacts support by email, and any other
 * value sends the user to the member website. Each branch logs an analytics bundle with an action
 * value before acting.
 */
package app.activation.login;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lannotor.mymeds.R;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.dialogs.FontUtils;
import app.util.AppUtils;

public final class LoginDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final LoginActivity activity;

    public LoginDialogClickListener(LoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (type == 0) {
            Bundle firebaseAnalytic = new Bundle();
            firebaseAnalytic.putString("action", "support");
            activity.logEvent(firebaseAnalytic, "Unable_determine_region");
            // Clearing the click, alert, SSO session and timeout values in RunTimeData resets the
            // login state before the email intent starts.
            RunTimeData.getInstance().setClickFlg(false);
            dialogInterface.dismiss();
            RunTimeData.getInstance().setAlertDisplayedFlg(false);
            RunTimeData.getInstance().setRuntimeSSOSessionID(null);
            RunTimeData.getInstance().setUserLogedInAndAppTimeout(false);
            String subject = activity.getString(R.string.subject_line);
            String uriText = AppUtils.buildSubjectLine(activity, subject);
            activity.startActivity(FontUtils.createEmailIntent("helpdesk@mail.example", uriText));
        } else {
            dialogInterface.dismiss();
            Bundle firebaseAnalytic = new Bundle();
            firebaseAnalytic.putString("action", "visit site.example");
            activity.logEvent(firebaseAnalytic, "Region_switch");
            // Here the dialog is dismissed first, and the delayed action is scheduled before the
            // website is opened.
            activity.scheduleDelayedAction();
            activity.openMemberWebsite();
        }
    }
}
