/*
 * A WorkManager worker that acts only on the keep-alive action passed in its input data. With no
 * session, it cancels the alarm held in AppUtils.alarmIntent. With a session, a network and sync
 * readiness, it starts an IO coroutine. That coroutine reloads, refreshes and updates
 * AppConfig.Session, logs whether an SSO session was found, and then calls refreshAccessToken when
 * the stored token is expired or close to expiring. startSessionAliveService enqueues the one-time
 * request that carries the action. refreshAccessToken chooses between queuing CRATokenWorkManager
 * and asking SessionController to refresh, depending on AppConfig.isWarned.
 */
package com.lannotor.zaldeza.model

import analytics.AnalyticsEvent
import android.app.AlarmManager
import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.asynctask.BrowserUtils
import app.asynctask.TokenRefreshHandler
import com.lannotor.zaldeza.android.util.ZaldezaApplication
import com.lannotor.zaldeza.kotlin.useridentifierservice.service.CRATokenWorkManager
import app.config.AppConfig
import constants.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logger.EventLogger
import app.network.NetworkUtils
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import app.session.SessionManager
import time.TimeUtils
import app.util3.AppUtils
import java.util.Calendar

/**
 * Checks whether the session is still alive and refreshes the user's access token when it is about to expire.
 */
class SessionAliveWorkManagerService(val mContext: Context, workerParams: WorkerParameters) :
    Worker(mContext, workerParams) {
    /**
     * Returns success for the keep-alive action and for any other action. Failure comes only from
     * something thrown on this thread before or while launching the coroutine.
     */
    override fun doWork(): Result {
        return try {
            // A missing ACTION gives null, which matches no branch, so the worker simply succeeds.
            val action = inputData.getString("ACTION")
            when (action) {
                ACTION_SESSION_ALIVE -> {
                    val sessionManager = SessionManager.getInstance()
                    // without a session the keep-alive alarm is cancelled
                    if (sessionManager.hasSession(mContext)) {
                        // The value is recomputed on every run from the login flag and the
                        // first-sync flag, and stored globally in AppConfig.
                        AppConfig.isSyncReady = RunTimeData.getInstance().userLoginFlg &&
                            ZaldezaRunTime.getInstance().isFirstTimeSyncDone
                        if (NetworkUtils.isNetworkAvailable(applicationContext) && AppConfig.isSyncReady) {
                            // The SSO session is read before the coroutine starts. Only whether it
                            // is empty is used, for the logged event value.
                            val ssoSession = SessionManager.getInstance().getSsoSession(mContext)
                            // The launched coroutine is not awaited, so doWork returns success
                            // while the session and token work may still be running.
                            CoroutineScope(Dispatchers.IO).launch {
                                try {
                                    val event = AnalyticsEvent()
                                    // These three Session calls run in this order before any token
                                    // expiry check.
                                    AppConfig.Session.load()
                                    AppConfig.Session.refresh()
                                    AppConfig.Session.update()
                                    event.value = if (!AppUtils.isEmpty(ssoSession)) "ACCESS_TOKEN_FOUND" else "NO_ACCESS_TOKEN_FOUND"
                                    event.name = "AccessToken"
                                    event.time = TimeUtils.getCurrentTime()
                                    EventLogger.getInstance().logEvent(
                                        event,
                                        applicationContext as ZaldezaApplication,
                                        AppConstants.logName
                                    )
                                    val appData = BrowserUtils.appData
                                    // the token counts as expired three minutes before its expiry time (in seconds)
                                    val expired = if (appData.getCIAMAccessTokenExpiryTime(mContext) == 0L) {
                                        // A stored expiry of zero is treated as already expired,
                                        // so a refresh is attempted.
                                        true
                                    } else {
                                        val expiry = Calendar.getInstance()
                                        // For example, an expiry of 1,700,000,000 s becomes
                                        // 1,700,000,000,000 ms minus 180,000, giving
                                        // 1,699,999,820,000 ms as the cutoff.
                                        expiry.timeInMillis = appData.getCIAMAccessTokenExpiryTime(mContext) * 1000 - 180000
                                        val now = Calendar.getInstance()
                                        // The token counts as expired only when the cutoff is
                                        // strictly earlier than now.
                                        expiry.time.before(now.time)
                                    }
                                    if (expired) {
                                        refreshAccessToken()
                                    }
                                } catch (ignore: Exception) {
                                }
                            }
                        }
                    } else {
                        val alarmManager = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        val pendingIntent = AppUtils.alarmIntent
                        // If no alarm intent is held, nothing is cancelled.
                        pendingIntent?.let { alarmManager.cancel(it) }
                    }
                }
            }
            Result.success()
        } catch (throwable: Throwable) {
            // Catching Throwable covers Errors too, and Result.failure ends this request without a
            // WorkManager retry.
            Result.failure()
        }
    }

    companion object {
        const val ACTION_SESSION_ALIVE = "com.service.ACTION_KEEP_ALIVE_SERVICE"

        @JvmStatic
        fun startSessionAliveService(context: Context) {
            try {
                //creating input data.
                val inputData = Data.Builder()
                    .putString("ACTION", ACTION_SESSION_ALIVE)
                    .build()
                //creating work request
                val workRequest = OneTimeWorkRequest.Builder(SessionAliveWorkManagerService::class.java)
                    .setInputData(inputData).build()
                // Every call enqueues a separate, non-unique request, so repeated calls queue
                // repeated runs.
                WorkManager.getInstance(context).enqueue(workRequest)
            } catch (ignore: Exception) {
            }
        }
    }

    internal fun refreshAccessToken() {
        if (AppConfig.isWarned) {
            // Both guid and region must be non-null. If either is missing, nothing is queued and
            // there is no fallback to SessionController.
            if (null != RunTimeData.getInstance().signinRespObj.guid && null != RunTimeData.getInstance().signinRespObj.region) {
                // The selected tab is reset to 0 only on this path, before the token worker is
                // queued.
                AppConfig.selectedTab = 0
                //creating input data.
                val inputData = Data.Builder()
                    .putString("guid", RunTimeData.getInstance().signinRespObj.guid)
                    .putString("region", RunTimeData.getInstance().signinRespObj.region)
                    .build()

                //creating work request
                val workRequest = OneTimeWorkRequest.Builder(CRATokenWorkManager::class.java)
                    .setInputData(inputData).build()

                WorkManager.getInstance(mContext).enqueue(workRequest)
            }
        } else {
            // When SessionController is not initialized, this path performs no refresh at all.
            if (SessionController.isInitialized) {
                SessionController.refreshAuthentication(TokenRefreshHandler(mContext))
            }
        }
    }
}
