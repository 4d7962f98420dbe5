package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.ManageMemberCard;

/**
 * memberBar is a nested ItemTextBinding, not a view. The card stays null until a setCard
 * implementation assigns it.
 */
public abstract class ManageMemberCardBinding extends t0.k_2 {

    public final Button actionButton;

    public final ItemTextBinding memberBar;

    public ManageMemberCard card;

    public ManageMemberCardBinding(Object bindingComponent, View root
            , Button actionButton
            , ItemTextBinding memberBar) {
        super(2, root, bindingComponent);
        this.actionButton = actionButton;
        this.memberBar = memberBar;
    }

    public abstract void setCard(ManageMemberCard card);
}
