/*
 * Click router for three screens. Selector 0 is AcceptTNCInterruptFragment's accept button, 1 is
 * DeactivateAccountFragment's continue action, and any other value is SignInHelpFragment's
 * register action.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class InterruptClickRouter implements View.OnClickListener {
    public final int selector;
    public final Fragment target;

    public InterruptClickRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Every branch returns inside the switch, including default, so no code follows it.
        switch (this.selector) {
            case 0: {
                AcceptTNCInterruptFragment.onAcceptButtonClick((AcceptTNCInterruptFragment)this.target, view);
                return;
            }
            case 1: {
                DeactivateAccountFragment.onContinueClicked((DeactivateAccountFragment)this.target, view);
                return;
            }
            default: {
                SignInHelpFragment.onRegisterClick((SignInHelpFragment)this.target, view);
                return;
            }
        }
    }
}
