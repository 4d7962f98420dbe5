/*
 * Observer with two routes. Selector 0 passes a String to
 * AcceptTNCInterruptFragment.onTermsLoaded, and any other selector passes a Boolean to
 * NativeSignInFragment's progress-spinner handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

public final class TncAndSignInObserver implements Observer {
    public final int selector;
    public final Fragment target;

    public TncAndSignInObserver(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        // The default returns early. Only case 0 reaches the onTermsLoaded call after the switch.
        switch (this.selector) {
            default: {
                NativeSignInFragment.onProgressSpinnerChanged((NativeSignInFragment)this.target, (Boolean)object);
                return;
            }
            case 0: 
        }
        AcceptTNCInterruptFragment.onTermsLoaded((AcceptTNCInterruptFragment)this.target, (String)object);
    }
}
