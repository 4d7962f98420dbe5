package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.lannotor.zaldeza.android.home.ViewReminderCard;

/**
 * Base for the view-reminder card detail: the primary and secondary buttons and the card variable.
 */
public abstract class CardDetailBindingBase extends ViewDataBinding {
    public final Button primaryButton;
    public final Button secondaryButton;
    public ViewReminderCard reminderCard;

    public CardDetailBindingBase(Object bindingComponent, View root, Button primaryButton, Button secondaryButton) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setReminderCard(ViewReminderCard reminderCard);
}
