package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a card layout with no variables and no id-mapped views.
 */
public abstract class SimpleCardBaseBinding extends ViewDataBinding {
    public SimpleCardBaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
