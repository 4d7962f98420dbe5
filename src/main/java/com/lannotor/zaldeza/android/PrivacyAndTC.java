package com.lannotor.zaldeza.android;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.lannotor.mymeds.R;

import app.listeners.DialogClickListener;
import app.listeners.OptionDialogListener;
import app.session.SessionManager;

/**
 * The terms and conditions the member is asked to accept, from the page the intent's "url" names.
 * Accepting closes the screen; declining ends the session.
 */
public class PrivacyAndTC extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_and_tc);
        String url = getIntent().getStringExtra("url");
        if (url != null && url.startsWith("http")) {
            ((WebView) findViewById(R.id.privacy_content_web_view)).loadUrl(url);
        }
        findViewById(R.id.t_and_c_accept_button).setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.lbl_term_and_conditions)
                .setPositiveButton(R.string.ok_text, new OptionDialogListener(this, 1))
                .setNegativeButton(R.string.cancel, new DialogClickListener(1))
                .show();
    }

    /** A confirmed alert returns the terms as accepted. */
    public void onAlertConfirmed() {
        setResult(RESULT_OK);
    }

    /** Terms that are not accepted leave the app signed out. */
    public void handleDecline() {
        SessionManager.endSession(this);
    }
}
