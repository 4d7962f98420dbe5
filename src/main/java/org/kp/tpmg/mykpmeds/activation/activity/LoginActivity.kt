package org.kp.tpmg.mykpmeds.activation.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.webkit.CookieManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.activation.login.ActiveDeviceHandler
import app.activation.login.AuthErrorHandler
import app.activation.login.AuthFailureHandler
import app.activation.login.BackPressCallback
import app.activation.login.ErrorMessageHandler
import app.activation.login.GenericErrorHandler
import app.activation.login.HideLoadingHandler
import app.activation.login.LoadingToggleHandler
import app.activation.login.LoginCancelRunnable
import app.activation.login.LoginHandler
import app.activation.login.LoginViewClickRunnable
import app.activation.login.RegisterObserver
import app.activation.login.SessionSuccessHandler
import app.activation.login.SetFlagAction
import app.activation.login.SplashResultHandler
import app.activation.login.SystemStatusHandler
import app.activation.login.UserSwitchDialogListener
import app.analytics.Analytics
import app.auth.session.BiometricLoginAction
import app.auth.session.LoginViewModel
import app.databinding.ReminderFormBindingBase
import app.dialogs.MessageDialog
import app.dialogs.PrefsHelper
import app.session.SessionManager
import app.splash.SplashViewModel
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.HomeContainerActivity
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse

/**
 * The sign-in screen: signs the member in through the sign-in SDK, registers member and device
 * with the app's server, then opens the home screen.
 */
class LoginActivity : AppCompatActivity(), View.OnClickListener {
    lateinit var mSharedPrefManager: PrefsHelper

    val sharedPrefManager: PrefsHelper get() = mSharedPrefManager

    @JvmField
    var biometricViewModel: LoginViewModel? = null

    lateinit var splashViewModel: SplashViewModel

    @JvmField var binding: ReminderFormBindingBase? = null
    @JvmField var sessionManager: SessionManager? = null
    @JvmField var networkMonitor: ConnectivityManager? = null

    /** The signed-in member's login id, the sign-on response built from the SDK session and the register answers. */
    @JvmField var userName: String? = null
    @JvmField var signinResponse: TTGUserResponse? = null
    @JvmField var memberDeviceResponse: MemberandDeviceResponse? = null
    @JvmField var registerResponse: RegisterResponse? = null
    /** The SSO session of the sign-on response, kept until the session is stored. */
    @JvmField var pendingMessage: String? = null

    @JvmField var dialog: Dialog? = null
    @JvmField var forceSignInDialog: MessageDialog? = null
    @JvmField var appProfileErrorDialog: MessageDialog? = null

