/*
 * Background worker that requests a token from ZaldeZaApi, using the guid and region from its
 * input data. doWork creates the shared RetrofitFactory if needed, builds the API on the
 * configured base URL and enqueues the call without waiting for the reply. A failed call or an
 * unsuccessful or empty response goes to retryRefresh, which logs an analytics event and may run
 * doWork again.
 */
package com.lannotor.zaldeza.kotlin.useridentifierservice.service

import app.analytics.Analytics as AnalyticsTracker
import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.Worker
import app.config.AppConfig
import app.network.ZaldeZaApi
import app.network.RetrofitFactory
import requests.CraTokenRequests
import app.cratoken.CraTokenResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.util3.AppUtils

class CRATokenWorkManager(val mContext : Context, workerParams: WorkerParameters) :
    Worker(mContext, workerParams) {

    override fun doWork(): Result {
        return try {
            if (RetrofitFactory.instance == null) {
                RetrofitFactory.instance = RetrofitFactory()
            }
            val api = RetrofitFactory.instance
                ?.buildRetrofit(AppUtils.getConfigValue("MMCRATokenBaseURL").let {
                    // A blank config value gives an empty base URL. Otherwise a trailing slash is
                    // appended, since Retrofit requires base URLs to end with one.
                    if(AppUtils.isBlank(it)) "" else "$it/"
                })
                ?.create(ZaldeZaApi::class.java)


            api?.getCraToken(
                CraTokenRequests.buildTokenRequest(
                    mContext,
                    inputData.getString("guid"),
                    inputData.getString("region")
                )
            )?.enqueue(object : Callback<CraTokenResponse> {
                override fun onFailure(call: Call<CraTokenResponse>, t: Throwable) {
                    retryRefresh(this@CRATokenWorkManager)
                }

                override fun onResponse(
                    call: Call<CraTokenResponse>,
                    response: Response<CraTokenResponse>
                ) {
                    val responseBody = response.body()
                    if (responseBody != null && response.isSuccessful) {
                        val parsor = responseBody
                    } else {
                        retryRefresh(this@CRATokenWorkManager)
                    }
                }
            })
            // This is returned before the callback fires, so the reply never changes the result.
            // Only an exception while building or enqueuing gives failure.
            Result.success()
        } catch (error: Throwable) {
            Result.failure()
        }
    }

    companion object {
        fun retryRefresh(refreshCraUserId: CRATokenWorkManager) {

            if (AnalyticsTracker.getInstance() != null)
                AnalyticsTracker.track(refreshCraUserId.mContext, "access_token_refresh_fail")
            // Retries only while defaultPriority exceeds selectedTab, and the increment after each
            // doWork caps the count: 3 against 0 allows three retries.
            if (AppConfig.defaultPriority > AppConfig.selectedTab) {
                refreshCraUserId.doWork()
                AppConfig.selectedTab++
            }
        }
    }
}
