/*
 * Reads the rounded corner at position 0, the top-left corner in RoundedCorner, which is null when
 * the display has none.
 */
package app.ui.compat;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class RoundedCornerHelper {
    public static RoundedCorner getRoundedCorner(WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(0);
    }
}
