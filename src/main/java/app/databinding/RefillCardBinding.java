/*
 * Abstract base holding a refill card layout's primary button and a mutable RefillCard. Subclasses
 * implement setCard to bind it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.RefillCard;
import androidx.databinding.ViewDataBinding;

public abstract class RefillCardBinding extends ViewDataBinding {
    public RefillCard mCard;
    public final Button mPrimaryButton;

    public abstract void setCard(RefillCard refillCard);

    public RefillCardBinding(Object obj, View view, Button button) {
        super(obj, view, 0);
        this.mPrimaryButton = button;
    }
}
