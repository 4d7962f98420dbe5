/*
 * Keeps the refresh token in DrugActions under "refresh_token" and tracks in memory when the user
 * last validated. It also revokes tokens through the supplied OAuth request objects.
 * storeRefreshToken and a successful biometric prompt set the validation time to now.
 * removeRefreshToken resets it to 0, after which needsReValidation reports true. Both revoke
 * methods follow the same steps: get a tag and timing from the lib util, build a request, send it,
 * record timing, log, add an analytics entry, and return whether the response succeeded.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context

import androidx.lifecycle.LifecycleObserver

import app.analytics.AnalyticsTracker
import app.dao.DrugActions

import androidx.biometric.BiometricPrompt

import org.kp.kpnetworking.request.BaseRequestConfig

import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.BiometricAuthHandler
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.log.KaiserDeviceLog

import network.NetworkResponse

import java.util.Date

class RefreshTokenController(val context: Context, private val deviceLog: KaiserDeviceLog?) : LifecycleObserver {
    /**
     * Epoch milliseconds of the last validation. 0 means never validated. The value lives only in
     * this instance and is not persisted.
     */
    internal var lastValidatedTime: Long = 0
    private val TAG = RefreshTokenController::class.java.simpleName

    // Uses the given token when present, otherwise falls back to the stored refresh token.
    private fun getBaseConfigRequest(refreshToken: String?, tokenType: OauthRequestBuilders.TokenType?, oauthRequestsBuilder: OauthRequestBuilders, tag:String?, context: Context): BaseRequestConfig? {
        // An explicit token is used only when both it and its type are given. Otherwise the stored
        // refresh token is used, always with type REFRESH_TOKEN. So revokeAccessToken with a null
        // access token revokes the stored refresh token instead.
        return if (refreshToken != null && tokenType != null) {
            oauthRequestsBuilder.invalidateTokenRequestBuilder(refreshToken, tokenType, tag)
        } else if (refreshTokenExists(context)) {
            oauthRequestsBuilder.invalidateTokenRequestBuilder(retrieveRefreshToken(context),
                    OauthRequestBuilders.TokenType.REFRESH_TOKEN, tag)
        } else {
            // Returns null when there is no stored token or SessionController is uninitialized;
            // callers then make no network call.
            null
        }
    }

    private val currentTime: Long
        get() = Date().time

    internal fun revokeRefreshToken(context: Context, oauthRequestsBuilder: OauthRequestBuilders, oauthRequest: OauthRequests, refreshToken: String? = null): Boolean {
        val  (

             tag , timing ) = DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)

        var response: NetworkResponse? = null

        // A null tag leaves the request null. Then nothing is sent, the stored token is kept, and
        // the method returns false, but the analytics entry below is still created.
        val revokeRequest:BaseRequestConfig?  = tag?.let {
            getBaseConfigRequest(refreshToken, OauthRequestBuilders.TokenType.REFRESH_TOKEN, oauthRequestsBuilder, it, context)
        }
        if(revokeRequest != null ) {
            timing?.startWebRequestTiming()
            response = oauthRequest.revokeToken(revokeRequest)
            if (response != null) {
                timing?.let {
                    // The timing is reported against oAuthApiURL + "/as/revoke_token.oauth2", with
                    // the response's status code and success flag.
                    DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(it, SessionController.mEnvironmentConfig.oAuthApiURL + "/as/revoke_token.oauth2", response!!.statusCode, response!!.isSuccessful())
                }
            }
            // The stored refresh token is removed whenever a request was sent, even if the
            // response failed or was null, and even when an explicit token was revoked.
            removeRefreshToken(context = context)
        }


        deviceLog?.d(TAG, "Revoke call was made successfully: " + (response != null && response!!.isSuccessful()))
        // A "Token revoked" analytics entry is recorded on every call, whether or not a request
        // went out.
        DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(
            context =  context,
            event = "Token revoked",
                null,
                AnalyticsTracker.EventType.OTHERS

            )
        return response != null && response!!.isSuccessful()
    }

    internal fun clearLastValidatedTime() {
        lastValidatedTime = 0
    }

    // Re-validation is needed once 24 hours have passed since the last validation.
    internal fun needsReValidation(): Boolean {
        // 86400000 ms is 24 × 60 × 60 × 1000. If validated at time T, the check is false at T +
        // 86400000 because the comparison is strict, and true at T + 86400001. With
        // lastValidatedTime at 0 it is true.
        return lastValidatedTime + 86400000L < currentTime
    }

    /**
     * Only success stamps the validation time, and it does so before passing the refresh token to
     * the handler. Error forwards only the error code. Failure changes no state.
     */
    internal fun refreshLastValidatedTimeWithBiometrics(context: Context, activity: FragmentHostActivity, handler: BiometricAuthHandler) {
        SessionController.showBiometricForGateCheck(false,
                object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        handler.error(errorCode)
                    }

                    override fun onAuthenticationFailed() {
                        handler.failure()
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        setLastValidatedTimeCurrent()
                        handler.success(retrieveRefreshToken(context))
                    }
                }, activity)
    }

    fun refreshTokenExists(context: Context): Boolean {
        // Because && stops at the first false, storage is not read while SessionController is
        // uninitialized. A blank stored value counts as no token.
        return SessionController.isInitialized && !retrieveRefreshToken(context).isNullOrBlank()
    }

    internal fun removeRefreshToken(context: Context) {
        // When no token exists, nothing is cleared, including lastValidatedTime.
        if (refreshTokenExists(context)) {
            clearLastValidatedTime()
            DrugActions.writeEncryptedString(context,"refresh_token",null)
        }
    }

    internal fun retrieveRefreshToken(context: Context): String {
      // A missing entry becomes an empty string, so callers never receive null.
      return DrugActions.readEncryptedString(context,"refresh_token") ?: ""
    }

    /**
     * Same flow as revokeRefreshToken, except the stored refresh token is never removed here.
     */
    internal fun revokeAccessToken(context: Context, oauthRequestsBuilder: OauthRequestBuilders, oauthRequest: OauthRequests, accessToken: String?): Boolean {
        var response: NetworkResponse? = null

        val  (

            tag , timing ) =   DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)

        val revokeRequest: BaseRequestConfig? =
            tag?.let {getBaseConfigRequest(accessToken,
                OauthRequestBuilders.TokenType.ACCESS_TOKEN,oauthRequestsBuilder,
                    it, context) }

        if(revokeRequest != null) {
             timing?.startWebRequestTiming()
             response = oauthRequest.revokeToken(revokeRequest)
             if (response != null) {
                 timing?.let {
                     DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(it,
                         SessionController.mEnvironmentConfig.oAuthApiURL +
                             "/as/revoke_token.oauth2",
                         response!!.statusCode, response!!.isSuccessful())
                 }
             }

        }



        deviceLog?.d(TAG, "Revoke call was made successfully: " + (response != null && response!!.isSuccessful()))
        DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(
            context =  context,
            event =  "Token revoked",
                null,
                AnalyticsTracker.EventType.OTHERS

            )
        return response != null && response!!.isSuccessful()
    }

    internal fun setLastValidatedTimeCurrent() {
        lastValidatedTime = currentTime
    }

    internal fun storeRefreshToken(refreshToken: String, context: Context): Boolean {
        // The time is stamped before the write. The method always returns true; it has no way to
        // report a failed write.
        setLastValidatedTimeCurrent()
        DrugActions.writeEncryptedString(context,"refresh_token",refreshToken)
        return true
    }

}
