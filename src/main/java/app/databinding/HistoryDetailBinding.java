/*
 * Base for a data-binding class that exposes the views of a history detail card as final fields
 * and holds an activity and three typefaces as variables. The constructor fixes the views once;
 * being final, they cannot be reassigned afterwards. A generated subclass implements the four
 * abstract setters, and the variable fields stay null until a setter runs.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.kotlin.history.HistoryDetailActivity;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryDetailBinding extends ViewDataBinding {
    /**
     * Starts null; code that reads these variables before the matching setter is called sees null.
     */
    public HistoryDetailActivity activity;
    public Typeface boldTypeface;
    public Typeface bodyTypeface;
    public final CardView cardView;
    public final TextView dateView;
    public final RelativeLayout containerLayout;
    public final TextView doseView;
    public final TextView actionView;
    public final DrugDetailRoundedImageView drugImage;
    public final View dividerView;
    public final ImageView iconImage;
    public final TextView noteView;
    public final TextView instructionsView;
    public final TextView valueView;
    public final TextView labelView;
    public final TextView subtitleView;
    public Typeface lightTypeface;
    public final TextView titleView;
    public final TextView footerView;
    public final TextView timeView;
    public final TextView hintView;

    public HistoryDetailBinding(Object _bindingComponent, View root, CardView cardView, TextView titleView, View dividerView, RelativeLayout containerLayout, TextView subtitleView, DrugDetailRoundedImageView drugImage, TextView dateView, TextView timeView, TextView doseView, TextView noteView,
                                TextView instructionsView, ImageView iconImage, TextView labelView, TextView valueView, TextView footerView, TextView actionView, TextView hintView) {
        // The 0 is the count of observable fields ViewDataBinding should track, so none are
        // tracked for this layout.
        super(_bindingComponent, root, 0);
        this.cardView = cardView;
        this.titleView = titleView;
        this.dividerView = dividerView;
        this.containerLayout = containerLayout;
        this.subtitleView = subtitleView;
        this.drugImage = drugImage;
        this.dateView = dateView;
        this.timeView = timeView;
        this.doseView = doseView;
        this.noteView = noteView;
        this.instructionsView = instructionsView;
        this.iconImage = iconImage;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
        this.actionView = actionView;
        this.hintView = hintView;
    }

    /**
     * Abstract here; the concrete subclass decides which dirty bit each setter marks and which
     * views a rebind touches.
     */
    public abstract void setActivity(HistoryDetailActivity historyDetailActivity);

    public abstract void setBoldTypeface(Typeface boldTypeface);

    public abstract void setBodyTypeface(Typeface bodyTypeface);

    public abstract void setLightTypeface(Typeface lightTypeface);
}
