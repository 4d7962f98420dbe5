/*
 * Declares the abstract data-binding class for the current-reminders screen. It holds final
 * references to the layout's views, captured once in the constructor, plus three mutable variables
 * (activity, viewModel and typeface) that concrete subclasses supply through the abstract setters.
 * The constructor hands the binding component and root to ViewDataBinding and then records each
 * view. Nothing in this class reads the variables, so any use of them lives in a subclass's
 * bindings.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;

import app.reminder.ReminderListAdapter;

public abstract class CurrentReminderActivityBinding extends ViewDataBinding {

    /**
     * Public and non-final, so it starts null and can be reassigned; setActivity is the declared
     * way to supply it.
     */
    public CurrentReminderActivityNew activity;

    public ReminderListAdapter viewModel;

    public Typeface typeface;

    public final LinearLayout bottomAlertButtonLin;

    public final Button bottomAlertButton;

    public final RelativeLayout bottomBlockingAlertRel;

    public final TextView bottomBlockingAlertTextView;

    public final RelativeLayout currentRemTopHeadingRelative;

    public final View divider;

    public final LinearLayout bottomLayout;

    public final RelativeLayout emptyCurrentRemindersContainerReldsdj;

    public final TextView emptyCurrentRemindersTextView;

    public final ExpandableListView expandableList;

    public final LinearLayout footerAlertButtonLin;

    public final Button footerAlertButton;

    /**
     * listAdapter is the included toolbar binding passed in by the constructor. It is separate from the
     * viewModel variable.
     */
    public final HeaderSignInBinding listAdapter;

    /**
     * The parameters arrive in a different order from the field declarations, so a caller must
     * match this signature position by position. Each view is stored as given, with no null check.
     */
    public CurrentReminderActivityBinding(Object _bindingComponent, View _root, LinearLayout bottomAlertButtonLin, View divider, ExpandableListView expandableList, RelativeLayout bottomBlockingAlertRel, HeaderSignInBinding listAdapter, LinearLayout footerAlertButtonLin, Button bottomAlertButton, RelativeLayout currentRemTopHeadingRelative, TextView bottomBlockingAlertTextView, LinearLayout bottomLayout, Button footerAlertButton, RelativeLayout emptyCurrentRemindersContainerReldsdj, TextView emptyCurrentRemindersTextView) {
        // The last argument tells ViewDataBinding to track one observable local field, where the
        // card bindings in this package pass zero.
        super(_bindingComponent, _root, 1);
        this.bottomAlertButtonLin = bottomAlertButtonLin;
        this.divider = divider;
        this.expandableList = expandableList;
        this.bottomBlockingAlertRel = bottomBlockingAlertRel;
        this.listAdapter = listAdapter;
        this.footerAlertButtonLin = footerAlertButtonLin;
        this.bottomAlertButton = bottomAlertButton;
        this.currentRemTopHeadingRelative = currentRemTopHeadingRelative;
        this.bottomBlockingAlertTextView = bottomBlockingAlertTextView;
        this.bottomLayout = bottomLayout;
        this.footerAlertButton = footerAlertButton;
        this.emptyCurrentRemindersContainerReldsdj = emptyCurrentRemindersContainerReldsdj;
        this.emptyCurrentRemindersTextView = emptyCurrentRemindersTextView;
    }

    public abstract void setActivity(CurrentReminderActivityNew activity);

    public abstract void setViewModel(ReminderListAdapter viewModel);

    public abstract void setTypeface(Typeface typeface);
}
