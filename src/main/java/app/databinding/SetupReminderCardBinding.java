/*
 * Holds the setup button of a reminder card and the SetupReminderCard model. setCard is left for a
 * subclass to implement so it can mark the binding dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.SetupReminderCard;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract Binding class for SetupReminderCard related operations
 */
public abstract class SetupReminderCardBinding extends ViewDataBinding {

    public final Button setupButton;

    public SetupReminderCard card;

    public SetupReminderCardBinding(Object component, View root, Button setupButton) {
        super(component, root, 0);
        this.setupButton = setupButton;
    }

    public abstract void setCard(SetupReminderCard card);
}
