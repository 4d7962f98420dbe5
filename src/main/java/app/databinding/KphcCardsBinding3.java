/*
 * Abstract binding for a cards view that exposes its title TextView and a cards variable; a
 * subclass implements setCards.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.lannotor.zaldeza.android.home.KPHCCards;

public abstract class KphcCardsBinding3 extends ViewDataBinding {
    public final TextView titleText;
    public KPHCCards cards;

    public KphcCardsBinding3(Object _bindingComponent, View _root, final TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
    }

    public abstract void setCards(KPHCCards cards);
}
