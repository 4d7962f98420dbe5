/*
 * Abstract data-binding base for a simple card layout. It keeps only the footer divider view and
 * registers no observable local fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleCardBindingBase extends ViewDataBinding {
    public final View cardFooterDivider;

    public SimpleCardBindingBase(Object _bindingComponent, View _root, View cardFooterDivider2) {
        super(_bindingComponent, _root, 0);
        this.cardFooterDivider = cardFooterDivider2;
    }
}
