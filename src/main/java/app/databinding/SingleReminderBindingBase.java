/*
 * Abstract data-binding base for a single current reminder layout. It keeps the views a concrete
 * binding passes in, including a reminder list, action and snooze buttons, single, multi, holiday
 * and prn sections, and a nested HeaderSignInBinding. It carries four binding variables: the
 * reminder, a DrugListFragment listener and two typefaces, each with an abstract setter for
 * subclasses. Unlike the other bases here, it reserves one observable local field in its call to
 * ViewDataBinding.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reminder.DrugListFragment;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import androidx.databinding.ViewDataBinding;

public abstract class SingleReminderBindingBase extends ViewDataBinding {
    public SingleCurrentReminder mReminder;
    public DrugListFragment mListener;
    public Typeface mMediumTypeface;
    public Typeface mRegularTypeface;
    public final LinearLayout detailLayout;
    public final View actionSeparator;
    public final RelativeLayout actionLayout;
    public final TextView titleText;
    public final RecyclerView reminderList;
    /**
     * This is a nested binding object rather than a view, so the included header keeps its own
     * views and variables.
     */
    public final HeaderSignInBinding headerSignIn;
    public final LinearLayout singleLayout;
    public final Button actionButton;
    public final RelativeLayout holidayLayout;
    public final TextView valueText;
    public final LinearLayout multiLayout;
    public final Button snoozeButton;
    public final RelativeLayout prnLayout;
    public final TextView prnText;

    public SingleReminderBindingBase(Object _bindingComponent, View _root, LinearLayout detailLayout2, View actionSeparator2, RelativeLayout actionLayout2, TextView titleText2, RecyclerView reminderList2, HeaderSignInBinding headerSignIn2, LinearLayout singleLayout2, Button actionButton2, RelativeLayout holidayLayout2, TextView valueText2, LinearLayout multiLayout2, Button snoozeButton2, RelativeLayout prnLayout2, TextView prnText2) {
        // The 1 is the local field count from which ViewDataBinding sizes its observer slots.
        super(_bindingComponent, _root, 1);
        this.detailLayout = detailLayout2;
        this.actionSeparator = actionSeparator2;
        this.actionLayout = actionLayout2;
        this.titleText = titleText2;
        this.reminderList = reminderList2;
        this.headerSignIn = headerSignIn2;
        this.singleLayout = singleLayout2;
        this.actionButton = actionButton2;
        this.holidayLayout = holidayLayout2;
        this.valueText = valueText2;
        this.multiLayout = multiLayout2;
        this.snoozeButton = snoozeButton2;
        this.prnLayout = prnLayout2;
        this.prnText = prnText2;
    }

    public abstract void setReminder(SingleCurrentReminder reminder);

    public abstract void setListener(DrugListFragment drugListFragment);

    public abstract void setMediumTypeface(Typeface typeface);

    public abstract void setRegularTypeface(Typeface typeface);
}
