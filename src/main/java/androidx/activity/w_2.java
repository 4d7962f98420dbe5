/*
 * Adapts a Kotlin Function0 to the platform OnBackInvokedCallback, so a system back event runs the
 * function.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class w_2 implements OnBackInvokedCallback {
    public final Function0 onBackInvoked;

    public w_2(Function0 onBackInvoked) {
        this.onBackInvoked = onBackInvoked;
    }

    public final void onBackInvoked() {
        // Throws if the stored function is null, before invoking it.
        Intrinsics.checkNotNullParameter(this.onBackInvoked, "$onBackInvoked");
        this.onBackInvoked.invoke();
    }
}
