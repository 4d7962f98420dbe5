package app.chip;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

/**
 * Provides outline geometry for a Chip on API 21+.
 *
 * This implementation defers to the chip drawable's own outline and falls back
 * to a fully transparent outline if the chip has no drawable.
 */

public final class ChipOutlineProvider extends ViewOutlineProvider {
    /**
     * The chip is read for its drawable on every outline request, not once at construction.
     */
    public final Chip chip;
    
    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    /**
     * Called by the system to retrieve the outline geometry for the given view.
     * Uses the chip drawable if present, otherwise sets the outline alpha to 0.
     *
     * @param view The view whose outline is requested.
     * @param outline Outline object to populate.
     */
    @Override
    @TargetApi(21)
    public final void getOutline(View view, Outline outline) {
        // Because this is read on each call, a drawable set or cleared later changes the next
        // outline.
        ChipDrawable chipDrawable = (ChipDrawable) this.chip.getChipDrawable();
        // Without a drawable the outline alpha is 0, so no visible shadow is cast.
        if (chipDrawable != null) {
            chipDrawable.getOutline(outline);
        } else {
            outline.setAlpha(0.0f);
        }
    }
}