    @JvmField var isProgressShowing = false
    @JvmField var isSignInPending = false
    @JvmField var isHandlerScheduled = false
    @JvmField var isDialogRetained = false
    @JvmField var isWindowUnfocused = false
    @JvmField var splashPending = false
    /** 0 when the SDK can gate the sign-in with biometrics, -1 otherwise. */
    @JvmField var biometricState = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.kpauth_signin)
        mSharedPrefManager = PrefsHelper.getInstance(this)
        sessionManager = SessionManager.getInstance()
        networkMonitor = getSystemService(ConnectivityManager::class.java)
        splashViewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        // Signing in goes through the SDK, which the view model initializes with the settings.
        val viewModel = ViewModelProvider(this)[LoginViewModel::class.java].also { it.initialize(this, this) }
        biometricViewModel = viewModel
        if (LoginViewModel.isReadyToGateCheckWithBiometrics()) {
            biometricState = 0
        }
        viewModel.sessionData.observe(this, Observer(SessionSuccessHandler(this)::invoke))
        viewModel.loadingData.observe(this, Observer(LoadingToggleHandler(this)::invoke))
        viewModel.canceledData.observe(this, Observer(HideLoadingHandler(this)::invoke))
        viewModel.biometricCanceledData.observe(this, Observer(HideLoadingHandler(this)::invoke))
        viewModel.authErrorData.observe(this, Observer(AuthFailureHandler(this)::invoke))
        viewModel.forbiddenErrorData.observe(this, Observer(AuthErrorHandler(this)::invoke))
        viewModel.messageData.observe(this, Observer(ErrorMessageHandler(viewModel, this)::invoke))
        viewModel.errorCodeFiveData.observe(this, Observer(GenericErrorHandler(this)::invoke))
        viewModel.errorDialogData.observe(this, Observer(SetFlagAction(this)::invoke))
        splashViewModel.repository.systemStatusLiveData.observe(this, Observer(SystemStatusHandler(this)::invoke))
        splashViewModel.repository.appProfileLiveData.observe(this, Observer(SplashResultHandler(this)::invoke))
        splashViewModel.repository.activeMemberDeviceLiveData.observe(this, Observer(ActiveDeviceHandler(this)::invoke))
        // Up (SystemStatusHandler), an opted-in member is offered the fingerprint prompt.
        splashViewModel.getSystemStatus(this)
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
        Handler(mainLooper).post(LoginViewClickRunnable(this, 0))
        if (intent.getBooleanExtra("isSessionExpiredRequire", false)) {
            showErrorDialog(this, getString(R.string.kpca_error_session_expired_title), getString(R.string.kpca_error_session_expired_message))
        }
    }

    /** Sign in: the SDK's sign-in screens, or its biometric prompt from the fingerprint button. */
    override fun onClick(view: View) {
        val viewModel = biometricViewModel ?: return
        RunTimeData.getInstance().clickFlg = true
        setLoadingVisible(true)
        if (view.id == R.id.finger_print) {
            viewModel.performAction(BiometricLoginAction(viewModel))
        } else {
            viewModel.authenticate()
        }
    }

    fun setLoadingVisible(visible: Boolean) {
        isProgressShowing = visible
        findViewById<View>(R.id.sign_in_progress_bar)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun logEvent(bundle: Bundle, eventName: String) {
        Analytics.logEvent(this, eventName, bundle)
    }

    fun openMemberWebsite() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.member_website_url))))
    }

    /** The sign-in form is shown once the splash is done. */
    fun proceedAfterSplash() {
        setLoadingVisible(false)
    }

    fun scheduleDelayedAction() {
        Handler(mainLooper).post { proceedAfterSplash() }
    }

    /** The current user stays signed in; the screen waits for the next sign-in. */
    fun onUserSwitchCancelled() {
    }

    fun updateLoginState(loading: Boolean) {
        setLoadingVisible(loading)
    }

    fun getAppContext(): Context = this

    fun saveTrimmedUserName() {
        userName = userName?.trim()
        mSharedPrefManager.putString("userName", userName, false)
    }

    /** With the app's tokens fetched, the member and this device are registered with the app's server. */
    fun refreshSession() {
        val response = signinResponse ?: return
        LoginViewModel.callMemberAndDeviceApi(this, response.guid.orEmpty(), response.region.orEmpty())
            .observe(this, RegisterObserver(this, response))
    }

    /** The registered sign-on response is checked on the main looper (LoginHandler). */
    fun handleSigninResponse(response: TTGUserResponse?) {
        LoginHandler(this, mainLooper).obtainMessage(0, 1, 0, response).sendToTarget()
    }

    /** The sign-in is done: what the screen held for it is dropped and the member goes home. */
    fun clearSessionState() {
        isSignInPending = false
        mSharedPrefManager.putBoolean("timeOut", false, true)
        SessionManager.WelcomeScreenHelper.clearSwitchFlags(this)
        navigateToHome()
    }

    fun navigateToHome() {
        setLoadingVisible(false)
        AppUtils.resetSessionState()
        SessionManager.WelcomeScreenHelper.restartTimerTask(this)
        startActivity(Intent(this, HomeContainerActivity::class.java))
        finish()
    }

    fun retrySignIn() {
        if (!isFinishing) {
            biometricViewModel?.authenticate()
        }
    }

    fun trackAppProfileFailure() {
        logEvent(Bundle(), "app_profile_failure")
    }

    fun showErrorMessage(message: String?) {
        setLoadingVisible(false)
        RunTimeData.getInstance().clickFlg = false
        if (!isFinishing) {
            AppUtils.showAlert(this, null, message ?: getString(R.string.generic_error_message))
        }
    }

    fun showSignInError(activity: Activity, title: String?, buttonText: String?, message: String?, listener: DialogInterface.OnClickListener?) {
        setLoadingVisible(false)
        RunTimeData.getInstance().clickFlg = false
        if (!activity.isFinishing) {
            AlertDialog.Builder(activity).setTitle(title).setMessage(message ?: getString(R.string.generic_error_message))
                .setPositiveButton(buttonText, listener).show()
        }
    }

    fun showRegisterError() {
        val message = memberDeviceResponse?.registerResponse?.registerResponseStatus?.errorMessage
        showErrorMessage(if (AppUtils.isBlank(message)) getString(R.string.generic_error_message) else message)
    }

    fun showNetworkError() {
        showErrorMessage(getString(R.string.no_internet_connection))
    }

    /** Asks the member to confirm a device or user switch; cancelling keeps the current user. */
    fun showDeviceSwitchDialog(title: String, message: String, isShowDetails: Boolean, isUserSwitch: Boolean) {
        RunTimeData.getInstance().isAlertDisplayedFlg = true
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.ok_text, UserSwitchDialogListener(isShowDetails, this, isUserSwitch))
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.dismiss()
                LoginCancelRunnable(this, 0).run()
            }
            .show()
    }

    fun clearSignedOutState() {
        CookieManager.getInstance().removeAllCookies(null)
        mSharedPrefManager.putBoolean("SignedoutStateRemoval", false, false)
    }

    fun suppressPendingNotifications() {
        NotificationManagerCompat.from(this).cancelAll()
    }

    companion object {
        @JvmField
        val DEFAULT_INT = 0

        fun showErrorDialog(activity: LoginActivity, msgTitle: String?, msgBody: String?) {
            activity.setLoadingVisible(false)
            if (!activity.isFinishing) {
                AppUtils.showAlert(activity, msgTitle, msgBody)
            }
        }
    }
}
