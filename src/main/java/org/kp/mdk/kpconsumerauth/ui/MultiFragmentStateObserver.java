/*
 * Observer that feeds state changes into five fragments by selector. Selector 0 sends an AuthError
 * to ChangePasswordFragment's temp-password handler. Selector 1 sends a WebViewState to
 * ForgotPasswordFragment, and selector 2 sends an Integer dialog state to ForgotUserIDFragment.
 * Selector 3 sends a Boolean close-page flag to NativeSignInFragment. Selector 4, or any other
 * value, sends a WebViewState to SelfRegisterFragment.
 */
package org.kp.mdk.kpconsumerauth.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import org.kp.mdk.kpconsumerauth.model.error.AuthError;
import org.kp.mdk.kpconsumerauth.model.state.WebViewState;

public final class MultiFragmentStateObserver implements Observer {
    public final int selector;
    public final Fragment target;

    public MultiFragmentStateObserver(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The value's runtime type must match the chosen case. For example, selector 3 casts it to
        // Boolean, so a non-Boolean emission throws ClassCastException.
        switch (this.selector) {
            case 0: {
                ChangePasswordFragment.onTempPasswordErrorChanged((ChangePasswordFragment)this.target, (AuthError)object);
                return;
            }
            case 1: {
                ForgotPasswordFragment.onStateChanged((ForgotPasswordFragment)this.target, (WebViewState)object);
                return;
            }
            case 2: {
                ForgotUserIDFragment.onDialogStateChanged((ForgotUserIDFragment)this.target, (Integer)object);
                return;
            }
            case 3: {
                NativeSignInFragment.onClosePageChanged((NativeSignInFragment)this.target, (Boolean)object);
                return;
            }
            // Case 4 and every unmatched selector leave the switch and share the
            // SelfRegisterFragment call.
            case 4: 
        }
        SelfRegisterFragment.onWebViewStateChanged((SelfRegisterFragment)this.target, (WebViewState)object);
    }
}
