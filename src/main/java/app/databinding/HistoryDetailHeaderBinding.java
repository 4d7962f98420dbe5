/*
 * Declares the header binding's container, title view and typeface field; each concrete subclass
 * implements setTypeface to apply the typeface.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
public abstract class HistoryDetailHeaderBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final TextView titleText;
    public Typeface typeface;

    public abstract void setTypeface(Typeface typeface);

    public HistoryDetailHeaderBinding(Object obj, View root, RelativeLayout container, TextView titleText) {
        // Zero tells the base class that this binding observes no local fields.
        super(obj, root, 0);
        this.container = container;
        this.titleText = titleText;
    }
}
