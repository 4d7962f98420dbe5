/*
 * Abstract base holding the primary and secondary text views of an overdue refill reminder card
 * and a mutable card field. Subclasses implement setCard, and the constructor stores the two views
 * in argument order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.lannotor.zaldeza.android.home.RefillReminderOverdueCard;
import androidx.databinding.ViewDataBinding;

public abstract class RefillReminderOverdueCardBinding extends ViewDataBinding {
    public RefillReminderOverdueCard mCard;
    public final TextView mPrimaryText;
    public final TextView mSecondaryText;

    public abstract void setCard(RefillReminderOverdueCard refillReminderOverdueCard);

    public RefillReminderOverdueCardBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 0);
        this.mPrimaryText = textView;
        this.mSecondaryText = textView2;
    }
}
