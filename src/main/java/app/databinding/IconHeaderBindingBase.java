package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Abstract base for a header with an icon, a title and a subtitle. typeface is its single
 * variable, set through setTypeface.
 */
public abstract class IconHeaderBindingBase extends t0.k_2 {

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;
    public Typeface typeface;

    public IconHeaderBindingBase(Object bindingComponent, View root, ImageView icon, TextView titleText, TextView subtitleText) {
        super(0, root, bindingComponent);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setTypeface(Typeface typeface);
}
