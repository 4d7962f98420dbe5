package com.lannotor.zaldeza.kotlin.solicitappreview

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import callbacks.ServiceRequestCompletionListener
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.a_2
import com.google.android.play.core.review.d_2
import com.google.android.play.core.review.e_2
import com.google.android.play.core.review.g_2
import service.PlayCoreLogger
import service.ServiceRequestRunnable
import tasks.FailureListenerEntry
import tasks.SuccessListenerEntry
import tasks.TaskCompletionSource
import tasks.TaskExecutors
import tasks.TaskImpl

/**
 * Call init before launchMMInAppReviewFlow. Without it reviewInfo stays null and launching does
 * nothing.
 */
class SolicitMMAppReviewManager(private val activity: Activity) {
    private lateinit var reviewManager: ReviewManager
    private var reviewInfo: ReviewInfo? = null

    fun init() {
        // Initialize the Google Review Manager you can hold this instance and use it to launch the review
        val applicationContext = activity.applicationContext
        // applicationContext can be null, so the activity itself is used as a fallback.
        val context: Context = applicationContext ?: activity
        val manager = d_2(g_2(context))
        reviewManager = manager
        val reviewService = manager.a
        val logger = g_2.c
        logger.log("requestInAppReview (%s)", reviewService.b)
        val request: TaskImpl<ReviewInfo>
        val connection = reviewService.a
        // With no connection, the returned task fails at once and nothing is queued.
        if (connection == null) {
            // Without the Play Store service the request fails right away
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e(
                    "PlayCore",
                    PlayCoreLogger.format(logger.tag, "Play Store app is either not installed or not the official version")
                )
            }
            val exception = a_2()
            request = TaskImpl()
            request.setException(exception)
        } else {
            // Queue the request on the review service connection
            val source = TaskCompletionSource<ReviewInfo>()
            val requestCall = e_2(reviewService, source, source)
            // The pending source and its completion listener are registered together under the
            // connection lock.
            synchronized(connection.lock) {
                connection.pendingSources.add(source)
                source.task.addOnCompleteListener(ServiceRequestCompletionListener(connection, source))
            }
            synchronized(connection.lock) {
                // getAndIncrement returns the previous count, so any value above zero means an
                // earlier request is still counted. That case is only logged.
                if (connection.activeRequestCount.getAndIncrement() > 0) {
                    val connectionLogger = connection.logger
                    if (Log.isLoggable("PlayCore", Log.DEBUG)) {
                        Log.d("PlayCore", PlayCoreLogger.format(connectionLogger.tag, "Already connected to the service."))
                    }
                }
            }
            // The request runs on the connection's handler, not on the caller's thread.
            connection.handler.post(ServiceRequestRunnable(connection, source, requestCall))
            request = source.task
        }
        // On failure reviewInfo stays null, so a later launch call does nothing.
        request.addOnCompleteListener { req ->
            reviewInfo = if (req.isSuccessful) {
                // We can get the ReviewInfo object
                req.result
            } else {
                if (Analytics.analyticsTracker.getTracker() != null)
                    Analytics.trackEvent(activity, "app_review_flow_failed")
                // After 4000 ms the host activity closes with RESULT_CANCELED, unless it is
                // already finishing.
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
        // If reviewInfo is still null after 2000 ms, no flow is launched and no retry is
        // scheduled.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!activity.isFinishing) {
                reviewInfo?.let {
                    // The cast only holds because init assigns a d_2 to reviewManager.
                    val flow = (reviewManager as d_2).a(activity, it)
                    val executor = TaskExecutors.DEFAULT
                    flow.listenerQueue.add(SuccessListenerEntry(executor) {
                        if (Analytics.analyticsTracker.getTracker() != null)
                            Analytics.trackEvent(activity, "app_review_invoke_success")
                        success()
                    })
                    flow.flushListeners()
                    flow.addOnCompleteListener {
                        if (Analytics.analyticsTracker.getTracker() != null)
                            Analytics.trackEvent(activity, "app_review_invoke_complete")
                        completed()
                    }
                    flow.listenerQueue.add(FailureListenerEntry(executor) { errorMessage ->
                        if (Analytics.analyticsTracker.getTracker() != null)
                            Analytics.trackEvent(activity, "app_review_invoke_error")
                        // The String returned by error is discarded.
                        error(errorMessage)
                    })
                    flow.flushListeners()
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
