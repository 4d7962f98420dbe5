/*
 * WebView ValueCallback that casts the received value to Boolean and forwards it to
 * DeveloperOptionViewHolder.ignoreClick.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.webkit.ValueCallback;

public final class DeveloperOptionCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object object) {
        // A non-Boolean value throws ClassCastException here.
        Boolean value2 = (Boolean)object;
        DeveloperScreenFragment.DeveloperOptionViewHolder.ignoreClick(value2);
    }
}
