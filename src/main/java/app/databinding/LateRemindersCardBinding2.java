/*
 * Base for a data-binding class holding a late-reminders card variable, a title view and two
 * buttons; a generated subclass implements setCard.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannotor.zaldeza.android.home.LateRemindersHomeCard;
import androidx.databinding.ViewDataBinding;

public abstract class LateRemindersCardBinding2 extends ViewDataBinding {
    public LateRemindersHomeCard card;
    public final Button firstButton;
    public final Button secondButton;
    public final TextView titleView;

    public LateRemindersCardBinding2(Object _bindingComponent, View _root, TextView titleView, Button firstButton, Button secondButton) {
        // The 0 tells ViewDataBinding that this binding tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setCard(LateRemindersHomeCard card);
}
