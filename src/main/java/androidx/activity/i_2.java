package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

public final class i_2 implements java.lang.Runnable {
    public final ActivityResultRegistry u;
    public final int c;
    public final IntentSender.SendIntentException s;

    public i_2(ActivityResultRegistry registry, int requestCode, IntentSender.SendIntentException exception) {
        this.u = registry;
        this.c = requestCode;
        this.s = exception;
    }

    @Override
    public final void run() {
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.s);
        this.u.dispatchResult(this.c, 0, intent);
    }
}
