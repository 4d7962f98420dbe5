/*
 * Abstract binding for a card with an action button and an included ItemTextBinding member bar.
 * The 2 passed to the superclass reserves two observed local fields. setCard is left to the
 * concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.ManageMemberCard;
import androidx.databinding.ViewDataBinding;

public abstract class ManageMemberCardBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ItemTextBinding memberBar;

    public ManageMemberCard card;

    public ManageMemberCardBinding(Object bindingComponent, View root
            , Button actionButton
            , ItemTextBinding memberBar) {
        super(bindingComponent, root, 2);
        this.actionButton = actionButton;
        this.memberBar = memberBar;
    }

    public abstract void setCard(ManageMemberCard card);
}
