/*
 * Runs one in-app rating network call per WorkManager job, chosen by the ACTION input: fetch user
 * eligibility, post a member action event, or record that the rating prompt was triggered. doWork
 * builds a Retrofit service against the secure or non-secure base URL, enqueues the call
 * asynchronously and returns success at once, so the Result reflects only whether setup threw,
 * never the server outcome. Callbacks store results in RunTimeData, and failures go to handler
 * methods that retry by calling doWork again. Retry limits are tracked in AppConfig counters
 * shared by every instance, and each counter is reset to zero on success.
 */
package com.lannotor.zaldeza.kotlin.solicitappreview.service

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.analytics.Analytics
import app.config.AppConfig
import app.network.ZaldeZaApi
import app.network.RetrofitFactory
import com.lannotor.zaldeza.kotlin.solicitappreview.FakeInAppRatingAlertActivity
import com.lannotor.zaldeza.kotlin.solicitappreview.model.InAppRatingData
import com.lannotor.zaldeza.kotlin.solicitappreview.model.InAppRatingResponseStatus
import com.lannotor.zaldeza.kotlin.solicitappreview.model.UserEligibilityResponseData
import com.lannotor.zaldeza.kotlin.solicitappreview.util.InAppRatingUtils
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * mContext is kept as a field so callbacks, which run after doWork has returned, can still start
 * activities, log analytics and rebuild headers on retries.
 */
class InAppRatingService(private val mContext: Context, workerParams: WorkerParameters) : Worker(mContext, workerParams) {

