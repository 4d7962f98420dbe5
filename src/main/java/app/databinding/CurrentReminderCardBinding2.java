/*
 * Abstract binding for a reminder card layout: the constructor keeps final references to two
 * buttons and five text views, and subclasses fill the card variable through setCard.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lannotor.zaldeza.android.home.CurrentReminderCard;

public abstract class CurrentReminderCardBinding2 extends ViewDataBinding {

    public CurrentReminderCard card;

    public final TextView cardSeeMore;

    public final TextView cardSubtitleReminder;

    public final Button skipButton;

    public final TextView timeText;

    public final TextView titleText;

    public final Button takeButton;

    public final TextView subtitleText;

    public CurrentReminderCardBinding2(Object _bindingComponent, View _root, Button skipButton, Button takeButton, TextView cardSeeMore, TextView cardSubtitleReminder, TextView timeText, TextView titleText, TextView subtitleText) {
        // Zero observable local fields are registered, so ViewDataBinding observes nothing on its
        // own for this layout.
        super(_bindingComponent, _root, 0);
        this.skipButton = skipButton;
        this.takeButton = takeButton;
        this.cardSeeMore = cardSeeMore;
        this.cardSubtitleReminder = cardSubtitleReminder;
        this.timeText = timeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setCard(CurrentReminderCard getCard);
}
