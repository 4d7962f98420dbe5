package com.lannotor.zaldeza.android;

import android.os.Bundle;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.Drug;

import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;

import java.util.ArrayList;

import app.dao.PillDataAccess;
import app.listeners.PushNotificationActivity;

/**
 * One medication, the one whose id the intent's "pill_id" holds; its name opens the enlarged image.
 */
public class MedicationDetailActivity extends PushNotificationActivity {
    public static final int CLASS_INIT = 0;
    public static final int REQUEST_CODE = 0;

    public PillDataAccess dataAccess;
    public final ArrayList<Drug> selectedPills = new ArrayList<>();
    public ArrayList<Drug> takenDrugs = new ArrayList<>();
    public final MedicationDetailActivity activity = this;
    public String pillId;
    public Drug drug;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medication_detail_screen);
        dataAccess = PillDataAccess.getInstance(this);
        pillId = getIntent().getStringExtra("pill_id");
        drug = PillDataAccess.loadDrug(pillId);
        TextView name = findViewById(R.id.medication_name);
        if (drug != null) {
            name.setText(drug.getName());
            name.setOnClickListener(v -> EnlargeImageActivity.start(this, drug.getGuid(), drug.getImageGuid()));
        }
    }
}
