package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a card layout with no variables that keeps one view of its layout.
 */
public abstract class BaseBatteryOptimizerInfoBinding extends ViewDataBinding {
    public final View rootLayout;

    public BaseBatteryOptimizerInfoBinding(Object bindingComponent, View root, View rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
