/*
 * Click router across five screens. Selector 0 cancels on DeactivateAccountConfirmationFragment, 1
 * goes back from EnvironmentPickerFragment, 2 opens sign-in help on NativeSignInFragment, and 3
 * handles PrivacyPolicyFragment toolbar navigation. Any other value goes to SignInHelpFragment's
 * forgot-password handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class MultiScreenClickRouter implements View.OnClickListener {
    public final int selector;
    public final Fragment target;

    public MultiScreenClickRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Default is written first but still matches only values outside 0 to 3. Case 3 alone
        // falls out of the switch to the PrivacyPolicyFragment call.
        switch (this.selector) {
            default: {
                SignInHelpFragment.onForgotPasswordClick((SignInHelpFragment)this.target, view);
                return;
            }
            case 0: {
                DeactivateAccountConfirmationFragment.onCancelClicked((DeactivateAccountConfirmationFragment)this.target, view);
                return;
            }
            case 1: {
                EnvironmentPickerFragment.onBackNavigationClicked((EnvironmentPickerFragment)this.target, view);
                return;
            }
            case 2: {
                NativeSignInFragment.onSignInHelpClick((NativeSignInFragment)this.target, view);
                return;
            }
            case 3: 
        }
        PrivacyPolicyFragment.onToolbarNavigationClick((PrivacyPolicyFragment)this.target, view);
    }
}
