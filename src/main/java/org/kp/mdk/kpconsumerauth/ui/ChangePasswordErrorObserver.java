/*
 * Forwards each value this Observer receives to one fragment callback, picked by selector.
 * Selector 0 sends a ChangePasswordErrorType to ChangePasswordFragment's new-password handler.
 * Selector 1 sends an Integer to ForgotUserIDFragment's secondary-input error handler. Selector 2
 * sends an MFAConfig to NativeMFASelectionFragment's email config handler. Selector 3, or any
 * other value, sends an UpdateUserIdErrorType to UpdateUserIdFragment.
 */
package org.kp.mdk.kpconsumerauth.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import org.kp.mdk.kpconsumerauth.model.ChangePasswordErrorType;
import org.kp.mdk.kpconsumerauth.model.MFAConfig;
import org.kp.mdk.kpconsumerauth.model.UpdateUserIdErrorType;

public final class ChangePasswordErrorObserver implements Observer {
    public final int selector;
    public final Fragment target;

    public ChangePasswordErrorObserver(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // Both target and the value are cast to the types of the chosen case. Pairing a selector
        // with the wrong fragment or value type throws ClassCastException.
        switch (this.selector) {
            case 0: {
                ChangePasswordFragment.onNewPasswordErrorChanged((ChangePasswordFragment)this.target, (ChangePasswordErrorType)object);
                return;
            }
            case 1: {
                ForgotUserIDFragment.onSecondaryInputErrorChanged((ForgotUserIDFragment)this.target, (Integer)object);
                return;
            }
            case 2: {
                NativeMFASelectionFragment.onEmailConfigChanged((NativeMFASelectionFragment)this.target, (MFAConfig)object);
                return;
            }
            // Case 3 has no body, so it leaves the switch. For example, selector 7 matches no
            // case, also leaves the switch, and runs the same UpdateUserIdFragment call.
            case 3: 
        }
        UpdateUserIdFragment.onNewUserIdErrorChanged((UpdateUserIdFragment)this.target, (UpdateUserIdErrorType)object);
    }
}
