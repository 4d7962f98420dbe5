package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.SetupReminderCard;

/**
 * Abstract Binding class for SetupReminderCard related operations
 */
public abstract class SetupReminderCardBinding extends t0.k_2 {

    /**
     * The button is fixed at construction; card is written only through setCard in subclasses.
     */
    public final Button setupButton;

    public SetupReminderCard card;

    public SetupReminderCardBinding(Object component, View root, Button setupButton) {
        super(0, root, component);
        this.setupButton = setupButton;
    }

    public abstract void setCard(SetupReminderCard card);
}
