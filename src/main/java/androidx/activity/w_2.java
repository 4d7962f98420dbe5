package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class w_2 implements OnBackInvokedCallback {
    public final Function0 a;

    public w_2(Function0 onBackInvoked) {
        this.a = onBackInvoked;
    }

    public final void onBackInvoked() {
        Function0 callback = this.a;
        Intrinsics.checkNotNullParameter(callback, "$onBackInvoked");
        callback.invoke();
    }
}
