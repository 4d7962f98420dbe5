/*
 * Runnable that sets RESULT_OK on the activity held as the discontinue card's context, and then
 * finishes it.
 */
package app.home.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.lannotor.zaldeza.android.home.KPHCDiscontinueCard;

public final class DiscontinueFinishTask implements Runnable {
    public final KPHCDiscontinueCard card;
    public final int resultCode;
    public DiscontinueFinishTask(KPHCDiscontinueCard c) {
        this.card = c;
        this.resultCode = Activity.RESULT_OK;
    }
    @Override public void run() {
        try {
            // If the context is not an AppCompatActivity, or card is null, the exception is caught
            // below and the activity is neither given a result nor finished.
            AppCompatActivity activity = (AppCompatActivity) card.context;
            if (activity != null) activity.setResult(resultCode);
            Activity current = (AppCompatActivity) card.context;
            if (current != null) current.finish();
        } catch (Exception ignored) { }
    }
}
