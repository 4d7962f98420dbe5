/*
 * Focus listener for the two password fields of ChangePasswordFragment. Selector 0 forwards the
 * view and focus flag to the old-password handler, and any other selector forwards them to the
 * new-password handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.View;

public final class ChangePasswordFocusRouter implements View.OnFocusChangeListener {
    public final int selector;
    public final ChangePasswordFragment target;

    public ChangePasswordFocusRouter(ChangePasswordFragment changePasswordFragment, int n) {
        this.selector = n;
        this.target = changePasswordFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        // The default branch returns at once. Only case 0 falls out of the switch to reach the
        // old-password call.
        switch (this.selector) {
            default: {
                ChangePasswordFragment.onNewPasswordFocusChanged(this.target, view, bl);
                return;
            }
            case 0: 
        }
        ChangePasswordFragment.onOldPasswordFocusChanged(this.target, view, bl);
    }
}
