package app.asynctask

import android.app.Activity
import app.analytics.Analytics

/**
 * Handles app review errors
 * It provides analytics tracking for failed review requests.
 */
class AppReviewErrorAction(val activity: Activity) : (Exception) -> (String) {
    /**
     * Called when the app review flow fails
     * Sends an analytics event and returns the error message
     */
    override fun invoke(error: Exception): String {
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(activity, "app_review_error_block")
        }
        // A null message becomes the text "null", so the result is never a null String.
        return error.message.toString()
    }
}
