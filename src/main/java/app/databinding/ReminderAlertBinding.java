/*
 * Provides the views of a reminder alert screen: an icon, a title, a message, and a layout holding
 * dismiss and snooze buttons. It also holds variables for the activity and three typefaces. A
 * subclass implements the setters for the activity and for the italic and regular typefaces.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.lannotor.zaldeza.kotlin.quickview.ReminderAlertActivity;

public abstract class ReminderAlertBinding extends ViewDataBinding {
    public final Button dismissButton;
    public final ImageView iconView;
    public final LinearLayout buttonsLayout;
    public final TextView messageText;
    public final Button snoozeButton;
    public final TextView titleText;
    /**
     * The variable fields are not final and can change after construction, unlike the view fields
     * above them.
     */
    public ReminderAlertActivity activity;
    public Typeface italicTypeface;
    public Typeface regularTypeface;
    public Typeface boldTypeface;

    /**
     * Views are passed as icon, message, title, the two buttons and then their layout, which
     * differs from the field order. messageText and titleText share a type, so swapping them still
     * compiles.
     */
    public ReminderAlertBinding(Object _bindingComponent, View _root, final ImageView iconView, final TextView messageText, final TextView titleText, final Button dismissButton, final Button snoozeButton, final LinearLayout buttonsLayout) {
        super(_bindingComponent, _root, 0);
        this.dismissButton = dismissButton;
        this.iconView = iconView;
        this.buttonsLayout = buttonsLayout;
        this.messageText = messageText;
        this.snoozeButton = snoozeButton;
        this.titleText = titleText;
    }

    public abstract void setActivity(ReminderAlertActivity activity);

    public abstract void setItalicTypeface(Typeface italicTypeface);

    public abstract void setRegularTypeface(Typeface regularTypeface);
}
