/*
 * Base for a data-binding class that exposes a dose-recorded screen's views as final fields and
 * holds an activity and typefaces as variables. The constructor fixes the views once. A generated
 * subclass implements the three abstract setters, which are the way values for activity,
 * boldTypeface and bodyTypeface reach the binding.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.kotlin.telrolin.view.DoseRecordedActivity;
import androidx.databinding.ViewDataBinding;

public abstract class DoseRecordedBinding extends ViewDataBinding {
    /**
     * Variables start null until the matching setter runs, so anything reading them before that
     * sees null.
     */
    public DoseRecordedActivity activity;
    public Typeface boldTypeface;
    public final LinearLayout container;
    public final ImageView iconView;
    public final Button firstButton;
    public final TextView firstLabel;
    public final LinearLayout footerLayout;
    public final TextView secondLabel;
    public final Button secondButton;
    public final TextView subtitleView;
    public final TextView thirdLabel;
    public final TextView titleView;

    public Typeface titleTypeface;
    public Typeface bodyTypeface;

    public DoseRecordedBinding(Object _bindingComponent, View _root, ImageView iconView, TextView titleView, TextView subtitleView, Button firstButton,
                               LinearLayout container, TextView firstLabel, TextView secondLabel, TextView thirdLabel, Button secondButton, LinearLayout footerLayout) {
        // The 0 is the count of observable fields ViewDataBinding should track, so none are
        // tracked for this layout.
        super(_bindingComponent, _root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.firstButton = firstButton;
        this.container = container;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.secondButton = secondButton;
        this.footerLayout = footerLayout;
    }

    /**
     * Abstract here; the concrete subclass decides which dirty bit each setter marks and what a
     * rebind does with it.
     */
    public abstract void setActivity(DoseRecordedActivity activity);

    public abstract void setBoldTypeface(Typeface boldTypeface);

    public abstract void setBodyTypeface(Typeface bodyTypeface);
}
