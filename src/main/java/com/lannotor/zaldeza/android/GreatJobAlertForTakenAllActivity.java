package com.lannotor.zaldeza.android;

import android.os.Bundle;

import com.lannotor.mymeds.R;

import app.listeners.GreatJobClickListener;
import app.listeners.PushNotificationActivity;

/**
 * Shown once every dose of a reminder is taken; OK closes it with RESULT_OK.
 */
public class GreatJobAlertForTakenAllActivity extends PushNotificationActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.great_job_alert_for_taken_all);
        findViewById(R.id.great_job_card).setOnClickListener(new GreatJobClickListener());
        findViewById(R.id.great_job_ok).setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
    }
}
