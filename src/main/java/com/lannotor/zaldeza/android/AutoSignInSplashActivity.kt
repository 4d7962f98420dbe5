package com.lannotor.zaldeza.android

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.analytics.Analytics
import app.auth.session.LoginViewModel
import app.dialogs.MessageDialog
import app.dialogs.PrefsHelper
import app.listeners.ActiveMemberDeviceHandler
import app.listeners.AppProfileResultHandler
import app.listeners.AuthErrorHandler
import app.listeners.AutoSignInDialogClickListener
import app.listeners.AutoSignInMessageLambda
import app.listeners.AutoSignInStatusHandler
import app.listeners.FingerprintDismissHandler
import app.listeners.HasStatusResultHandler
import app.listeners.MultiActionDialogClickListener2
import app.listeners.RegionSwitchDialogListener
import app.listeners.SessionExpiredHandler
import app.listeners.SignInNavigationHandler
import app.listeners.SplashAnimationListener
import app.listeners.SupportDialogClickListener
import app.resource.Resource
import app.network.Resource as ApiResource
import app.session.SessionManager
import app.util.StringHasher
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse
import com.lannotor.zaldeza.kotlin.splash.models.GetAppProfileResponse
import com.lannotor.zaldeza.kotlin.splash.models.GetSystemStatusResponse
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateResponse
import app.splash.SplashViewModel
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.activity.LoginErrorActivity
import org.kp.tpmg.mykpmeds.activation.model.AppData
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse

/**
 * Signs in again with the kept session, behind the splash logo: the system status, the app profile
 * and the status update are asked for; then the sign-in SDK refreshes the stored tokens, member and
 * device are registered, and home opens.
 */
class AutoSignInSplashActivity : AppCompatActivity() {
    val kpLogoLayout: android.view.View by lazy { findViewById(R.id.kp_logo_layout) }
    val fadeOutAnimation: android.view.animation.Animation by lazy { android.view.animation.AnimationUtils.loadAnimation(this, android.R.anim.fade_out) }

    lateinit var splashViewModel: SplashViewModel
    @JvmField var loginViewModel: LoginViewModel? = null
    @JvmField var authHelper: LoginViewModel? = null
    @JvmField var mSharedPref: PrefsHelper? = null
    val prefsHelper: PrefsHelper? get() = mSharedPref
    @JvmField val appData: AppData = AppData.getInstance()
    val sessionHelper: SessionManager? get() = SessionManager.getInstance()
    @JvmField val activationController: SessionManager = SessionManager.getInstance()
    @JvmField var messageDialog: MessageDialog? = null

    /** Start-up calls answered: system status and app profile, then the status update. */
    @JvmField var systemStatus: GetSystemStatusResponse? = null
    @JvmField var completedCount = 0
    @JvmField var statusCallCount = 0
    @JvmField var animationCount = 0
    @JvmField var animationFinished = false
    @JvmField var authErrorHandled = false
    @JvmField var alertShown = false
    private var signInStarted = false
    private var signInRetry = false
    private var leaving = false

    /** The register answer and the sign-on's SSO session of this sign-in. */
    @JvmField var memberAndDeviceResponse: MemberandDeviceResponse? = null
    @JvmField var registerResponse: RegisterResponse? = null
    @JvmField var ssoSession: String? = null

    /** A device or user switch asked in two steps (UserSwitchClickListener), a switch taken, a region switch confirmed. */
    @JvmField var deviceSwitchPending = false
    @JvmField var switchHandled = false
    @JvmField var regionSwitched = false

