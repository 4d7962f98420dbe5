/*
 * Shows an in-app alert dialog built from the "title" and "body" extras of each intent that starts
 * or reaches this activity, and closes the activity when the dialog's button is pressed. Resume
 * and pause flip shared session and visibility flags. Every dialog created is kept in a list so
 * onDestroy can dismiss those still showing.
 */
package com.lannotor.zaldeza.android.firebaseMessaging;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lannotor.mymeds.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.SessionState;

import app.util3.AppUtils;
import app.util3.AlarmManagerHelper;

import app.config.AppConfig;

import app.session.SessionManager;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public class FCMNotificationReceiverActivity extends Activity {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Can hold several dialogs, because each onNewIntent adds another on top of any still open;
     * emptied in onDestroy.
     */
    private final List<AlertDialog> shownAlerts = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.secureWindow)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        showInAppAlert(getIntent());
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showInAppAlert(intent);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pause sets SessionState ready and the visible flag false; onResume sets both the
        // opposite way, so the flags track whether this screen is in front.
        SessionState.getInstance().ready = true;
        RunTimeData.getInstance().setAppVisibleFlg(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        SessionState.getInstance().ready = false;
        RunTimeData.getInstance().setAppVisibleFlg(true);
        // Registration runs on every resume, not once in onCreate.
        SessionManager.getInstance().register(this);
        AlarmManagerHelper.getInstance(this).onActivityResumed(this);
    }

    public final void showInAppAlert(Intent intent) {
        // An intent without extras, or whose title or body AppUtils.isEmpty rejects, shows nothing
        // and leaves the activity open with no dialog.
        if (intent != null && intent.getExtras() != null) {
            String title = intent.getStringExtra("title");
            String body = intent.getStringExtra("body");

            if (!AppUtils.isEmpty(title) && !AppUtils.isEmpty(body)) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.inapp_fcm_alert_layout, null);
                alertDialogBuilder.setView(dialogView);
                TextView alertMsgTv = dialogView.findViewById(R.id.alert_title);
                alertMsgTv.setText(title);

                TextView alertBodyMsgTv = dialogView.findViewById(R.id.alert_message);
                alertBodyMsgTv.setText(body);


                TextView yesBtn = dialogView.findViewById(R.id.ok_btn);
                // The button finishes the whole activity rather than just the dialog, and the
                // dialog is made non-cancelable, so back presses and outside touches do nothing;
                // onDestroy then dismisses it.
                yesBtn.setOnClickListener(v -> finish());
                //setup a dialog window
                alertDialogBuilder.setCancelable(false);

                AlertDialog alertDialog = alertDialogBuilder.create();
                shownAlerts.add(alertDialog);

                //show alert dialog
                alertDialog.show();

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps showing dialogs from outliving their window.
        for (AlertDialog shown : shownAlerts) {
            if (shown.isShowing())
                shown.dismiss();
        }
        shownAlerts.clear();
        super.onDestroy();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change, such as rotation, closes the activity instead of rebuilding
        // the dialog.
        finish();
    }
}
