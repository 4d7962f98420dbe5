package com.lannotor.zaldeza.android;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.Drug;

import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;

import app.dao.PillDataAccess;

/**
 * One medication, the one whose id the intent's "pill_id" holds; its name opens the enlarged image.
 */
public class MedicationDetailActivity extends AppCompatActivity {
    public static final int CLASS_INIT = 0;
    public static final int REQUEST_CODE = 0;

    public final MedicationDetailActivity activity = this;
    public String pillId;
    public Drug drug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.medication_detail_screen);
        PillDataAccess.initialize(this);
        pillId = getIntent().getStringExtra("pill_id");
        drug = PillDataAccess.loadDrug(pillId);
        TextView name = findViewById(R.id.medication_name);
        if (drug != null) {
            name.setText(drug.getName());
            name.setOnClickListener(v -> EnlargeImageActivity.start(this, drug.getGuid(), drug.getImageGuid()));
        }
    }
}
