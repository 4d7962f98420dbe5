/*
 * Click router over six fragments. Selector 0 is ChangePasswordFragment's new-password end icon, 1
 * is ForgotUserIDFragment's continue action, and 2 is the passcode-confirmation continue. Selector
 * 3 is the SMS radio in MFA selection and 4 is StayInTouchInterruptFragment's change-email action.
 * Selector 5, or any other value, is UnknownInterruptFragment's done action.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class PasswordMfaClickRouter implements View.OnClickListener {
    public final int selector;
    public final Fragment target;

    public PasswordMfaClickRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to a different fragment class, so the selector and the fragment
        // passed in must agree. For example, selector 4 requires a StayInTouchInterruptFragment.
        switch (this.selector) {
            case 0: {
                ChangePasswordFragment.onNewPasswordEndIconClicked((ChangePasswordFragment)this.target, view);
                return;
            }
            case 1: {
                ForgotUserIDFragment.onContinueClick((ForgotUserIDFragment)this.target, view);
                return;
            }
            case 2: {
                NativeMFAPasscodeConfirmationFragment.onContinueClicked((NativeMFAPasscodeConfirmationFragment)this.target, view);
                return;
            }
            case 3: {
                NativeMFASelectionFragment.onSmsRadioClicked((NativeMFASelectionFragment)this.target, view);
                return;
            }
            case 4: {
                StayInTouchInterruptFragment.onChangeEmailClick((StayInTouchInterruptFragment)this.target, view);
                return;
            }
            // Unmatched selectors such as 5 or 12 exit the switch here and call onDoneClick on an
            // UnknownInterruptFragment.
            default: 
        }
        UnknownInterruptFragment.onDoneClick((UnknownInterruptFragment)this.target, view);
    }
}
