/*
 * Runs one of two actions chosen by taskId: dismissing the shared progress dialog, or flagging
 * loading as in progress in RunTimeData.
 */
package app.listeners;


import app.util3.AppUtils;
import app.util3.ProgressDialogUtils;

import java.util.ArrayList;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

/**
 * taskId 0 and 1 both dismiss the progress dialog. Any other value marks loading as in progress.
 */
public final class TaskRunnable
implements Runnable {
    public final int taskId;

    public TaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        int taskId = this.taskId;
        if (taskId != 0) {
            if (taskId != 1) {
                ArrayList<String> pendingNotes = AppUtils.pendingNotes;
                // Loading is only set to true here; DialogDismissTask's kind-0 path is one place
                // that sets it back to false.
                RunTimeData.getInstance().setLoadingInProgress(true);
            } else {
                ProgressDialogUtils.dismiss();
            }
        } else {
            ProgressDialogUtils.dismiss();
        }
    }
}
