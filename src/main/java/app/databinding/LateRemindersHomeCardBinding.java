/*
 * Abstract binding for a late-reminders home card with a status text and take and skip buttons.
 * The card variable is supplied through setCard, and the constructor passes zero observed local
 * fields to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lannotor.zaldeza.android.home.LateRemindersHomeCard;

public abstract class LateRemindersHomeCardBinding extends ViewDataBinding {

    public LateRemindersHomeCard card;

    public final Button skipButton;

    public final TextView statusText;

    public final Button takeButton;

    public LateRemindersHomeCardBinding(Object _bindingComponent, View _root, TextView statusText, Button takeButton, Button skipButton) {
        super(_bindingComponent, _root, 0);
        this.statusText = statusText;
        this.takeButton = takeButton;
        this.skipButton = skipButton;
    }

    public abstract void setCard(LateRemindersHomeCard getCard);
}
