/*
 * Runnable that sets RESULT_OK on the held activity and then finishes it; a null activity makes it
 * do nothing, and any exception from either call is swallowed.
 */
package app.home.ui;

import android.app.Activity;

public final class ActivityFinishTask implements Runnable {
    public final Activity activity;
    public final int resultCode;

    public ActivityFinishTask(Activity act) {
        this.activity = act;
        this.resultCode = Activity.RESULT_OK;
    }

    @Override public void run() {
        try {
            if (activity != null) activity.setResult(resultCode);
            if (activity != null) activity.finish();
        } catch (Exception ignored) { }
    }
}
