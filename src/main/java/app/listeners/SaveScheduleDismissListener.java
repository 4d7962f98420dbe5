/*
 * When a save-schedule dialog is dismissed, removes the pending dismiss runnable from the card
 * state's two handlers and asks the card state's save listener to finish. For a bulk medication
 * schedule that did not come from a restore, it first marks the runtime schedule data and the
 * runtime data as saved. Only kind 0 is handled; any other kind does nothing.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import com.lannotor.zaldeza.android.CardState;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class SaveScheduleDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    /**
     * Cast to CardState when kind is 0.
     */
    public final Object target;

    public SaveScheduleDismissListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        Object obj = this.target;
        switch (kind) {
            case 0:
                CardState cardState = (CardState) obj;
                Handler delayHandler = cardState.delayHandler;
                Runnable dismissRunnable = cardState.dismissDialogRunnable;
                // The same dismissDialogRunnable is removed from both handlers, so neither one can
                // run it after the dialog has gone.
                delayHandler.removeCallbacks(dismissRunnable);
                Handler navigateHandler = cardState.navigateHandler;
                Runnable dismissRunnable2 = cardState.dismissDialogRunnable;
                navigateHandler.removeCallbacks(dismissRunnable2);
                // Requires an unrestored state, non-null schedule data and the bulk flag set. If
                // any of these fails, only onFinishRequested runs.
                if (!RunTimeData.getInstance().isRestored() && RunTimeData.getInstance().getScheduleData() != null && RunTimeData.getInstance().getScheduleData().isBulkMedsSchedule) {
                    RunTimeData.getInstance().getScheduleData().getClass();
                    RunTimeData.getInstance().getScheduleData().isSaved = true;
                    RunTimeData.getInstance().getScheduleData().isBulkMedsSchedule = true;
                    RunTimeData.getInstance().setBulkMedsScheduleSaved(true);
                    CardState.SaveScheduleListener saveScheduleListener = cardState.mSaveScheduleListener;
                    saveScheduleListener.onFinishRequested();
                    return;
                } else {
                    CardState.SaveScheduleListener bulkmedsSaveScheduleListener = cardState.mSaveScheduleListener;
                    bulkmedsSaveScheduleListener.onFinishRequested();
                    return;
                }
        }
    }
}
