package androidx.activity;

import android.content.Intent;
import android.content.IntentSender;

public final class i_2 implements java.lang.Runnable {
    public final j_2$a u;
    public final int c;
    public final IntentSender.SendIntentException s;

    public i_2(j_2$a registry, int requestCode, IntentSender.SendIntentException exception) {
        this.u = registry;
        this.c = requestCode;
        this.s = exception;
    }

    @Override
    public final void run() {
        Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", this.s);
        this.u.a(this.c, 0, intent);
    }
}
