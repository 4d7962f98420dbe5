package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Base for layouts exposing one view, mContentView, besides the root.
 */
public abstract class BaseSingleViewBinding extends t0.k_2 {

    @NonNull
    public final View mContentView;

    public BaseSingleViewBinding(Object bindingComponent, View root, View contentView) {
        super(0, root, bindingComponent);
        this.mContentView = contentView;
    }
}
