/*
 * Declares the view references and bound variables for a late-reminders screen binding, leaving
 * every setter abstract. The constructor stores each view it is given in a final field. The three
 * typefaces, the list adapter and the activity are public mutable fields.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity;

import app.reminder.ReminderListAdapter;
import androidx.databinding.ViewDataBinding;

public abstract class LateRemindersBinding extends ViewDataBinding {

    public final Button cancelButton;

    public final Button confirmButton;

    public final LinearLayout buttonLayout;

    public final View divider;

    public final ExpandableListView listView;

    public final LinearLayout emptyLayout;

    /**
     * The included toolbar is held as its own binding object rather than as a view.
     */
    public final LateRemindersBindingBase toolbarBinding;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView countView;

    public Typeface mediumTypeface;

    public Typeface regularTypeface;

    public Typeface boldTypeface;

    public ReminderListAdapter data;

    public LateRemindersActivity activity;

    public LateRemindersBinding(Object _bindingComponent, View _root, Button cancelButton, Button confirmButton, LinearLayout buttonLayout, View divider, ExpandableListView listView, LinearLayout emptyLayout, LateRemindersBindingBase toolbarBinding, TextView titleView, TextView subtitleView, TextView countView) {
        // The third argument is the local field count that ViewDataBinding uses to size its
        // observer table; one slot is reserved here.
        super(_bindingComponent, _root, 1);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.buttonLayout = buttonLayout;
        this.divider = divider;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.toolbarBinding = toolbarBinding;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;

    }

    /**
     * Each setter is abstract, so this class fixes only the signatures that a concrete binding
     * must supply.
     */
    public abstract void setMediumTypeface(Typeface medium);

    public abstract void setRegularTypeface(Typeface regular);

    public abstract void setBoldTypeface(Typeface bold);

    public abstract void setData(ReminderListAdapter adapter);

    public abstract void setActivity(LateRemindersActivity activity);

}
