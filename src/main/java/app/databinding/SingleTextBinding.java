package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import t0.k_2;

/**
 * Base binding that exposes one text view, tvHour, supplied by the subclass.
 */
public abstract class SingleTextBinding extends k_2 {
    @NonNull
    public final TextView tvHour;

    public SingleTextBinding(Object bindingComponent, View root, TextView tvHour) {
        super(0, root, bindingComponent);
        this.tvHour = tvHour;
    }
}
