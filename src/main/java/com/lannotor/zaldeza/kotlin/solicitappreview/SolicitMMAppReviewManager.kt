/*
 * Wraps the review library's ReviewManager for one activity: init requests a review flow and keeps
 * the resulting ReviewInfo, and launchMMInAppReviewFlow later launches the flow with it and passes
 * its outcome to the caller's callbacks. The two calls share reviewManager and reviewInfo, so init
 * must run first. If no ReviewInfo has arrived when the two-second delay ends, nothing is
 * launched. A failed request logs an analytics event and finishes the activity as cancelled four
 * seconds later.
 */
package com.lannotor.zaldeza.kotlin.solicitappreview

import app.analytics.Analytics
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager

class SolicitMMAppReviewManager(private val activity: Activity) {
    private lateinit var reviewManager: ReviewManager
    /**
     * This stays null until the request succeeds, and is set to null when the request fails.
     */
    private var reviewInfo: ReviewInfo? = null

    fun init() {
        // Initialize the Google Review Manager you can hold this instance and use it to launch the review
        val applicationContext = activity.applicationContext
        val context: Context = applicationContext ?: activity
        // No Play Store here: the review library's fake manager stands in for the store's review flow.
        val manager: ReviewManager = FakeReviewManager(context)
        reviewManager = manager
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { req ->
            reviewInfo = if (req.isSuccessful) {
                // We can get the ReviewInfo object
                req.result
            } else {
                if (Analytics.getInstance() != null)
                    Analytics.logEvent(activity, "app_review_flow_failed")
                // The dismissal runs four seconds after the failure, and dismissActivity rechecks
                // isFinishing because the screen may have closed in the meantime.
                Handler(Looper.getMainLooper()).postDelayed({
                    dismissActivity()
                }, 4000)
                null
            }
        }
    }

    fun launchMMInAppReviewFlow(
        success: () -> Unit,
        completed: () -> Unit,
        error: (Exception) -> String
    ) {
        // The launch reads reviewInfo when the delay ends, not now, which gives the request from
        // init time to complete; a screen that is finishing by then is skipped.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isFinishing) {
                reviewInfo?.let {
                    val flow = reviewManager.launchReviewFlow(activity, it)
                    flow.addOnSuccessListener {
                        if (Analytics.getInstance() != null)
                            Analytics.logEvent(activity, "app_review_invoke_success")
                        success()
                    }
                    // The complete listener fires for both outcomes, so completed is called in
                    // addition to success or error.
                    flow.addOnCompleteListener {
                        if (Analytics.getInstance() != null)
                            Analytics.logEvent(activity, "app_review_invoke_complete")
                        completed()
                    }
                    flow.addOnFailureListener { errorMessage ->
                        if (Analytics.getInstance() != null)
                            Analytics.logEvent(activity, "app_review_invoke_error")
                        // The String that the error callback returns is discarded.
                        error(errorMessage)
                    }
                }
            }
        }, 2000)
    }

    private fun dismissActivity() {
        if (!activity.isFinishing) {
            activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }

}
