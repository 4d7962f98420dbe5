/*
 * Abstract binding for a card with a single action button. It registers no observed fields, and
 * binding the TeenProxyHomeCard through setCard is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.TeenProxyHomeCard;
import androidx.databinding.ViewDataBinding;

public abstract class TeenProxyCardBinding2 extends ViewDataBinding {

    public final Button actionButton;

    public TeenProxyHomeCard card;

    public TeenProxyCardBinding2(Object bindingComponent, View root, Button actionButton) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
    }

    public abstract void setCard(TeenProxyHomeCard card);
}
