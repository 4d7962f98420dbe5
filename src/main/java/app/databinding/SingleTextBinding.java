/*
 * Abstract base that exposes one TextView as tvHour and passes 0 observable local fields, so it
 * holds no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
public abstract class SingleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHour;

    public SingleTextBinding(Object bindingComponent, View root, TextView tvHour) {
        super(bindingComponent, root, 0);
        this.tvHour = tvHour;
    }
}
