/*
 * Passes an insets value for the given type mask on to a WindowInsets.Builder.
 */
package app.ui.compat;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsBuilderHelper {
    public static void setInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }
}
