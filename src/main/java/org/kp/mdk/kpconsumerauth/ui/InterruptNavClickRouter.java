/*
 * Click router over seven fragments, with selectors 0 to 5 and a default for the rest. In order,
 * they handle the retype-password end icon on ChangePasswordFragment, ForgotUserIDFragment
 * navigation and the passcode resend. Next come the email radio in MFA selection, the sign-in
 * password icon and StayInTouchInterruptFragment navigation. Selector 6, or any other value,
 * handles UnknownInterruptFragment navigation.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class InterruptNavClickRouter implements View.OnClickListener {
    public final int selector;
    public final Fragment target;

    public InterruptNavClickRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to its own fragment class, so the selector fixes which fragment
        // is valid. For example, selector 2 requires a NativeMFAPasscodeConfirmationFragment.
        switch (this.selector) {
            case 0: {
                ChangePasswordFragment.onRetypePasswordEndIconClicked((ChangePasswordFragment)this.target, view);
                return;
            }
            case 1: {
                ForgotUserIDFragment.onNavigationClick((ForgotUserIDFragment)this.target, view);
                return;
            }
            case 2: {
                NativeMFAPasscodeConfirmationFragment.onResendClicked((NativeMFAPasscodeConfirmationFragment)this.target, view);
                return;
            }
            case 3: {
                NativeMFASelectionFragment.onEmailRadioClicked((NativeMFASelectionFragment)this.target, view);
                return;
            }
            case 4: {
                NativeSignInFragment.onPasswordIconClick((NativeSignInFragment)this.target, view);
                return;
            }
            case 5: {
                StayInTouchInterruptFragment.onNavigationClick((StayInTouchInterruptFragment)this.target, view);
                return;
            }
            // Catches every selector outside 0 to 5, including negatives, so the target must then
            // be an UnknownInterruptFragment.
            default: {
                UnknownInterruptFragment.onNavigationClick((UnknownInterruptFragment)this.target, view);
                return;
            }
        }
    }
}
