package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.lannotor.zaldeza.android.home.RefillReminderOverdueCard;

/**
 * The two text views are fixed at construction. The card is replaced through setCard.
 */
public abstract class RefillReminderOverdueCardBinding extends t0.k_2 {
    public RefillReminderOverdueCard mCard;
    public final TextView mPrimaryText;
    public final TextView mSecondaryText;

    public abstract void setCard(RefillReminderOverdueCard refillReminderOverdueCard);

    public RefillReminderOverdueCardBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(0, view, obj);
        this.mPrimaryText = textView;
        this.mSecondaryText = textView2;
    }
}
