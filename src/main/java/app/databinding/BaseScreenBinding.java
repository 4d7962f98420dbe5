/*
 * Declares the view references and variables for one screen's binding and leaves the variable
 * setters for a subclass to implement. A subclass passes the views it located into the
 * constructor, which assigns each to a final field exactly once. The variables viewModel,
 * layoutMode, the two typefaces and presenter stay mutable so that setters can replace them. Code
 * that holds only this base type can still reach every view and call every setter.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.zaldeza.android.ScheduleFragment;

import app.listeners.DrugListAdapter;
import androidx.databinding.ViewDataBinding;

public abstract class BaseScreenBinding extends ViewDataBinding {
    /**
     * Each abstract setter corresponds to a non-final field below; this class never writes those
     * fields itself, so they stay null (or 0 for layoutMode) until a subclass assigns them.
     */
    public abstract void setViewModel(DrugListAdapter drugListAdapter);

    public abstract void setLayoutMode(int i);

    public abstract void setRegularTypeface(Typeface typeface);

    public abstract void setBoldTypeface(Typeface typeface);

    public abstract void setPresenter(ScheduleFragment scheduleFragment);

    /**
     * View fields are final and come only from the constructor, so swapping a view means building
     * a new binding.
     */
    public final View bottomDivider;
    public final LinearLayout buttonRow;
    public final TextView captionView;
    public final CardView cardView;
    public final ImageView closeIcon;
    public final TextView countLabel;
    public Typeface boldTypeface;
    public final Button confirmButton;
    public final LinearLayout contentLayout;
    public final LinearLayout detailLayout;
    public final TextView dateLabel;
    public int layoutMode;
    public final TextView emptyLabel;
    public final TextView actionLabel;
    public final LinearLayout actionLayout;
    public final FrameLayout leftContainer;
    public final FrameLayout rightContainer;
    public final LinearLayout bodyLayout;
    public final TextView footerLabel;
    public final LinearLayout footerLayout;
    public final ImageView iconView;
    public final LinearLayout headerLayout;
    /**
     * Binding of an included layout rather than a single view; the included layout's views are
     * reached through it.
     */
    public final DrugDetailBindingBase4 includedBinding;
    public final TextView messageView;
    public final TextView nameLabel;
    public final Button primaryButton;
    public ScheduleFragment presenter;
    public final RecyclerView reminderList;
    public Typeface regularTypeface;
    public final RelativeLayout rootLayout;
    public final Button secondaryButton;
    public final NestedScrollView scrollView;
    public final Button skipButton;
    public final TextView statusLabel;
    public final TextView subtitleView;
    public final Button tertiaryButton;
    public final TextView timeLabel;
    public final View topDivider;
    public final Toolbar toolbar;
    public final TextView titleView;
    public final LinearLayout toggleLayout;
    public final Spinner typeSpinner;
    public DrugListAdapter viewModel;

    /**
     * Parameters come in a different order from the field declarations. A subclass must pass each
     * view in exactly this position, because many slots share a type (TextView, LinearLayout,
     * Button), so a swap would still compile but bind the wrong view.
     */
    public BaseScreenBinding(Object component, View parent, TextView titleView, LinearLayout headerLayout, LinearLayout detailLayout, TextView subtitleView, Button primaryButton, TextView messageView, Button secondaryButton, Button tertiaryButton, TextView actionLabel, TextView footerLabel, FrameLayout leftContainer, FrameLayout rightContainer, TextView captionView, LinearLayout contentLayout, RelativeLayout rootLayout, LinearLayout footerLayout, LinearLayout bodyLayout, LinearLayout actionLayout, LinearLayout buttonRow, RecyclerView reminderList, TextView emptyLabel, ImageView iconView, Button skipButton, TextView nameLabel, LinearLayout toggleLayout, TextView timeLabel, DrugDetailBindingBase4 includedBinding, Spinner typeSpinner, ImageView closeIcon, TextView statusLabel, View topDivider, View bottomDivider, NestedScrollView scrollView, Toolbar toolbar, TextView dateLabel, TextView countLabel, CardView cardView, Button confirmButton) {
        // The 1 is the local field count given to ViewDataBinding, the number of observable fields
        // a subclass may watch.
        super(component, parent, 1);
        this.titleView = titleView;
        this.headerLayout = headerLayout;
        this.detailLayout = detailLayout;
        this.subtitleView = subtitleView;
        this.primaryButton = primaryButton;
        this.messageView = messageView;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.actionLabel = actionLabel;
        this.footerLabel = footerLabel;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.captionView = captionView;
        this.contentLayout = contentLayout;
        this.rootLayout = rootLayout;
        this.footerLayout = footerLayout;
        this.bodyLayout = bodyLayout;
        this.actionLayout = actionLayout;
        this.buttonRow = buttonRow;
        this.reminderList = reminderList;
        this.emptyLabel = emptyLabel;
        this.iconView = iconView;
        this.skipButton = skipButton;
        this.nameLabel = nameLabel;
        this.toggleLayout = toggleLayout;
        this.timeLabel = timeLabel;
        this.includedBinding = includedBinding;
        this.typeSpinner = typeSpinner;
        this.closeIcon = closeIcon;
        this.statusLabel = statusLabel;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.dateLabel = dateLabel;
        this.countLabel = countLabel;
        this.cardView = cardView;
        this.confirmButton = confirmButton;
    }
}
