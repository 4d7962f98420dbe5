package app.asynctask

import android.app.Activity
import app.analytics.Analytics

/**
 * Handles successful app review completion events
 * It logs analytics events when the review flow completes successfully.
 */
class AppReviewSuccessAction(val activity: Activity) : () -> (Unit) {
    /**
     * Called when the app review flow completes successfully
     * Logs an analytics event to track the successful completion of the review process
     */
    override fun invoke() {
        // Logs only when an analytics instance exists; otherwise this callback does nothing.
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(activity, "app_review_success_block")
        }
    }
}
