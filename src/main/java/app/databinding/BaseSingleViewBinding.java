/*
 * Wraps one content view in a binding with no observed fields and stores it as mContentView for
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseSingleViewBinding extends ViewDataBinding {

    @NonNull
    public final View mContentView;

    public BaseSingleViewBinding(Object bindingComponent, View root, View contentView) {
        super(bindingComponent, root, 0);
        this.mContentView = contentView;
    }
}
