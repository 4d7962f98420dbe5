package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.AppNotificationsCard;

/**
 * Holds the notifications card and its two buttons. Subclasses decide how setCard applies the
 * card.
 */
public abstract class AppNotificationsCardBinding extends t0.k_2 {
    public AppNotificationsCard card;
    public final Button negativeButton;
    public final Button positiveButton;

    public AppNotificationsCardBinding(Object _bindingComponent, View _root, Button positiveButton, Button negativeButton) {
        super(0, _root, _bindingComponent);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setCard(AppNotificationsCard card);
}
