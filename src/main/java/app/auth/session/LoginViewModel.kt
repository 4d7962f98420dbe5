/*
 * Holds the sign-in state shared by the login screen and the SDK callbacks: each outcome is a
 * MutableLiveData that the screen observes and the handlers write. initialize must run first,
 * since it sets mContext and mActivity and configures SessionController. authenticate and the
 * biometric action then clear cookies and start a sign-in whose handler writes back here. The
 * companion object holds static helpers for biometric checks, opening web pages, device
 * registration, clearing stored sessions and signing out. initialize, authenticate and
 * performAction run inside runSafely, so their exceptions become an AuthError with code "0".
 */
package app.auth.session

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.dialogs.FontUtils
import app.network3.NetworkConfig
import app.resource.Resource
import app.ui.AlertDialogs
import app.util3.AppUtils
import app.util3.HardwareIdHelper
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDevicePayload
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterRequest
import cookies.CookieHttpClient
import java.io.Serializable
import java.net.URL
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse
import retrofit2.Response as ApiResponse
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.interrupt.SkippedInterrupt
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.model.SkippedBusinessError
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.tpmg.mykpmeds.activation.activity.WebViewActivity
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class LoginViewModel : ViewModel(), Serializable {
    @SuppressLint("StaticFieldLeak")
    @Transient
    lateinit var mContext: Context
    @SuppressLint("StaticFieldLeak")
    @Transient
    lateinit var mActivity: Activity

    /**
     * Set in initialize, and left unset if an exception is thrown before the assignment.
     */
    lateinit var environmentConfig: EnvironmentConfig

    var retryCount = 0

    @Transient
    val authErrorData = MutableLiveData<AuthError>()

    @Transient
    val sessionData = MutableLiveData<OAuthSession>()

    @Transient
    val canceledData = MutableLiveData<Boolean>()

    /**
     * The handlers set loadingData to true on success and to false on cancel or on most failures.
     */
    @Transient
    val loadingData = MutableLiveData<Boolean>()

    @Transient
    val loadingView = MutableLiveData<Boolean>()

    @Transient
    val messageData = MutableLiveData<String>()

    @Transient
    val biometricCanceledData = MutableLiveData<Boolean>()

    @Transient
    val biometricPromptFinished = MutableLiveData<Boolean>()

    /** The biometric prompt's outcome (BiometricAuthCallback): true once a fingerprint is accepted. */
    @Transient
    val biometricAuthResult = MutableLiveData<Boolean>()

    /**
     * errorCodeFiveData is true when an error's code is "5" and false for any other code that
     * reaches the dialog path.
     */
    @Transient
    val errorCodeFiveData = MutableLiveData<Boolean>()

    @Transient
    val errorDialogData = MutableLiveData<Boolean>()

    /**
     * forbiddenErrorData is written only by BiometricSessionHandler, for authentication and
     * forbidden codes.
     */
    @Transient
    val forbiddenErrorData = MutableLiveData<AuthError>()

    /**
     * Runs the block; on an exception, stops loading and publishes the exception as an auth error.
     */
    fun runSafely(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
            loadingData.value = false
            // The error carries code "0" and the exception's message, which may be null.
            authErrorData.value = AuthError("0", "Error", e.message)

            e.message
            e.stackTrace
        }
    }

    /** Runs one of the view model's actions (such as BiometricLoginAction), safely. */
    fun performAction(action: () -> Unit) = runSafely(action)

    fun initialize(context: Context, activity: Activity) {
        runSafely {
            this.mContext = context
            this.mActivity = activity
            // apiKey takes the configured value when one is present, else the literal default
            // string.
            val apiKey = if (AppUtils.getConfigValue("pingAxwayApiKey") != null) {
                AppUtils.getConfigValue("pingAxwayApiKey")
            } else {
                "YOUR_API_KEY"
            }

            // The configured URLs are used only when both pingOauthBaseURL and pingInterruptURL
            // are present; otherwise all five endpoints fall back to the same fixed address.
            environmentConfig =
                if (AppUtils.getConfigValue("pingOauthBaseURL") != null && AppUtils.getConfigValue(
                        "pingInterruptURL"
                    ) != null
                ) {
                    EnvironmentConfig(
                        URL(AppUtils.getConfigValue("pingApiURL")),
                        URL(AppUtils.getConfigValue("pingEnglishWebURL")),
                        URL(AppUtils.getConfigValue("pingSpanishWebURL")),
                        URL(AppUtils.getConfigValue("pingOauthBaseURL")),
                        URL(AppUtils.getConfigValue("pingInterruptURL"))
                    )
                } else {
                    EnvironmentConfig(
                        URL("https://google.com"),
                        URL("https://google.com"),
                        URL("https://google.com"),
                        URL("https://google.com"),
                        URL("https://google.com")
                    )

                }

            // Registers the SDK with the app's client info: the listed interrupts and business
            // error are skipped, link taps go to LoginUrlHandler and events go to
            // AuthEventHandler. This must come before the calls that check
            // SessionController.isInitialized, or they do nothing.
            SessionController.initialize(
                this.mContext,
                environmentConfig, ClientInfo(
                    "MedsApp",
                    "7.0.0",
                    apiKey,
                    null,
                    null,
                    arrayListOf(
                        SkippedInterrupt.TNC_MUST_ACCEPT_NEW_VERSION,
                        SkippedInterrupt.TNC_NOT_ACCEPTED,
                        SkippedInterrupt.TNC_365,
                        SkippedInterrupt.EMAIL_MISMATCH,
                        SkippedInterrupt.SECRET_QUESTIONS,
                        SkippedInterrupt.STAY_IN_TOUCH
                    ),
                    arrayListOf(
                        SkippedBusinessError.FM
                    ),
                    customURLHandler = LoginUrlHandler(context, this),
                    signInHelpDeactivateURL = if (AppUtils.isBlank(
                            AppUtils.getConfigValue(
                                "deactivateAccountWebUrl"
                            )
                        )
                    ) {
                        // A blank deactivateAccountWebUrl falls back to this fixed address.
                        URL("https://health-portal.example")
                    } else {
                        URL(AppUtils.getConfigValue("deactivateAccountWebUrl"))
                    }
                ),
                OAuthClientInfo(
                    "YOUR_OAUTH_CLIENT_ID",
                    "com.example.medsapp://auth",
                    listOf("openid")
                ),
                eventHandler = AuthEventHandler(this)
            )
        }

    }

    fun authenticate() {
        runSafely {
            // Both cookie stores are emptied before signing in, so the SDK flow starts without
            // cookies left from an earlier session.
            NetworkConfig.instance.cookieStore2.removeAll()
            CookieHttpClient.cookieManager.cookieStore.removeAll()
            FontUtils.clearCache()
            if (SessionController.isInitialized) {
                // Loading is switched off in both branches, and LoginSessionHandler.success sets
                // it back to true.
                loadingData.value = false
                SessionController.authenticate(LoginSessionHandler(this))
            } else {
                loadingData.value = false
            }
        }
    }

    /**
     * Passed to SessionController.signOut; both completion callbacks are empty, so sign-out
     * results are not reported.
     */
    class SignOutCallback : SignOutHandler {
        override fun onSessionSignOutCompletion() {
        }

        override fun onSignOutCompletion() {
        }

    }

    companion object {
        /**
         * True only when the SDK is initialized, the device has biometric hardware and biometrics
         * are ready to use. The && chain stops at the first false, so the hardware checks are not
         * reached before initialization.
         */
        fun isBiometricAvailable(context: Context): Boolean =
            SessionController.isInitialized && SessionController.isBiometricHardwareAvailable(
                context
            ) && SessionController.isBiometricsReadyToUse(context)
        /**
         * BiometricLoginAction uses this to pick the initial loading flag.
         */
        fun isReadyToGateCheckWithBiometrics(): Boolean =
                SessionController.isInitialized && SessionController.isReadyToGateCheckWithBiometrics()
        /**
         * url is a page type such as "terms" or "privacy", sent as the "Type" extra, not an
         * address.
         */
        fun openWebView(loginViewModel: LoginViewModel, url: String) {


            // The page opens only when wsNonSecuredBaseURL is configured; otherwise an alert is
            // shown and RunTimeData's click flag is reset.
            if (AppUtils.getConfigValue("wsNonSecuredBaseURL") != null) {

                val loginIntent = Intent(loginViewModel.mActivity, WebViewActivity::class.java)
                loginIntent.putExtra("Type", url)
                loginIntent.putExtra("Source", "LoginViewModel")
                loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // The activity is started from the application context, which Android allows only
                // with FLAG_ACTIVITY_NEW_TASK set.
                loginViewModel.mActivity.applicationContext.startActivity(loginIntent)
            } else {
                AlertDialogs.showAlert(
                    loginViewModel.mActivity,
                    loginViewModel.mContext.getResources().getString(R.string.app_profile_error_msg_2),
                    null
                )
                RunTimeData.getInstance().setClickFlg(false)
            }
        }

        //Api call to update member id & device id into server
        fun callMemberAndDeviceApi(context: Context, accessToken: String, apiKey: String): LiveData<Resource<ApiResponse<MemberandDeviceResponse>>> {
            // The payload sits in a Ref that the coroutine reads later; if building the request
            // throws, element stays null and no request is sent.
            val memberandDevicePayload = Ref.ObjectRef<MemberandDevicePayload>()
            try {
                val uid = FontUtils.getDeviceId(context)
                val pendingNotes = AppUtils.pendingNotes
                val deviceModel = Build.MODEL
                val deviceOEM = Build.MANUFACTURER
                HardwareIdHelper.refresh(context)
                val hardwareId = HardwareIdHelper.hardwareId
                val nodeName: String = AppData.getInstance().getUserName(context)
                val mRequest = RegisterRequest(
                    "YOUR_APP_ID", uid, deviceModel, deviceModel,
                    deviceOEM, "token", hardwareId, nodeName
                )
                memberandDevicePayload.element = MemberandDevicePayload(
                    mRequest
                )
            } catch (e: Exception) {
                e.message
            }
            // The block runs on the IO dispatcher; once the last observer goes away, it keeps
            // running for 5000 ms before it is cancelled.
            return liveData(
                Dispatchers.IO, 5000,

            ) {

                MemberAndDeviceCoroutine(
                    memberandDevicePayload,
                    context,
                    accessToken,
                    apiKey
                ).invoke(this)


            }
        }

        /** Drops the sign-in SDK's stored sessions, so the next sign-in starts afresh. */
        @JvmStatic
        fun resetState() {
            if (SessionController.isInitialized) {
                SessionController.clearStoredSessions()
            }
        }

        @JvmStatic
        fun signOut() {
            // Skipped before initialization, so an early signOut does nothing.
            if (SessionController.isInitialized) {
                SessionController.signOut(SignOutCallback())
            }
        }

    }
}
