/*
 * Observer that passes each value to ChangePasswordFragment's retype-password error handler when
 * selector is 0. For every other selector it passes the value to ForgotUserIDFragment's state
 * handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import org.kp.mdk.kpconsumerauth.model.ChangePasswordErrorType;

public final class ChangePasswordForgotUserIdObserver implements Observer {
    public final int selector;
    public final Fragment target;

    public ChangePasswordForgotUserIdObserver(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // For selector 0 the value must be a ChangePasswordErrorType. For any other selector it
        // must be an Integer, and target must be the matching fragment, or a cast throws.
        switch (this.selector) {
            case 0: {
                ChangePasswordFragment.onRetypePasswordErrorChanged((ChangePasswordFragment)this.target, (ChangePasswordErrorType)object);
                return;
            }
            default: 
        }
        ForgotUserIDFragment.onStateChanged((ForgotUserIDFragment)this.target, (Integer)object);
    }
}
