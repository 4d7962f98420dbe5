/*
 * Handles a view click in one of three ways, picked by the type given at construction. Type 1 ends
 * the current-reminder detail screen, type 2 opens a date picker seeded from the postpone dialogs'
 * selected day, and every other type clears the loading flag and dismisses an AlertDialog. All
 * branches read or write flags on the RunTimeData singleton, and each branch returns at its end.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.View;

import app.ui.DatePickerDateSetListener;
import app.ui.PostponeDialogs;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.CurrentReminderCard;
import com.lannotor.zaldeza.android.inAppReminders.CurrentReminderDetailActivity;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

/**
 * One click handler for three targets, chosen by type. target must be the class its branch casts
 * to, or the click throws ClassCastException.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 1 and 2 have their own cases, so 0 or any other value
     * falls through to the dialog dismissal.
     */
    public final int type;
    public final Object target;

    public ActionClickListener2(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1:
                CurrentReminderDetailActivity currentReminderDetailActivity = (CurrentReminderDetailActivity) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(currentReminderDetailActivity, "this$0");
                Intent intent = null;
                // When a card refresh is required, result code 998 with the activity's own intent
                // is always set. Otherwise it is set only when the card's count is above 1 and its
                // status is 1, so a count of 1 or 0 finishes without a result being set.
                if (!RunTimeData.getInstance().isCurrentReminderCardRefreshRequired()) {
                    CurrentReminderCard currentReminderCard = currentReminderDetailActivity.currentReminderCard;
                    if (currentReminderCard == null) {
                        // An unassigned card throws here, before the activity is finished and
                        // before any flags are written.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("currentReminderCard");
                        throw null;
                    } else if (currentReminderCard.count != 1 && currentReminderCard.count > 1 && currentReminderCard.getStatus() == 1) {
                        intent = currentReminderDetailActivity.getIntent();
                        currentReminderDetailActivity.setResult(998, intent);
                    }
                } else {
                    intent = currentReminderDetailActivity.getIntent();
                    currentReminderDetailActivity.setResult(998, intent);
                }
                if (RunTimeData.getInstance().isRefreshHomeCardsPending()) {
                    currentReminderDetailActivity.refreshHomeCards();
                }
                RunTimeData.getInstance().setHistoryMedChanged(true);
                currentReminderDetailActivity.finish();
                return;
            case 2:
                PostponeDialogs postponeDialogs = (PostponeDialogs) this.target;
                postponeDialogs.getClass();
                new DatePickerDialog(postponeDialogs.context, R.style.datepicker, new DatePickerDateSetListener(postponeDialogs), postponeDialogs.selectedDay.getLocalDay().getYear(), postponeDialogs.selectedDay.getLocalDay().getMonth(), postponeDialogs.selectedDay.getLocalDay().getDay()).show();
                return;
            default:
                androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AlertDialog) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
                RunTimeData.getInstance().setLoadingInProgress(false);
                dialog.dismiss();
                return;
        }
    }
}
