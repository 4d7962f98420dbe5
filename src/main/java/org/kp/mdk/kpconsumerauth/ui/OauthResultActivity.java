/*
 * Hosts OauthResultFragment, which does the result handling, in its container view.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Activity that hosts the OauthResultFragment to show the result of the oauth
 * authentication.
 */

public final class OauthResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kpca_activity_oauth_result);

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the existing one, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.oauth_result_activity_container, OauthResultFragment.Companion.newInstance())
                    .commit();
        }
    }
}
