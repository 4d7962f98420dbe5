/*
 * Focus listener shared by two screens. Selector 0 routes to ForgotUserIDFragment's input focus
 * handler, and any other selector routes to NativeSignInFragment's user-id focus handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ForgotUserIdFocusRouter implements View.OnFocusChangeListener {
    public final int selector;
    public final Fragment target;

    public ForgotUserIdFocusRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        // If the target fragment does not match the selector's branch, the cast throws
        // ClassCastException.
        switch (this.selector) {
            default: {
                NativeSignInFragment.onUserIdFocusChange((NativeSignInFragment)this.target, view, bl);
                return;
            }
            case 0: 
        }
        ForgotUserIDFragment.onInputFocusChange((ForgotUserIDFragment)this.target, view, bl);
    }
}
