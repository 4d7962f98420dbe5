/*
 * Holds the views of a reminder form (containers, panels, dividers, text views, a CardView and a
 * CustomScrollView) and the binding of an included header layout. These are final fields that a
 * concrete subclass fills from its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lannotor.zaldeza.android.view.CustomScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class ReminderFormBindingBase extends ViewDataBinding {

    /**
     * separator and the other plain View fields are typed as View, so only View methods are
     * available on them without a cast.
     */
    public final View separator;

    public final TextView titleText;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final LinearLayout thirdContainer;

    public final RelativeLayout firstPanel;

    public final RelativeLayout secondPanel;

    public final RelativeLayout thirdPanel;

    public final CardView card;

    public final TextView bodyText;

    public final CustomScrollView scrollView;

    public final View topDivider;

    /**
     * This is not a view but the RelativeTextBaseBinding of an included layout, so that layout's
     * views are reached through it.
     */
    public final RelativeTextBaseBinding headerBinding;

    public final View bottomDivider;

    public final View sideDivider;

    public final TextView footerText;

    public final View footerDivider;

    public final RelativeLayout footerPanel;

    public final TextView captionText;

    public ReminderFormBindingBase(Object bindingComponent, View root, View separator, TextView titleText, LinearLayout firstContainer, LinearLayout secondContainer, LinearLayout thirdContainer, RelativeLayout firstPanel, RelativeLayout secondPanel, RelativeLayout thirdPanel, CardView card, TextView bodyText, CustomScrollView scrollView, View topDivider, RelativeTextBaseBinding headerBinding, View bottomDivider, View sideDivider, TextView footerText, View footerDivider, RelativeLayout footerPanel, TextView captionText) {
        // A local field count of 1 reserves one slot for an observable that a subclass can
        // register and handle in onFieldChange.
        super(bindingComponent, root, 1);
        this.separator = separator;
        this.titleText = titleText;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.thirdPanel = thirdPanel;
        this.card = card;
        this.bodyText = bodyText;
        this.scrollView = scrollView;
        this.topDivider = topDivider;
        this.headerBinding = headerBinding;
        this.bottomDivider = bottomDivider;
        this.sideDivider = sideDivider;
        this.footerText = footerText;
        this.footerDivider = footerDivider;
        this.footerPanel = footerPanel;
        this.captionText = captionText;
    }
}
