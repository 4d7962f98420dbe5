package app.card;

import android.content.Context;

import com.lannotor.zaldeza.android.home.CurrentReminderCard;
import com.lannotor.zaldeza.model.Drug;

import app.ui.AlertDialogs;
import app.ui.SnoozeDialogFragment;

/**
 * Remind-later pick for a current reminder card: postpones all of the card's drugs by the picked
 * hours and minutes, or shows the postpone error when the drugs can't be postponed that far.
 */
public final class CardActionListener implements SnoozeDialogFragment.SnoozeListener {
    public final CurrentReminderCard card;

    public CardActionListener(CurrentReminderCard card) {
        this.card = card;
    }

    @Override
    public void onSnoozeSelected(int[] hhmm) {
        // [hours, minutes] in seconds, e.g. [1, 30] gives 5400.
        long seconds = ((hhmm[0] * 60L) + hhmm[1]) * 60L;
        Context context = card.context;
        if (Drug.validatePostpones(card.drugs, seconds, context) != null) {
            AlertDialogs.showPostponeError(context);
        } else {
            card.postponeSeconds = seconds;
            card.new RefreshTask().execute(new Integer[]{3});
        }
    }
}
