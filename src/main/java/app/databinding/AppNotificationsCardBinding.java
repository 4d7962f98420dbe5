/*
 * Base for a data-binding class that holds a layout's positive and negative buttons and a card
 * variable, which a generated subclass sets through setCard.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.AppNotificationsCard;
import androidx.databinding.ViewDataBinding;

public abstract class AppNotificationsCardBinding extends ViewDataBinding {
    public AppNotificationsCard card;
    public final Button negativeButton;
    public final Button positiveButton;

    public AppNotificationsCardBinding(Object _bindingComponent, View _root, Button positiveButton, Button negativeButton) {
        // Passing 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    public abstract void setCard(AppNotificationsCard card);
}
