package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.RefillCard;

/**
 * The primary button is fixed at construction. The card is replaced through setCard.
 */
public abstract class RefillCardBinding extends t0.k_2 {
    public RefillCard mCard;
    public final Button mPrimaryButton;

    public abstract void setCard(RefillCard refillCard);

    public RefillCardBinding(Object obj, View view, Button button) {
        super(0, view, obj);
        this.mPrimaryButton = button;
    }
}
