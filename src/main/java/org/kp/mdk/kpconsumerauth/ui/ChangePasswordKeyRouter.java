/*
 * Key listener that returns whatever the chosen fragment handler returns. Selector 0 goes to
 * ChangePasswordFragment's key handler, and any other selector goes to ForgotUserIDFragment's
 * secondary-input key handler.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class ChangePasswordKeyRouter implements View.OnKeyListener {
    public final int selector;
    public final Fragment target;

    public ChangePasswordKeyRouter(Fragment fragment, int n) {
        this.selector = n;
        this.target = fragment;
    }

    @Override
    public final boolean onKey(View view, int n, KeyEvent keyEvent) {
        // Under View.OnKeyListener, returning true marks the key event as consumed. The handler's
        // result therefore decides whether the view still processes the key itself.
        switch (this.selector) {
            default: {
                return ForgotUserIDFragment.onSecondaryInputKeyEvent((ForgotUserIDFragment)this.target, view, n, keyEvent);
            }
            case 0: 
        }
        return ChangePasswordFragment.onAccessibilityOffKeyPressed((ChangePasswordFragment)this.target, view, n, keyEvent);
    }
}
