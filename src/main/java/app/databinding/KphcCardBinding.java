/*
 * Keeps a card's title view and the KPHCCards model, and requires each subclass to define how
 * setCards stores the model and schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.lannotor.zaldeza.android.home.KPHCCards;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract Binding class for Card Related operations
 */
public abstract class KphcCardBinding extends ViewDataBinding {

    public final TextView titleText;

    public KPHCCards cards;

    public KphcCardBinding(Object component, View root, TextView titleText) {
        super(component, root, 0);
        this.titleText = titleText;
    }

    public abstract void setCards(KPHCCards cards);

}
