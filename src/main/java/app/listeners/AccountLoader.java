package app.listeners;

import app.ui.ProgressController;

/**
 * Loads the signed-in member's account after registration: RegistrationTask takes the member's id
 * and starts the state download.
 */
public final class AccountLoader {
    /** The screen that waits for the account to load. */
    public interface Callback extends ProgressController.LoadCallback {
    }
}
