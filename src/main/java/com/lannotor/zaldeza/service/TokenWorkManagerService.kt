package com.lannotor.zaldeza.service

import android.content.Context
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.dialogs.FontUtils
import app.dialogs.PrefsHelper
import app.network.RetrofitFactory
import app.network.ZaldeZaApi
import app.util3.AppUtils
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity

/**
 * Fetches the app's access token from the token endpoint (action.GET_ACCESS_TOKEN), with the
 * member's signed-in token, keeps them, then hands back to the sign-in screen that started it.
 */
class TokenWorkManagerService(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    /** What a task waiting on the token is told. */
    interface TaskCallback {
        fun onSuccess()

        fun onFailure()
    }

    override fun doWork(): Result {
        if (inputData.getString("ACTION") != ACTION_GET_ACCESS_TOKEN) {
            return Result.success()
        }
        val tokens = try {
            val headers = mapOf("Authorization" to "Bearer " + FontUtils.getAccessToken())
            (RetrofitFactory.instance ?: RetrofitFactory()).buildRetrofit(AppUtils.getConfigValue("zaldezaSecureBaseURL") + "/")
                .create(ZaldeZaApi::class.java)
                .requestToken(headers, mapOf("grant_type" to "access_token"))
                .execute().body()
        } catch (e: Exception) {
            null
        }
        val activity = loginActivity
        if (tokens?.access_token == null) {
            activity?.runOnUiThread { activity.updateLoginState(false) }
            return Result.failure()
        }
        // The app's tokens, which AppData clears at each sign-in; the member's registration goes on with them.
        PrefsHelper.getInstance(applicationContext).putString("accessToken", tokens.access_token, false)
        PrefsHelper.getInstance(applicationContext).putString("refreshToken", tokens.refresh_token, false)
        activity?.runOnUiThread { activity.refreshSession() }
        return Result.success()
    }

    companion object {
        const val ACTION_GET_ACCESS_TOKEN = "action.GET_ACCESS_TOKEN"

        /** The sign-in screen waiting on the token; set before the work is enqueued. */
        @JvmField
        var loginActivity: LoginActivity? = null

        @JvmStatic
        fun startTokenWork(context: Context) {
            WorkManager.getInstance(context).enqueue(
                OneTimeWorkRequest.Builder(TokenWorkManagerService::class.java)
                    .setInputData(Data.Builder().putString("ACTION", ACTION_GET_ACCESS_TOKEN).build())
                    .build()
            )
        }
    }
}
