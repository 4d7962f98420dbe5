/*
 * Observer that routes values by selector. Selector 0 gives an Integer to ForgotUserIDFragment's
 * input-error handler. Selector 1 gives a String to NativeSignInFragment's recovered-user-id
 * handler. Selector 2, or any other value, gives a Boolean to
 * SelfRegisterFragment.showForgotPasswordTitle.
 */
package org.kp.mdk.kpconsumerauth.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class ForgotUserIdStateObserver implements Observer {
    public final int selector;
    public final Fragment target;

    public ForgotUserIdStateObserver(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.selector) {
            case 0: {
                ForgotUserIDFragment.onInputErrorChanged((ForgotUserIDFragment)this.target, (Integer)object);
                return;
            }
            case 1: {
                NativeSignInFragment.onRecoveredUserIdChanged((NativeSignInFragment)this.target, (String)object);
                return;
            }
            // Case 2 has no body, so it drops to the shared call below, as every unlisted selector
            // does.
            case 2: 
        }
        SelfRegisterFragment.showForgotPasswordTitle((SelfRegisterFragment)this.target, (Boolean)object);
    }
}
