/*
 * Handles a canceled OAuth login by winding down SessionController's login state and then closing
 * itself without waiting for user input. onCreate clears the in-progress flag, unbinds the service
 * through the application context, returns a session with null values and a true flag, hides the
 * progress bar and finishes the fragment host activity before finishing this one.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import org.kp.mdk.kpconsumerauth.R;
import org.kp.mdk.kpconsumerauth.controller.SessionController;

import kotlin.jvm.internal.Intrinsics;

/**
 * Activity shown when the oauth authentication is canceled.
 * It resets the login state, reports the cancellation and finishes itself.
 */

public final class OauthCancellationActivity extends AppCompatActivity {

    private final String TAG = "Oauth Cancellation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.kpca_activity_oauth_cancellation);
        SessionController sessionController = SessionController.INSTANCE;
        sessionController.setLoginCallInProgress$KPConsumerAuthLib_prodRelease(false);
        Context context = getApplicationContext();
        // Throws a NullPointerException if the application context is null, before any unbinding.
        Intrinsics.checkNotNullExpressionValue(context, "this.applicationContext");
        sessionController.unbindService$KPConsumerAuthLib_prodRelease(context);
        sessionController.returnOAuthSession$KPConsumerAuthLib_prodRelease(null,null,null, true);

        sessionController.hideProgressBar$KPConsumerAuthLib_prodRelease();
        sessionController.makeSureFragmentHostActivityIsFinished$KPConsumerAuthLib_prodRelease();

        finish();
        Log.d(TAG, "Oauth Authentication Canceled");
    }

}
