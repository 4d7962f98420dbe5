/*
 * Touch listener that delegates to EmailMismatchInterruptFragment.onListTouched, whose boolean
 * result marks the touch as consumed or not.
 */
package org.kp.mdk.kpconsumerauth.ui;

import android.view.MotionEvent;
import android.view.View;

public final class EmailMismatchTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return EmailMismatchInterruptFragment.onListTouched(view, motionEvent);
    }
}