    override fun doWork(): Result {
        try {
            val data = inputData.keyValueMap
            // A missing or non-Boolean IS_SECURE entry falls back to false, which selects the
            // non-secure base URL and leaves out the Authorization header.
            val isSecure = if (data["IS_SECURE"] is Boolean) {
                data["IS_SECURE"] as Boolean
            } else {
                false
            }
            // The shared RetrofitFactory is created lazily here; if service still ends up null,
            // every branch skips its call and the job still reports success.
            if (RetrofitFactory.instance == null) RetrofitFactory.instance = RetrofitFactory()
            val service = RetrofitFactory.instance?.buildRetrofit(InAppRatingUtils.getInAppRatingBaseURL(mContext, isSecure))
                    ?.create(ZaldeZaApi::class.java)
            // An ACTION matching none of the three AppConfig keys enqueues nothing and simply
            // succeeds.
            val action = inputData.getString("ACTION")
            if (action == AppConfig.inAppRatingDataMethod) {
                service?.getUserEligibility(InAppRatingUtils.prepareHeaders(mContext, isSecure))?.let {
                    it.enqueue(object : Callback<UserEligibilityResponseData> {
                        override fun onFailure(call: Call<UserEligibilityResponseData>, t: Throwable) {
                            handleUserEligibilityInAppRatingDataFailure(isSecure,null)
                        }

                        override fun onResponse(call: Call<UserEligibilityResponseData>, response: Response<UserEligibilityResponseData>) {
                            val inAppRatingResponse = response.body()
                            // Only a 200 with a parsed body counts as success and resets the
                            // eligibility retry counter; a 401 and any other status both go to the
                            // same failure handler, which receives the response so it can log the
                            // error details.
                            if (inAppRatingResponse != null && 200 == response.code()) {
                                AppConfig.eligibilityRetryCount = 0
                                handleInAppRatingUserEligibilityResponse(isSecure, inAppRatingResponse)
                            } else if (inAppRatingResponse != null && 401 == response.code()) {
                                response.errorBody()
                                handleUserEligibilityInAppRatingDataFailure(isSecure,response)
                            } else {
                                handleUserEligibilityInAppRatingDataFailure(isSecure,response)
                            }
                        }

                    })
                }
            } else if (action == AppConfig.eventKey) {
                // Analytics events are logged only when an Analytics instance exists.
                if (Analytics.getInstance() != null) {
                    Analytics.logEvent(mContext, "in_app_ratings_record_eligibility")
                }
                // startInAppRatingService puts this key only when ACTION is the event key, so if
                // it is absent the request body is sent without an eligibilityAction property.
                val eligibilityAction = inputData.getString(AppConfig.eligibilityActionName)
                service?.postEvent(InAppRatingUtils.prepareHeaders(mContext, isSecure), InAppRatingUtils.prepareInAppRatingEventRequest(eligibilityAction))?.let {
                    it.enqueue(object : Callback<InAppRatingResponseStatus> {
                        override fun onFailure(call: Call<InAppRatingResponseStatus>, t: Throwable) {
                            handleInAppRatingEventFailure()
                        }

                        override fun onResponse(call: Call<InAppRatingResponseStatus>, response: Response<InAppRatingResponseStatus>) {
                            val inAppRatingResponseStatus = response.body()
                            // Success stamps the local lastEligibilityActionDate with the current
                            // device time, in the same offset-free format
                            // convertGMTToLocalDateTime yields. checkEventEligibility then sees
                            // the action as happening today and rejects further events until the
                            // next day.
                            if (inAppRatingResponseStatus != null && 200 == response.code()) {
                                AppConfig.retryCount = 0
                                val inAppRatingData = RunTimeData.getInstance().inAppRatingData
                                inAppRatingData.lastEligibilityActionDate = InAppRatingUtils.currentDateTimeWithOutOffset()
                                // After the member's action, an eligible member is asked for a rating.
                                if (InAppRatingUtils.checkEligibilityToShowInAppRatingAlert() && !RunTimeData.getInstance().isInAppAlertVisible) {
                                    // FLAG_ACTIVITY_NEW_TASK is needed because the worker's
                                    // context is not an Activity.
                                    mContext.startActivity(Intent(mContext, FakeInAppRatingAlertActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                                }
                                response.errorBody()
                            } else if (inAppRatingResponseStatus != null && 401 == response.code()) {
                                response.errorBody()
                                handleInAppRatingEventFailure()
                            } else {
                                handleInAppRatingEventFailure()
                            }
                        }

                    })
                }
            } else if (action == AppConfig.recordKey) {
                service?.postRecord(InAppRatingUtils.prepareHeaders(mContext, isSecure), InAppRatingUtils.prepareRecordInAppRatingDataRequestParams())?.let {
                    it.enqueue(object : Callback<InAppRatingResponseStatus> {
                        override fun onFailure(call: Call<InAppRatingResponseStatus>, t: Throwable) {
                            AppConfig.pendingCount++
                            handleRecordInAppRatingDataFailure()
                        }

                        override fun onResponse(call: Call<InAppRatingResponseStatus>, response: Response<InAppRatingResponseStatus>) {
                            val inAppRatingResponseStatus = response.body()
                            // Recording counts as done only when the body also reports success as
                            // true; a 200 whose success is false falls to the last branch and is
                            // retried.
                            if (inAppRatingResponseStatus != null && 200 == response.code() && true == inAppRatingResponseStatus.success) {
                                AppConfig.pendingCount = 0
                                response.errorBody()
                            } else if (inAppRatingResponseStatus != null && 401 == response.code() && false == inAppRatingResponseStatus.success) {
                                handleRecordInAppRatingDataFailure()
                                response.errorBody()
                            } else {
                                handleRecordInAppRatingDataFailure()
                            }
                        }

                    })
                }
            }
            // Returned right after enqueueing; the network callbacks complete later.
            return Result.success()
        } catch (throwable: Throwable) {
            return Result.failure()
        }
    }

    /**
     * Retries event posting while AppConfig.retryCount is below AppConfig.syncStatusUpdated.
     * doWork re-reads this worker's inputData, so the same action and eligibility action are
     * posted again. With a limit of 3, a call that keeps failing is sent 4 times in total before
     * giving up.
     */
    fun handleInAppRatingEventFailure() {
        if (AppConfig.retryCount < AppConfig.syncStatusUpdated) {
            AppConfig.retryCount++
            doWork()
        }
    }

    /**
     * Copies the server's eligibility fields into a fresh InAppRatingData, converting both GMT
     * timestamps to device-local time. It then replaces the shared RunTimeData copy that
     * checkEligibilityToShowInAppRatingAlert and checkEventEligibility read. A null response
     * leaves the stored data unchanged.
     */
    fun handleInAppRatingUserEligibilityResponse(isSecure: Boolean, response: UserEligibilityResponseData?) {
        if (response != null) {
            if (Analytics.getInstance() != null) {
                response.inAppRatingResponseStatus?.let { status ->
                    Analytics.logEvent(this.mContext, "inapprating_usereligibility_success",
                            "correlationId", status.correlationId)
                }
            }
            val inAppRatingData = InAppRatingData()
            inAppRatingData.inAppRatingDaysBetween = response.inAppRatingData?.inAppRatingDaysBetween
            inAppRatingData.enableInAppRating = response.inAppRatingData?.enableInAppRating
            inAppRatingData.isUserEligible = response.inAppRatingData?.isUserEligible
            inAppRatingData.eligibilityActionTypelist = response.inAppRatingData?.eligibilityActionTypelist

            if (response.inAppRatingData?.lastEligibilityActionDate != null) {
                inAppRatingData.lastEligibilityActionDate = InAppRatingUtils.convertGMTToLocalDateTime(response.inAppRatingData?.lastEligibilityActionDate)
            }
            if (response.inAppRatingData?.lastInAppRatingTriggerDate != null) {
                inAppRatingData.lastInAppRatingTriggerDate = InAppRatingUtils.convertGMTToLocalDateTime(response.inAppRatingData?.lastInAppRatingTriggerDate)
            }
            // The timer flag follows isUserEligible only when the server sent that value; a
            // missing value leaves the previous flag in place.
            inAppRatingData.isUserEligible?.let { AppConfig.isTimerRunning = it }
            RunTimeData.getInstance().inAppRatingData=inAppRatingData
            // After a secure eligibility fetch, the sign-in itself is reported as the SignInOk
            // action when the freshly stored data allows it, which chains a second job for the
            // event action.
            if (isSecure) {
                if (InAppRatingUtils.checkEventEligibility("SignInOk")) {
                    InAppRatingUtils.startInAppRatingService(mContext, true, AppConfig.eventKey, "SignInOk")
                }
            }
        }
        Handler(Looper.getMainLooper()).postDelayed({
            val inAppRatingData = RunTimeData.getInstance().inAppRatingData
            val msg = """Enable InApp Rating ${inAppRatingData.enableInAppRating}
                 osVersionFlag ${AppConfig.osRelease}
                 inAppRatingDaysBetween ${inAppRatingData.inAppRatingDaysBetween}
                 lastInAppRatingTriggerDate ${inAppRatingData.lastInAppRatingTriggerDate}
                 isUserEligible ${inAppRatingData.isUserEligible}
                 lastEligibilityActionDate ${inAppRatingData.lastEligibilityActionDate}
                 eligibilityActionTypelist ${inAppRatingData.eligibilityActionTypelist.toString()}
            """.trimIndent()
        }, 2000)
    }

    /**
     * Retries recording while AppConfig.pendingCount is below AppConfig.syncStatusDeleted; this
     * counter is shared with the success path, which clears it to zero.
     */
    fun handleRecordInAppRatingDataFailure() {
        if (AppConfig.pendingCount < AppConfig.syncStatusDeleted) {
            AppConfig.pendingCount++
            doWork()
        }
    }

    /**
     * Logs a failure analytics event only when a response exists and its error body parses; the
     * event carries the HTTP code, error constant and error code joined by tildes. Transport
     * failures pass null and are retried without logging. Retries stop once eligibilityRetryCount
     * reaches AppConfig.syncStatusCreated.
     */
    fun handleUserEligibilityInAppRatingDataFailure(isSecure: Boolean,response: Response<*>?) {
        if (response != null) {
            val baseResponse = InAppRatingUtils.parseInAppRatingApiErrorResponse(mContext, isSecure, response)
            val bundle = Bundle()
            if (baseResponse != null) {
                val failureInfo = response.code().toString() + "~" + baseResponse.errorConstant + "~" + baseResponse.errorCode
                bundle.putString("correlationId", baseResponse.correlationId)
                bundle.putString("failureInfo", failureInfo)
                if (Analytics.getInstance() != null) {
                    Analytics.logEvent(mContext, "inapprating_usereligibility_fail", bundle)
                }
            }
        }
        if (AppConfig.eligibilityRetryCount < AppConfig.syncStatusCreated) {
            AppConfig.eligibilityRetryCount++
            doWork()
        }
    }
}
