package app.callbacks;

import android.app.Application;

import app.session.SessionCallbacks;

/**
 * The session listener of the running application.
 */
public final class ApplicationSessionListener implements SessionCallbacks.Listener {
    public final Application application;

    public ApplicationSessionListener(Application application) {
        this.application = application;
    }
}
