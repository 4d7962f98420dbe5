/*
 * Holds final references to a header's icon, action button and title, plus a mutable typeface
 * field, with no observed local fields.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderHeaderBinding2 extends ViewDataBinding {

    public final Button actionButton;

    public final ImageView iconView;

    public final TextView titleView;

    /**
     * Public and not final; assigning it marks no dirty bit and requests no rebind.
     */
    public Typeface typeface;

    public ReminderHeaderBinding2(Object _bindingComponent, View _root, ImageView iconView, Button actionButton, TextView titleView) {
        // Passes 0 and the root to ViewDataBinding along with the component, in that order.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.actionButton = actionButton;
        this.titleView = titleView;

    }

}
