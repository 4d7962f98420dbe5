package app.home.ui;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sets result Activity.RESULT_OK before finish() so the caller sees it; any exception from
 * either call is swallowed.
 */
public final class FinishActivityTask implements Runnable {
    public final Activity activity;
    public final int resultCode;

    public FinishActivityTask(Activity activity) {
        this.activity = activity;
        this.resultCode = Activity.RESULT_OK;
    }

    @Override
    public final void run() {
        final int resultCode = this.resultCode;
        final Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        try {
            activity.setResult(resultCode);
            activity.finish();
        } catch (Exception ignored) {
        }
    }
}
