/*
 * Click listener with an empty body, so a click on its view has no effect.
 */
package app.listeners;

import android.view.View;


public final class GreatJobClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
