package actions;

import app.ui.AlertDialogs;
import app.ui.ProgressController;

/**
 * OK on the alert that a registration without a usable member shows (RegistrationTask): the alert
 * closes and the screen that waited for the account (the callback) stays as it is.
 */
public final class CardActionListener implements AlertDialogs.OkCallback {
    public final ProgressController.LoadCallback callback;

    public CardActionListener(ProgressController.LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirmed() {
    }
}
