package app.databinding;

import android.view.View;

/**
 * Exposes only the footer divider view and declares no variables.
 */
public abstract class SimpleCardBindingBase extends t0.k_2 {
    public final View cardFooterDivider;

    public SimpleCardBindingBase(Object _bindingComponent, View _root, View cardFooterDivider2) {
        super(0, _root, _bindingComponent);
        this.cardFooterDivider = cardFooterDivider2;
    }
}
