/*
 * Abstract data-binding base for a late-reminders layout. It keeps the detail text, action button
 * and title views given by a concrete binding, plus an activity variable and two typeface
 * variables. Subclasses must implement a setter for each of those three variables. The zero passed
 * to super means no observable local fields.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity;
import androidx.databinding.ViewDataBinding;

public abstract class LateRemindersBindingBase extends ViewDataBinding {
    public LateRemindersActivity mActivity;
    public Typeface mMediumTypeface;
    public Typeface mRegularTypeface;
    public final TextView detailText;
    public final Button actionButton;
    public final TextView titleText;

    public LateRemindersBindingBase(Object _bindingComponent, View _root, TextView detailText2, Button actionButton2, TextView titleText2) {
        super(_bindingComponent, _root, 0);
        this.detailText = detailText2;
        this.actionButton = actionButton2;
        this.titleText = titleText2;
    }

    public abstract void setActivity(LateRemindersActivity activity);

    public abstract void setMediumTypeface(Typeface typeface);

    public abstract void setRegularTypeface(Typeface typeface);
}
