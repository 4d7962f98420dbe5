/*
 * Observer that hands each new value to a fragment handler chosen by selector. Selector 0 is
 * ChangePasswordFragment's old-password error, 1 is ForgotUserIDFragment's result message, 2 is
 * NativeMFASelectionFragment's SMS config, and 3 is TNCFragment's progress bar. Selector 4, or any
 * other value, goes to UpdateUserIdFragment's close-page flag.
 */
package org.kp.mdk.kpconsumerauth.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import org.kp.mdk.kpconsumerauth.model.ChangePasswordErrorType;
import org.kp.mdk.kpconsumerauth.model.MFAConfig;

public final class ChangePasswordStateObserver implements Observer {
    public final int selector;
    public final Fragment target;

    public ChangePasswordStateObserver(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The cases cast the value to different types: ChangePasswordErrorType, String, MFAConfig
        // or Boolean. The selector must fit both the observed data and the fragment supplied.
        switch (this.selector) {
            case 0: {
                ChangePasswordFragment.onOldPasswordErrorChanged((ChangePasswordFragment)this.target, (ChangePasswordErrorType)object);
                return;
            }
            case 1: {
                ForgotUserIDFragment.onResultMessageChanged((ForgotUserIDFragment)this.target, (String)object);
                return;
            }
            case 2: {
                NativeMFASelectionFragment.onSmsConfigChanged((NativeMFASelectionFragment)this.target, (MFAConfig)object);
                return;
            }
            case 3: {
                TNCFragment.updateProgressBar((TNCFragment)this.target, (Boolean)object);
                return;
            }
            // Case 4 leaves the switch empty. A selector like 9 matches no case, also leaves the
            // switch, and reaches onClosePageFlagObserved.
            case 4: 
        }
        UpdateUserIdFragment.onClosePageFlagObserved((UpdateUserIdFragment)this.target, (Boolean)object);
    }
}
