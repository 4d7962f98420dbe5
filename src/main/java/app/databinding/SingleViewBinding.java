/*
 * Abstract binding base that keeps one child view of its layout and registers no observed local
 * fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class SingleViewBinding extends ViewDataBinding {
    public final View contentView;

    public SingleViewBinding(Object bindingComponent, View root,
            View contentView) {
        super(bindingComponent, root, 0);
        this.contentView = contentView;
    }
}
