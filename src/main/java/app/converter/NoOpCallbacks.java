/*
 * Listener whose start and stop callbacks both do nothing.
 */
package app.converter;

import app.ui.compat.CompatListener;

public class NoOpCallbacks implements CompatListener {
    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {

    }
}
