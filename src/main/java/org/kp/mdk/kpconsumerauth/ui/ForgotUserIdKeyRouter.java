/*
 * Key listener that returns the chosen handler's consumed flag. Selector 0 uses
 * ForgotUserIDFragment's input key handler, and any other value uses NativeSignInFragment's
 * user-id key handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ForgotUserIdKeyRouter implements View.OnKeyListener {
    public final int selector;
    public final Fragment target;

    public ForgotUserIdKeyRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final boolean onKey(View view, int n, KeyEvent keyEvent) {
        // The view, key code and KeyEvent are passed through unchanged, so each handler sees the
        // raw event.
        switch (this.selector) {
            default: {
                return NativeSignInFragment.onUserIdKeyEvent((NativeSignInFragment)this.target, view, n, keyEvent);
            }
            case 0: 
        }
        return ForgotUserIDFragment.onInputKeyEvent((ForgotUserIDFragment)this.target, view, n, keyEvent);
    }
}
