package app.databinding;

import android.view.View;

/**
 * Holds one view, fixed at construction, for subclasses to bind.
 */
public abstract class SingleViewBinding extends t0.k_2 {
    public final View contentView;

    public SingleViewBinding(Object bindingComponent, View root,
            View contentView) {
        super(0, root, bindingComponent);
        this.contentView = contentView;
    }
}
