package org.kp.tpmg.mykpmeds.activation.envswitch;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that switches the app to another services environment.
 */
public class EnvironmentSwitchActivity extends AppCompatActivity {
    public final Context mContext = this;
}
