/*
 * Abstract card binding base whose two constructors both pass zero local fields to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    public CardBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public CardBinding(Object obj, View view, int localFieldCount) {
        super(obj, view, 0);
    }
}
