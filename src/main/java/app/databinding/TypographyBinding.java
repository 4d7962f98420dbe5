/*
 * Abstract binding holding thirteen views: an icon, four layouts and eight text views. It also
 * holds three Typeface variables (regular, bold and light) that a concrete subclass applies
 * through the abstract setters. It registers no observed fields. The constructor only stores the
 * view references it is given, in parameter order, so a subclass must pass its mapped views in
 * exactly that order.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class TypographyBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final LinearLayout container;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView bodyText;

    public final TextView captionText;

    public final RelativeLayout dosageLayout;

    public final TextView nameText;

    public final TextView statusText;

    public final LinearLayout footerLayout;

    public final TextView priceText;

    public final TextView noteText;

    public final RelativeLayout trailingLayout;

    /**
     * These fields are public and stay null until the matching setter writes them.
     */
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public Typeface lightTypeface;

    public TypographyBinding(Object bindingComponent, View root
            , ImageView iconView, LinearLayout container, TextView titleText, TextView subtitleText,
                                TextView bodyText, TextView captionText,
                                RelativeLayout dosageLayout, TextView nameText, TextView statusText,
                                LinearLayout footerLayout,
                                TextView priceText, TextView noteText,
                                RelativeLayout trailingLayout) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.dosageLayout = dosageLayout;
        this.nameText = nameText;
        this.statusText = statusText;
        this.footerLayout = footerLayout;
        this.priceText = priceText;
        this.noteText = noteText;
        this.trailingLayout = trailingLayout;
    }

    public abstract void setRegularTypeface(Typeface regularTypeface);

    public abstract void setBoldTypeface(Typeface boldTypeface);

    public abstract void setLightTypeface(Typeface lightTypeface);
}
