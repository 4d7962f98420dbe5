/*
 * Holds the icon, title and subtitle views of a header layout and one Typeface variable, whose
 * abstract setter a subclass implements. A local field count of 0 means nothing observable is
 * tracked.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconHeaderBindingBase extends ViewDataBinding {

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;
    public Typeface typeface;

    public IconHeaderBindingBase(Object bindingComponent, View root, ImageView icon, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, 0);
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setTypeface(Typeface typeface);
}