    val splashTarget: ImageView? get() = findViewById(R.id.kp_logo)
    val splashAnimation: Animation get() = AlphaAnimation(0f, 1f).apply { duration = 500L }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash_activity_new)
        mSharedPref = PrefsHelper.getInstance(this)
        splashViewModel = ViewModelProvider(this)[SplashViewModel::class.java]
        // The SDK is initialized once a run: initializing it again would drop the kept session's validation.
        val viewModel = ViewModelProvider(this)[LoginViewModel::class.java].also { if (!SessionController.isInitialized) it.initialize(this, this) }
        loginViewModel = viewModel
        authHelper = viewModel
        val repository = splashViewModel.repository
        repository.systemStatusLiveData.observe(this, AutoSignInStatusHandler(this)::invoke)
        AppProfileResultHandler(this).let { handler -> repository.appProfileLiveData.observe(this) { @Suppress("UNCHECKED_CAST") handler(it as ApiResource<GetAppProfileResponse?>) } }
        repository.activeMemberDeviceLiveData.observe(this, ActiveMemberDeviceHandler(this)::invoke)
        HasStatusResultHandler(this).let { handler -> repository.hasStatusUpdateLiveData.observe(this) { @Suppress("UNCHECKED_CAST") handler(it as ApiResource<HasStatusUpdateResponse?>) } }
        viewModel.sessionData.observe(this, SessionReceivedListener(this)::invoke)
        viewModel.authErrorData.observe(this, AuthErrorHandler(this)::invoke)
        viewModel.canceledData.observe(this, SignInNavigationHandler(this)::invoke)
        viewModel.biometricCanceledData.observe(this, FingerprintDismissHandler(this)::invoke)
        viewModel.messageData.observe(this, AutoSignInMessageLambda(this)::invoke)
        isAutoSignIn = true
        splashViewModel.initialize(applicationContext)
        animateSplash(splashAnimation, splashTarget, 0)
    }

    fun getActivityContext(): Context = this

    fun animateSplash(animation: Animation, target: ImageView?, offset: Int) {
        animationCount++
        animation.startOffset = offset.toLong()
        animation.setAnimationListener(SplashAnimationListener(target, this))
        target?.startAnimation(animation)
    }

    /** The app profile is in: the status update follows when the profile gave its base URL. */
    fun onAppProfileLoaded() {
        completedCount++
        if (!AppUtils.isBlank(mSharedPref?.getString("zaldezaNonSecureBaseURL", ""))) {
            splashViewModel.hasStatusUpdate(applicationContext)
        } else {
            statusCallCount++
        }
        proceedIfReady()
    }

    fun onStatusCallFinished() {
        proceedIfReady()
    }

    /**
     * With the system status, the app profile and the status update answered, signing in starts,
     * unless the system status stops it: an update required (3, 101) or the service down.
     */
    fun proceedIfReady() {
        if (completedCount < 2 || statusCallCount < 1 || signInStarted || alertShown) return
        val status = systemStatus?.response
        when {
            status == null || status.statusCode == Splash.STATUS_CODE || status.statusCode == 75 -> startSignIn()
            status.statusCode == 3 || status.statusCode == 101 -> showAlert(getString(R.string.app_name), status.message,
                getString(R.string.update_string), AutoSignInDialogClickListener(this, 0))
            else -> showAlert(getString(R.string.app_maintenance_title), status.message ?: String.format(
                getString(R.string.app_maintenance_error_message), getString(R.string.app_name)),
                getString(R.string.retry), MultiActionDialogClickListener2(this, 0))
        }
    }

    fun showAlert(title: String?, message: String?, button: String, listener: android.content.DialogInterface.OnClickListener) {
        alertShown = true
        finishSplash()
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(button, listener)
        if (listener is MultiActionDialogClickListener2) {
            builder.setNegativeButton(R.string.support, SupportDialogClickListener(this, 0))
        }
        builder.show()
    }

    fun setSignInRetry(retry: Boolean) {
        signInRetry = retry
        alertShown = false
    }

    /**
     * The sign-in SDK refreshes the kept session with its stored refresh token; a refused token
     * ends the session (SessionExpiredHandler).
     */
    fun startSignIn() {
        val viewModel = loginViewModel ?: return
        signInStarted = true
        autoSignInStarted = true
        SessionController.refreshAuthentication(object : OAuthRefreshHandler {
            override fun onSuccessfullReauthentication(session: OAuthSession) {
                viewModel.sessionData.value = session
            }

            override fun onFailedReauthentication(authError: AuthError) {
                SessionExpiredHandler(this@AutoSignInSplashActivity, viewModel)(authError)
            }
        })
    }

    /** With the session, member and device are registered again; AutoSignInHandler checks the answer. */
    fun handleUserResponse(response: TTGUserResponse?) {
        val user = response ?: return
        if (AppUtils.isBlank(user.guid)) user.guid = mSharedPref?.getString("kpGUID", "")
        if (AppUtils.isBlank(user.region)) user.region = SessionManager.getInstance().getRegionCode(this)
        LoginViewModel.callMemberAndDeviceApi(this, user.guid.orEmpty(), user.region.orEmpty()).observe(this) { resource ->
            if (resource.status == Resource.SUCCESS) {
                memberAndDeviceResponse = resource.data?.body()
                registerResponse = memberAndDeviceResponse?.registerResponse
                val status = registerResponse?.registerResponseStatus
                if (status?.regionSwitch == true) {
                    // The member's region changed: confirming takes the new one (RegionSwitchDialogListener).
                    alertShown = true
                    finishSplash()
                    MessageDialog(this, status.errorMessage ?: "Region has been switched", getString(R.string.ok_text),
                        RegionSwitchDialogListener(this, resource.data), getString(R.string.visit_kp_org),
                        AutoSignInDialogClickListener(this, 1)).showAllCaps(false)
                } else completeSignIn(user)
            } else if (resource.status == Resource.ERROR) {
                showError(StringHasher.createError(20, "").message)
            }
        }
    }

    fun completeSignIn(user: TTGUserResponse?) {
        alertShown = false
        AutoSignInHandler(this).obtainMessage(0, 1, 0, user).sendToTarget()
    }

    fun setProgressVisible(visible: Boolean) {
        findViewById<View>(R.id.circular_progress_bar)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun onAutoSignInResult(success: Boolean) {
        if (success) proceed(true) else proceedAfterAlert()
    }

    fun showMessage(message: String) {
        showError(message)
    }

    /** Goes home once the member is registered and the logo's fades are done, unless a question waits for the member. */
    fun proceed(ready: Boolean) {
        if (ready && animationFinished && memberAndDeviceResponse != null && !alertShown) {
            proceedToHome(false)
        }
    }

    fun proceed() = proceed(true)

    fun continueSignIn() {
        alertShown = false
        proceed(true)
    }

    fun goHome() = proceed(true)

    /** The fades ended before the sign-in did: the progress shows until it is done. */
    fun showNext() {
        if (!leaving && !alertShown) {
            findViewById<View>(R.id.circular_progress_bar)?.visibility = View.VISIBLE
        }
    }

    fun finishSplash() {
        findViewById<View>(R.id.circular_progress_bar)?.visibility = View.GONE
    }

    fun proceedToHome(fromActivation: Boolean) {
        if (leaving) return
        leaving = true
        isAutoSignIn = false
        AppUtils.resetSessionState()
        SessionManager.WelcomeScreenHelper.restartTimerTask(this)
        startActivity(Intent(this, HomeContainerActivity::class.java))
        finish()
    }

    /** The register answer asks to activate this device: the server is asked whether it is active. */
    fun navigateNext(activate: Boolean) {
        if (activate) splashViewModel.checkActiveDevice(this)
    }

    fun getLoginParams(): HashMap<String, String> = paramMap

    /** Asks the member to confirm a device or user switch (UserSwitchClickListener); cancel goes on at the sign-in screen. */
    fun showDialog(title: String, message: String, isShowDetails: Boolean, isUserSwitch: Boolean) {
        alertShown = true
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
            .setPositiveButton(R.string.ok_text, app.listeners.UserSwitchClickListener(this, isShowDetails, isUserSwitch))
            .setNegativeButton(R.string.cancel, app.listeners.MultiActionDialogClickListener(this, 0))
            .show()
    }

    /** A sign-in error is shown on its own screen (LoginErrorActivity), which leads to sign-in. */
    fun showError(message: String?) {
        leaving = true
        startActivity(Intent(this, LoginErrorActivity::class.java).putExtra("errormsg", message))
        finish()
    }

    /** After the region switch the member visits the member website and signs in again. */
    fun continueAfterRegionSwitch() {
        openWebsite()
        proceedAfterAlert()
    }

    fun logEvent(bundle: Bundle, eventName: String) {
        Analytics.logEvent(this, eventName, bundle)
    }

    fun openWebsite() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.member_website_url))))
    }

    /** The launch starts again from the splash screen. */
    fun openSplash() {
        startActivity(Intent(this, Splash::class.java))
        finish()
    }

    /** After the alert, signing in goes on at the sign-in screen. */
    fun proceedAfterAlert() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    companion object {
        @JvmField
        val paramMap = HashMap<String, String>()

        /** The login id of the kept session, read from its access token. */
        @JvmField var userName: CharSequence? = null
        @JvmField var userResponse: TTGUserResponse? = TTGUserResponse()
        @JvmField var autoSignInStarted = false
        @JvmField var isAutoSignIn = false
    }
}
