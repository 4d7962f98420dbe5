/*
 * Click router where selectors 0 to 5 map to six screen actions. These are the old-password end
 * icon, forwarding a ConfirmEmailInterruptFragment toolbar back, a DeactivateAccountFragment
 * cancel, ForgotPasswordFragment back navigation, passcode-confirmation back, and a
 * StayInTouchInterruptFragment confirm. Any other value opens UnknownInterruptFragment's link
 * handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class InterruptScreenClickRouter implements View.OnClickListener {
    public final int selector;
    public final Fragment target;

    public InterruptScreenClickRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The matching case returns straight after its call. Only unmatched selectors leave the
        // switch, and they all share the call below it.
        switch (this.selector) {
            case 0: {
                ChangePasswordFragment.onOldPasswordEndIconClicked((ChangePasswordFragment)this.target, view);
                return;
            }
            case 1: {
                ConfirmEmailInterruptFragment.forwardToolbarBack((ConfirmEmailInterruptFragment)this.target, view);
                return;
            }
            case 2: {
                DeactivateAccountFragment.onCancelClicked((DeactivateAccountFragment)this.target, view);
                return;
            }
            case 3: {
                ForgotPasswordFragment.onBackNavigationClicked((ForgotPasswordFragment)this.target, view);
                return;
            }
            case 4: {
                NativeMFAPasscodeConfirmationFragment.onBackClicked((NativeMFAPasscodeConfirmationFragment)this.target, view);
                return;
            }
            case 5: {
                StayInTouchInterruptFragment.onConfirmClick((StayInTouchInterruptFragment)this.target, view);
                return;
            }
            // An empty default means, for example, selector 6 or -1 exits here and runs
            // onKpLinkClick. The target must then be an UnknownInterruptFragment.
            default: 
        }
        UnknownInterruptFragment.onKpLinkClick((UnknownInterruptFragment)this.target, view);
    }
}
