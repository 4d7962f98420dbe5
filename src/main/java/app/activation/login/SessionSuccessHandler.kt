/*
 * After a successful OAuth sign-in, sets the login id from the access token and copies the user
 * into a new TTGUserResponse. It saves the token, SSO id, region, email and age, then resets
 * runtime caches and flags for the new user. Last, it hands the activity to
 * TokenWorkManagerService and enqueues one-time work with the action "action.GET_ACCESS_TOKEN".
 */
package app.activation.login

import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.service.TokenWorkManagerService
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.HashMap
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.User
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse
import app.util3.AppUtils
import app.session.SessionManager
import app.dialogs.FontUtils
import app.dialogs.PrefsHelper
import app.analytics.Analytics
import app.network3.NetworkConfig
import app.flags.AppFlags
import app.config.AppConfig

class SessionSuccessHandler(private val activity: LoginActivity) : (OAuthSession) -> Unit {
    override fun invoke(session: OAuthSession) {
        AppConfig.TAG
        // The login id becomes the activity's userName, which LoginHandler needs to be non-null.
        val loginID = AppUtils.extractLoginId(activity, session.accessToken)
        activity.userName = loginID
        activity.saveTrimmedUserName()
        val user: User = session.user
        val signinRespObj = TTGUserResponse()
        AppUtils.copyUserToResponse(signinRespObj, user)
        FontUtils.resetBasicData()
        // A blank access token is not saved; a non-blank one is saved after resetBasicData.
        if (!AppUtils.isBlank(session.accessToken)) {
            FontUtils.saveAccessToken(session.accessToken)
        }
        // Defaulted to an empty string only when the user data carries no session value, so a real
        // value is kept for ssoId.
        signinRespObj.ssoSession = signinRespObj.ssoSession ?: ""
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(activity, "ping_sign_in_success")
        }
        activity.signinResponse = signinRespObj
        AppUtils.resetHomeState()
        SessionManager.getInstance()!!
        // A blank ssoSession, including the "" default above, is stored as
        // "NO_ACCESS_TOKEN_FOUND"; any other value is stored as is.
        val ssoId =
            if (!AppUtils.isBlank(signinRespObj.ssoSession)) signinRespObj.ssoSession
            else "NO_ACCESS_TOKEN_FOUND"
        SessionManager.appData.setSSOSessionId(activity, ssoId)
        SessionManager.getInstance()!!
        SessionManager.storeRegion(activity, signinRespObj.region)
        PrefsHelper.getInstance(activity)
            .putString("email", signinRespObj.email, true)
        PrefsHelper.getInstance(activity)
            .putString("age", signinRespObj.age, true)
        // RunTimeData gets the raw ssoSession, which may be "", not the placeholder.
        RunTimeData.getInstance().runtimeSSOSessionID = signinRespObj.ssoSession
        RunTimeData.getInstance().serviceArea = signinRespObj.serviceArea
        AppData.getInstance().clearAccessAndRefreshTokens(activity)
        // The reminder map, cookie store, tapering lists and readiness flags below are reset so no
        // state carries over from a previous sign-in.
        RunTimeData.getInstance().drugsNLPRemindersList = HashMap()
        NetworkConfig.instance.cookieStore2 = null
        ZaldezaRunTime.getInstance().setTaperingMedQuickViewMap(null)
        ZaldezaRunTime.getInstance().setOverdueTaperingMedTimeList(null)
        AppFlags.sessionReady = false
        RunTimeData.getInstance().isFirstGetStateAndHistoryCallCompleted = false
        RunTimeData.getInstance().signinRespObj = signinRespObj
        AppUtils.resetSessionState()
        // The activity is set before the work is enqueued, so the worker can reach it once it
        // runs.
        TokenWorkManagerService.loginActivity = activity
        val inputData = Data.Builder().putString("ACTION", "action.GET_ACCESS_TOKEN")
        WorkManager.getInstance(activity).enqueue(
            OneTimeWorkRequest.Builder(TokenWorkManagerService::class.java)
                .setInputData(inputData.build())
                .build()
        )
        // -1 leaves no fragment position selected from before.
        RunTimeData.getInstance().lastSelectedFragmentPosition = -1
    }
}
