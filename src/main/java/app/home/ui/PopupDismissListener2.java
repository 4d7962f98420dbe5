/*
 * Dismiss callback that calls dismiss again on the popup menu that has just closed.
 */
package app.home.ui;

import android.widget.PopupMenu;

import androidx.annotation.NonNull;

public final class PopupDismissListener2 implements PopupMenu.OnDismissListener {
    public PopupDismissListener2() { }

    @Override
    public void onDismiss(@NonNull PopupMenu popupMenu1) {
        popupMenu1.dismiss();
    }
}
