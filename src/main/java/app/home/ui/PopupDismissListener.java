package app.home.ui;

import android.widget.PopupMenu;

/** Dismiss listener for a popup menu that does nothing. */
public final class PopupDismissListener implements PopupMenu.OnDismissListener {
    /**
     * Passing this listener meets the interface without reacting when the popup closes.
     */
    @Override
    public final void onDismiss(PopupMenu popup) {
    }
}
