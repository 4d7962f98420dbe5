package app.asynctask

import android.app.Activity
import app.analytics.Analytics

/**
 * Handles app review process completion event
 * It logs analytics events when the review flow completes.
 */
class AppReviewCompleteAction(val activity: Activity) : () -> (Unit) {
    /**
     * Called when the app review flow completes
     * Logs an analytics event to track the completion of the review process
     */
    override fun invoke() {
        // Logs only when an analytics instance exists; otherwise this callback does nothing.
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(activity, "app_review_oncomplete_block")
        }
    }
}
