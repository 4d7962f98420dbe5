/*
 * Exposes the views of an overdue refill-reminder card, which are a title, body text and two
 * buttons, together with a card variable that a subclass sets through setCard.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.lannotor.zaldeza.android.home.RefillReminderOverdueCard;

public abstract class RefillReminderOverdueCardBinding3 extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView bodyText;
    public final TextView titleText;
    public RefillReminderOverdueCard card;

    /**
     * Body text comes first and title last here, which is not the field order. Because bodyText
     * and titleText share a type, a swap would compile.
     */
    public RefillReminderOverdueCardBinding3(Object _bindingComponent, View _root, final TextView bodyText, final Button primaryButton, final Button secondaryButton, final TextView titleText) {
        // The 0 registers no local observable fields with ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    public abstract void setCard(RefillReminderOverdueCard card);
}
