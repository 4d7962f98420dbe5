/*
 * Focus listener for secondary fields. Selector 0 forwards to ForgotUserIDFragment's
 * secondary-input focus handler, and any other selector forwards to NativeSignInFragment's
 * password focus handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class ForgotUserIdNativeSignInFocusRouter implements View.OnFocusChangeListener {
    public final int selector;
    public final Fragment target;

    public ForgotUserIdNativeSignInFocusRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        // Only case 0 falls out of the switch. The default branch returns after the
        // NativeSignInFragment call.
        switch (this.selector) {
            default: {
                NativeSignInFragment.onPasswordFocusChange((NativeSignInFragment)this.target, view, bl);
                return;
            }
            case 0: 
        }
        ForgotUserIDFragment.onSecondaryInputFocusChange((ForgotUserIDFragment)this.target, view, bl);
    }
}
