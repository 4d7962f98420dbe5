/*
 * Reports a failed IntentSender launch to the activity result registry as a canceled result.
 */
package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

public final class i_2 implements java.lang.Runnable {
    public final ActivityResultRegistry registry;
    public final int requestCode;
    public final IntentSender.SendIntentException exception;

    public i_2(ActivityResultRegistry registry, int requestCode, IntentSender.SendIntentException exception) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.exception = exception;
    }

    @Override
    public final void run() {
        // Result code 0 is Activity.RESULT_CANCELED; the exception travels as an extra under the
        // intent-sender contract's keys, so that contract can read it back.
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.exception);
        this.registry.dispatchResult(this.requestCode, 0, intent);
    }
}
