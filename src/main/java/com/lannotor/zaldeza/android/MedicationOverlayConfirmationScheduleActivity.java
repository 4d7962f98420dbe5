package com.lannotor.zaldeza.android;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.lannotor.mymeds.R;

import app.analytics.Analytics;
import app.databinding.MedicationOverlayBinding;
import app.dao.PillDataAccess;
import app.dialogs.FontUtils;
import app.listeners.PushNotificationActivity;

/**
 * Shows the medication whose id the intent's "pill_id" holds over the schedule: name, dose and
 * image (which opens the enlarged image); cancel closes it.
 */
public class MedicationOverlayConfirmationScheduleActivity extends PushNotificationActivity {

    public MedicationOverlayBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medication_overlay_confirmation);
        PillDataAccess.getInstance(this);
        binding.setActivity(this);
        binding.setDrug(PillDataAccess.loadDrug(getIntent().getStringExtra("pill_id")));
        binding.setTypeface(FontUtils.loadTypeface(this, "Roboto-Regular.ttf"));
        findViewById(R.id.btn_cancel).setOnClickListener(view -> {
            if (Analytics.getInstance() != null) {
                Analytics.logEvent(this, "med_reminder_cancel");
            }
            finish();
        });
    }
}
