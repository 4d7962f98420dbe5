/*
 * Coordinates sign-in, token refresh, biometric enrollment, sign-out and front-door display for
 * the library through one process-wide singleton. initialize must run first: it stores the
 * application context and configuration, builds the dependency graph, and only then sets
 * isInitialized, which every public entry point checks through requireInitialization. Password,
 * browser and biometric sign-ins all produce Tokens that pass through processTokenResponseOrError,
 * where the access token's payload is checked for a deny claim before getInterrupts stores the new
 * refresh token and hands the tokens to the interrupt controller. Screens are shown by starting a
 * host activity and suspending on a stored continuation until activityReady or
 * frontDoorActivityReady resumes it.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.util.Base64
import android.view.View
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsTracker
import com.dynatrace.android.agent.Dynatrace
import com.google.gson.Gson
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import net.openid.appauth.TokenResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback
import org.kp.mdk.kpconsumerauth.interrupt.InterruptController
import org.kp.mdk.kpconsumerauth.interrupt.InterruptHandler
import org.kp.mdk.kpconsumerauth.model.Alert
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.AuthenticationType
import org.kp.mdk.kpconsumerauth.model.BiometricAuthHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.DenyAccessKey
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.EventHandler
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig
import org.kp.mdk.kpconsumerauth.model.OAuthClientInfo
import org.kp.mdk.kpconsumerauth.model.OAuthHandler
import org.kp.mdk.kpconsumerauth.model.OAuthRefreshHandler
import org.kp.mdk.kpconsumerauth.model.OAuthSession
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError
import org.kp.mdk.kpconsumerauth.model.ReauthResultHandler
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Session
import org.kp.mdk.kpconsumerauth.model.SignOutHandler
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.value
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.OAuthRequestErrorCode
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorViewModel
import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.AuditLogHelper
import org.kp.mdk.kpconsumerauth.util.BiometricsWrapper
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.StringUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * The object keeps an application context, activities and a view in its fields for the life of the
 * process, which this suppression covers.
 */
@SuppressLint("StaticFieldLeak")
object SessionController : SessionControllerInterface {

    /**
     * Set by rememberMe and cleared, together with autoFillChangedPassword, by resetRememberMe,
     * which deleteCredentials calls on every sign-out.
     */
    internal var autoFillUsernameHint: String? = null
    internal var autoFillChangedPassword: String? = null

    /**
     * Assigned by activityReady or after startActivity resumes; getInterrupts calls finish on it
     * when the app rejects the access token.
     */
    internal lateinit var activity: FragmentHostActivity
    internal lateinit var frontDoorActivity: FrontDoorActivity
    /**
     * When set, authenticate() and updateFrontDoorAlertBanners act on the front door view; while
     * it is unset, both take their other branch.
     */
    internal lateinit var frontDoorViewReference: View
    /**
     * Set by showFrontDoor and showFrontDoorWithClearStack and replaced wholesale by
     * updateFrontDoorConfigAlerts, so it must be set before alerts are updated.
     */
    internal lateinit var frontDoorConfig: FrontDoorConfig
    /**
     * Set true only when the enroll dialog is shown; processUserIfDifferentThanLast reads it to
     * pick between resetting the signed-in flag and opting the new user out.
     */
    internal var userIntendsToEnrollInBiometrics = false
    /**
     * False on the password path (resolveOauthAuthenticate) and true on both biometric paths.
     */
    internal var userAuthenticatingWithBiometrics = false
    /**
     * Cleared when an auth result fails, and by clearStoredSessions only when it holds a non-empty
     * access token.
     */
    var session: Session? = null
        internal set
    /**
     * Built from a session's access token in handleFPAuthSessionCreation and replaced on each
     * successful refresh in updateAccessToken.
     */
    var oAuthSession: OAuthSession? = null
        internal set
    /**
     * Reset to null at the start of every checkForAccessDenied call, so it only ever reflects the
     * most recently checked token.
     */
    internal var denyAccessKey: DenyAccessKey? = null
    /**
     * Filled lazily by getPreferenceController and again whenever a host or front door activity
     * becomes ready.
     */
    private lateinit var preferenceController: PreferenceController
    internal lateinit var refreshTokenController: RefreshTokenController

    /**
     * When set, updateFrontDoorAlertBanners uses this model instead of creating a new one on each
     * call.
     */
    internal lateinit var testingViewModel: FrontDoorViewModel //Testing only

    /**
     * Null when the component provides no logger, and then every log call is skipped.
     */
    internal val deviceLog: KaiserDeviceLog? by lazy { DaggerWrapper.getComponent(mContext).getKaiserDeviceLog() }

    internal const val TAG = "SessionController"
    internal lateinit var fragmentHelper: FragmentHelper
    internal lateinit var interruptHandler: InterruptHandler
    /**
     * Resolved on first use from the component, which therefore must be built first; it receives
     * the final tokens at the end of getInterrupts.
     */
    internal val interruptController: InterruptController by lazy { DaggerWrapper.getComponent(mContext).getInterruptController() }
    /**
     * After initialize this always holds an Application, never an activity context.
     */
    internal lateinit var mContext: Context

    lateinit var mEnvironmentConfig: EnvironmentConfig
        internal set
    internal lateinit var mClientInfo: ClientInfo
    lateinit var mOAuthClientInfo: OAuthClientInfo
        internal set
    /**
     * When null, sign-in is allowed and every access token is accepted, because both checks fall
     * back to true.
     */
    internal var mEventHandler: EventHandler? = null
    /**
     * Set by authenticate(handler) and authenticateWithBiometrics; failure, cancel and result
     * paths read it, most without checking that it is set.
     */
    lateinit var oAuthHandler: OAuthSessionHandler
    /**
     * Passed to the dependency graph on every initializeDaggerWrapper call, so a change only takes
     * effect after the next rebuild.
     */
    internal var optionalBizErrors: Array<OptionalBusinessError>? = null
    internal lateinit var biometricsWrapper: BiometricsWrapper
    internal lateinit var auditLogHelper: AuditLogHelper
    /**
     * Holds the continuation of the latest startActivity call waiting for a host activity;
     * activityReady resumes it once.
     */
    internal lateinit var waitForActivity: CancellableContinuation<FragmentHostActivity>
    /**
     * Same hand-off as waitForActivity, for the front door activity.
     */
    internal lateinit var waitForFrontDoorActivity: CancellableContinuation<FrontDoorActivity>

    /**
     * True only while getTokens is running; retryLogin acts only while it is true.
     */
    internal var isLoginCallInProgress = false
    internal var authenticationType = AuthenticationType.OAUTH_ONLY
    internal var usernameForSoftBioMigration: String? = null
    internal var passwordForSoftBiometricMigration: String? = null
    /**
     * Released and cleared by unbindService.
     */
    internal var connection: CustomTabsServiceConnection? = null
    internal var isLoginRetried = false

    internal var cookies: MutableMap<String, String> = LinkedHashMap()

    /**
     * Both request holders are passed to every revokeRefreshToken call in this object.
     */
    internal var oauthRequests: OauthRequests = OauthRequests
    internal var oauthRequestBuilder: OauthRequestBuilders = OauthRequestBuilders
    internal val daggerWrapper: DaggerWrapper = DaggerWrapper

    /**
     * Set only as the last step of initialize, so a failure earlier in initialize leaves every
     * guarded call throwing.
     */
    var isInitialized = false
        internal set

    /**
     * Runs on IO. A failure clears the current session and goes to the host's handler (the
     * processAuthResult extension). Only a success carries tokens on to the deny check.
     */
    internal suspend fun processAuthResult(result: Result<Tokens, AuthError>) {
        // Both outcomes are handled on the IO dispatcher.
        withContext(Dispatchers.IO) {
            result.mapFailure {
                session = null
            }
            // processTokenResponseOrError returns Unit, which is non-null, so the elvis branch
            // runs only when the result holds no tokens, that is, on failure.
            result.value?.let {
                processTokenResponseOrError(it)
            } ?: result.processAuthResult()
        }
    }

    /**
     * Receives the outcomes of the biometric prompt created in initialize; a success re-reads the
     * stored refresh token instead of using the one passed in.
     */
    internal val biometricAuthenticationHandler = object : BiometricAuthHandler {
        override fun success(refreshToken: String) {
            // Skips silently if initialize has not yet created the refresh token controller.
            if (::refreshTokenController.isInitialized) {
                refreshAuthenticationWithBiometrics(refreshTokenController.retrieveRefreshToken(mContext))
            }
        }

        override fun error(errorCode: Int) {
            // The progress bar is hidden for every error code; only codes 7 and 9 also show a
            // dialog.
            ProgressHandler.hideProgressBar()
            // 7: temporary lockout, 9: permanent lockout
            if (errorCode == 7) {
                biometricsWrapper.showBiometricErrorDialog(mContext.getString(R.string.kpca_biometrics_general_error_title),
                        mContext.getString(R.string.kpca_biometric_error_lockout_message),
                    mContext.getString(R.string.kpca_biometric_error_neg_btn_wait))

            }
            else if (errorCode == 9) {
                biometricsWrapper.showBiometricErrorDialog(mContext.getString(R.string.kpca_biometrics_general_error_title),
                    mContext.getString(R.string.kpca_biometric_error_lockout_permanent_message),
                    mContext.getString(android.R.string.cancel))

            }
            // Any error, lockout or not, ends the attempt as a cancel on the current handler,
            // which must already be set.
            oAuthHandler.canceled()
        }

        override fun failure(errorCode: Int?) {
            // A failed scan is only audited; the prompt and handler are left as they are.
            initializedAuditLogHelper.sendAuditLog(mContext, AuditLog.AuditLogType.FINGERPRINT_SCAN_FAILED)
        }
    }

    /**
     * Runs the block only after initialize has completed; otherwise it throws, and the message
     * names the block's lambda class.
     */
    fun <T> isInitialized(block: () -> T): T {
        return when (isInitialized) {
            true -> block.invoke()
            false -> throw IllegalStateException("SessionController not initialized.  You must first call SessionController.initialize(...) before calling ${block.javaClass}")
        }
    }

    internal fun <T> requireInitialization(block: () -> T): T {
        return isInitialized(block)
    }

    /**
     * Stricter than requireInitialization: the biometrics wrapper must also exist.
     */
    private fun <T> requireBiometricsInitialization(block: () -> T): T {
        return when (isInitialized && isBiometricsWrapperInitialized()) {
            true -> block.invoke()
            false -> throw IllegalStateException("SessionController not initialized.  You must first call SessionController.initialize(...) before calling ${block.javaClass}")
        }
    }

    internal val biometricMFACapable: Boolean
        get() = if (::mEnvironmentConfig.isInitialized) mEnvironmentConfig.mfaEnabled() else false

    internal val dynatraceApplicationID: String
        get() {
            // Picks the production or test value by isProd; reading it before an environment is
            // set throws, because mEnvironmentConfig is lateinit.
            return if (mEnvironmentConfig.isProd()) {
                "PROD_DYNATRACE_APP_ID"
            } else {
                "TEST_DYNATRACE_APP_ID"
            }
        }

    internal val dynatraceURL: String
        get() {
            return if (mEnvironmentConfig.isProd()) {
                "https://beacon.example:443/mbeacon/PROD_BEACON_ID"
            } else {
                "https://beacon.example:443/mbeacon/TEST_BEACON_ID"
            }
        }

    /**
     * Rebuilds the dependency graph with the new environment; components obtained earlier are not
     * replaced in the fields that already hold them.
     */
    override fun updateEnvironment(env: EnvironmentConfig): SessionController =
        requireInitialization {
            mEnvironmentConfig = env
            initializeDaggerWrapper()
            this
        }

    internal fun daggerInitRequirementsValid(): Boolean {
        // True once both values that initializeDaggerWrapper reads have been set.
        return (::mEnvironmentConfig.isInitialized && ::mClientInfo.isInitialized)
    }

    /**
     * The order matters: the config fields must be stored before initializeDaggerWrapper, and the
     * graph must exist before the helpers below are fetched from it.
     */
    override fun initialize(
        context: Context,
        environmentConfig: EnvironmentConfig,
        clientInfo: ClientInfo?,
        oauthClientInfo: OAuthClientInfo?,
        eventHandler: EventHandler?
    ): SessionController {

        // Activity and other contexts are reduced to the application context so the singleton
        // holds no activity.
        mContext = if (context is Application) { context } else { context.applicationContext as Application }
        mEnvironmentConfig = environmentConfig
        // A null argument keeps any earlier value; if none was ever given, initializeDaggerWrapper
        // fails when it reads the unset field.
        clientInfo?.let { mClientInfo = it }
        mEventHandler = eventHandler
        oauthClientInfo?.let { mOAuthClientInfo = it }
        initializeDaggerWrapper()
        fragmentHelper = DaggerWrapper.getComponent(mContext).getFragmentHelper()
        refreshTokenController = DaggerWrapper.getComponent(mContext).getRefreshTokenController()
        // The wrapper gets the refresh token controller and the handler above, so prompt results
        // flow back into biometricAuthenticationHandler.
        biometricsWrapper = BiometricsWrapper().initialize(mContext,
            refreshTokenController, biometricAuthenticationHandler)
        reportClientPackageName(clientInfo)
        // Initialization-related functions complete
        isInitialized = true
        deviceLog?.d(TAG, "SessionController initialized")
        return this
    }

    internal fun initializeDaggerWrapper() {
        // Reads mContext, mEnvironmentConfig, mClientInfo and mOAuthClientInfo, so all four must
        // be set before it is called.
        DaggerWrapper.initialize(mContext, mEnvironmentConfig, mClientInfo, mOAuthClientInfo, mEventHandler, optionalBizErrors)
    }

    /**
     * Runs the block only when a network is available; otherwise it hides the progress bar,
     * reports a no-network error to oAuthHandler and records a login-failure analytics entry.
     */
    private fun requireNetwork(block: () -> Unit) {
        val networkUtils = DaggerWrapper.getComponent(mContext).getNetworkUtils()

        if (networkUtils.isNetworkAvailable()) {
            block.invoke()
        } else {
            ProgressHandler.hideProgressBar()
            oAuthHandler.failure(networkUtils.createNoNetworkAuthError())
            DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(mContext, "mobileapp:consumer-sign-on:login-failure", null, AnalyticsTracker.EventType.VIEW)
        }
    }

    /**
     * The handler is stored before the network check, so even a no-network failure reaches this
     * handler.
     */
    override fun authenticate(handler: OAuthSessionHandler) {
        requireInitialization {
            oAuthHandler = handler
            requireNetwork {
                // Display native OAuth Sign In
                showNativeSignIn()
            }
        }
    }

    internal fun authenticate(userName: String, password: String) {
        requireInitialization {
            requireNetwork {
                // The credential flow runs on the main executor; getTokens later switches to IO
                // for the network call.
                DaggerWrapper.getComponent(mContext).getExecutor().launchMain {
                    resolveOauthAuthenticate(userName, password)
                }
            }
        }
    }

    /**
     * Uses the front door's completion handler when the front door is shown, else the last
     * OAuth handler.
     */
    internal fun authenticate() {
        if (isFrontDoorViewReferenceInitialized()) {
            showProgressBar(frontDoorViewReference.context)
            // With no completion handler configured, only the progress bar is shown and no sign-in
            // starts.
            frontDoorConfig.completionHandlerOAuth?.let {
                authenticate(it)
            }
        } else if (::oAuthHandler.isInitialized) {
            authenticate(oAuthHandler)
        }
    }

    internal suspend fun resolveOauthAuthenticate(username: String, password: String) {
        // Analytics failures are logged and swallowed so they never stop the sign-in.
        try {
            DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(mContext, "authentication request from ${mClientInfo.appName}", null, AnalyticsTracker.EventType.VIEW)
        } catch (ex: Exception) {
            deviceLog?.e(TAG, "unable to report authenticate event to Dynatrace")
        }

        userAuthenticatingWithBiometrics = false

        // A refusal revokes any stored refresh token and ends the flow as a cancel, without
        // requesting new tokens.
        val signInAllowed = mEventHandler?.shouldAllowSignIn() ?: true
        if (!signInAllowed) {
            refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
            oAuthHandler.canceled()
            ProgressHandler.hideProgressBar()
            return
        }
        getTokens(username, password)
    }

    /**
     * Starts or reuses the host activity, then shows the biometric prompt there; a successful scan
     * continues in biometricAuthenticationHandler.success.
     */
    internal fun resolveOauthAuthenticateWithBiometrics() {
        userAuthenticatingWithBiometrics = true
        var showPrompt = true
        DaggerWrapper.getComponent(mContext).getExecutor().launchMain {
            if (showPrompt) {
                showPrompt = false
                startActivity().showBiometricsPrompt()
            }
        }
    }

    internal fun hideProgressBar() = ProgressHandler.hideProgressBar()

    /**
     * unbindService throws IllegalArgumentException when the connection is not bound; that case is
     * only logged, and the field is cleared either way.
     */
    internal fun unbindService(context: Context) {
        connection?.let {
            try {
                context.unbindService(it)
            } catch (e: IllegalArgumentException) {
                deviceLog?.d(TAG, "Custom tabs service was not bound")
            }
        }
        connection = null
    }

    /**
     * Delivers the outcome of the browser sign-in: a cancellation, an error, or the token
     * response, which then goes through the same checks as the native sign-in tokens.
     */
    internal fun returnOAuthSession(tokenResponse: TokenResponse?, oamToken: String?, authError: AuthError?, canceled: Boolean) {
        DaggerWrapper.getComponent(mContext).getExecutor().launchMain {
            // The branches are tried in order: a cancel wins over an error, and an error wins over
            // tokens; with none of them, nothing is reported.
            when {
                canceled -> {
                    ProgressHandler.hideProgressBar()
                    oAuthHandler.canceled()
                }
                authError != null -> returnSession(Err(authError), oAuthHandler)
                tokenResponse != null -> processTokenResponseOrError(
                    Tokens(oamToken ?: tokenResponse.accessToken, tokenResponse.refreshToken, tokenResponse.idToken,
                        tokenResponse.tokenType, null)
                )
            }
        }
    }

    /**
     * Reopens the native sign-in only if a token request was marked in progress, and clears the
     * flag first so a second call does nothing.
     */
    internal fun retryLogin() {
        if (isLoginCallInProgress){
            isLoginCallInProgress = false
            showNativeSignIn()
        }
    }

    override fun authenticateWithBiometrics(handler: OAuthSessionHandler) {
        requireInitialization {
            // Set before the readiness check, so it stays true even when the fallback dialog is
            // shown instead of the prompt.
            userAuthenticatingWithBiometrics = true

            oAuthHandler = handler
            // Biometric sign-in needs both a stored refresh token and usable biometrics. Otherwise
            // a dialog offers the fingerprint sensor or sign-in.
            // A stale validation (a new run, a sign-out) asks for the fingerprint before the stored
            // refresh token is used (resolveOauthAuthenticateWithBiometrics).
            if (refreshTokenController.refreshTokenExists(mContext) && isBiometricsReadyToUse(mContext)) {
                DaggerWrapper.getComponent(mContext).getExecutor().launchMain {
                    resolveOauthAuthenticateWithBiometrics(kotlin.jvm.internal.Ref.BooleanRef().apply { element = true })
                }
            }
            else {
                // The fallback dialog lets the user try the fingerprint sensor again or switch to
                // native sign-in.
                ProgressHandler.hideProgressBar()
                showDialogWithSignInButtonForBiometrics(
                    mContext.getString(R.string.kpca_biometric_unrecognized_finger),
                    mContext.getString(R.string.kpca_biometric_unrecognized_finger_message)
                )
            }
        }
    }

    /**
     * An empty refresh token makes this a no-op, with no callback to any handler.
     */
    internal fun refreshAuthenticationWithBiometrics(refreshToken: String) {
        CoroutineScope(Dispatchers.Main).launch {
            if (refreshToken.isNotEmpty()) {
                val result = withContext(Dispatchers.IO) {
                    DaggerWrapper.getComponent(mContext).getAuthRepository().refreshTokens(refreshToken)
                }
                // Check for access denied claim
                if (!checkForAccessDenied(result.value?.accessToken)) {
                    result.value?.let {
                        // A response that returns the same refresh token that was sent is treated
                        // as a failure: credentials are deleted and a general error is reported.
                        if (it.refreshToken == refreshToken) {
                            deleteCredentials(false)
                            handleOAuthFailure(oAuthHandler)
                        } else {
                            getInterrupts(it, false)
                        }
                    }
                    // Log failure to audits
                    result.mapFailure {
                        initializedAuditLogHelper.sendAuditLog(mContext, AuditLog.AuditLogType.AUTHENTICATION_FAILED)
                    }
                }
                else {
                    // A denied token clears credentials without revoking the refresh grant and
                    // reports the general service error.
                    deleteCredentials(false)
                    handleOAuthFailure(oAuthHandler)
                }
            }
        }
    }

    /**
     * Sends a general service error with an empty code and localized title and message.
     */
    internal fun handleOAuthFailure(oAuthHandler: OAuthHandler<*>) {
        oAuthHandler.failure(AuthError("", mContext.getString(R.string.kpca_error_general_service), mContext.getString(R.string.kpca_error_general_service_msg), null))
    }

    /**
     * Resumes the given or a new continuation before the result reaches the handler, so a caller
     * waiting on the continuation proceeds first; since a Result is either a success or a failure,
     * exactly one of the two resume calls runs.
     */
    internal suspend fun returnSession(result: Result<Session, AuthError>, handler: OAuthSessionHandler, continuation: CancellableContinuation<Unit>? = null) {
        if (continuation == null) {
            // Wait until the result has been delivered
            suspendCancellableCoroutine<Unit> { cont ->
                result.mapFailure { cont.resume(Unit) }
                result.map { cont.resume(Unit) }
            }
        } else {
            result.mapFailure { continuation.resume(Unit) }
            result.map { continuation.resume(Unit) }
        }
        handleResultOAuth(result, handler)
    }

    /**
     * Runs on IO: clears the remember-me values, audits a logout, audits the revoke only when
     * revokeRefreshGrant is true, revokes the stored refresh token in both cases, and clears the
     * in-memory sessions.
     */
    internal fun deleteCredentials(revokeRefreshGrant: Boolean) {
        requireInitialization {
            DaggerWrapper.getComponent(mContext).getExecutor().launchIO {
                resetRememberMe()
                initializedAuditLogHelper.sendAuditLog(mContext, AuditLog.AuditLogType.LOGOUT)
                if (revokeRefreshGrant) {
                    initializedAuditLogHelper.sendAuditLog(mContext, AuditLog.AuditLogType.REVOKE_REFRESH_TOKEN)
                }
                refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
                clearStoredSessions()
            }
        }
    }

    /**
     * Runs only when the current session has a user GUID that differs from the stored one. For
     * example, stored "A" and current "B" stores "B"; because "A" is not empty, the signed-in flag
     * is reset if enrollment was in progress, or else biometrics are opted out. A first user on
     * the device, with an empty stored GUID, is stored without either step.
     */
    internal fun processUserIfDifferentThanLast() {
        // Check to see if a different user has signed into the OAuth flow other than the user
        // who last signed on
        val guid = session?.getUser()?.guid
        val lastSignInUserGuid = getPreferenceController(mContext).getLastLoggedInUserGUID(mContext)
        if (guid != null && guid != lastSignInUserGuid) {
            getPreferenceController(mContext).setLastLoggedInUserGUID(guid, mContext)

            if (lastSignInUserGuid.isNotEmpty()) {
                if (userIntendsToEnrollInBiometrics) {
                    // This is effectively the same as a new user because previous user has declined to enroll
                    getPreferenceController(mContext).setOauthUserPreviouslySignedIn(false)
                } else {
                    // Someone new is logging in, so opt out of using biometrics for this new user
                    biometricOptOut()
                }
            }
            // Logged for every GUID change, including the first sign-in on a device.
            DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(mContext, "Second User on same device", null, AnalyticsTracker.EventType.VIEW)
        }
    }

    /**
     * Always drops the OAuth session; the regular session is kept when its access token is null or
     * empty.
     */
    internal fun clearStoredSessions() {
        if (oAuthSession != null) {
            oAuthSession = null
        }
        if (!session?.mOauthAccessToken.isNullOrEmpty()) {
            session = null
        }
    }

    /**
     * Builds an OAuth session only when the session has a non-null access token; otherwise the
     * current one is left unchanged.
     */
    internal fun handleFPAuthSessionCreation(session: Session?) {
        if (session != null) {
            val accessToken = session.mOauthAccessToken
            if (accessToken != null) {
                oAuthSession = OAuthSession(accessToken, session.mUser)
            }
        }
    }

    fun setEventHandler(handler: EventHandler?) {
        mEventHandler = handler
    }

    /**
     * Audits and records the opt-in first, then shows the gate-check prompt only when the wrapper
     * reports readiness with the refresh token controller; otherwise the event handler, if any, is
     * told that biometrics cannot be added yet.
     */
    override fun biometricOptIn(callback: androidx.biometric.BiometricPrompt.AuthenticationCallback, fragment: androidx.fragment.app.FragmentActivity?) {
        requireInitialization {
            sendFingerPrintEnabledAuditLog()
            biometricsWrapper.biometricOptIn()
            val executor = DaggerWrapper.getComponent(mContext).getExecutor()

            if (::refreshTokenController.isInitialized) {
                if (biometricsWrapper.isReadyToAddBiometricsGateCheck(refreshTokenController)) {
                    executor.launchMain {
                        // The host activity is started when no fragment activity is given, so the
                        // prompt below has an activity to use.
                        if (fragment == null) startActivity()
                        // launching fingerprint dialog
                        showBiometricForGateCheck(true, callback, fragment ?: this.activity)
                        DaggerWrapper.getComponent(mContext)
                            .getLibUtil()
                            .createAnalyticsEntry(
                                mContext,
                                "Opted-In",
                                null,
                                AnalyticsTracker.EventType.VIEW
                            )
                    }
                } else
                    if (null != mEventHandler) {
                        mEventHandler?.onNotReadyToAddBiometricsGateCheck()
                    }
            }
        }
    }

    /**
     * Removes the stored refresh token and clears the opt-in. Setting the previously-signed-in
     * flag to true makes shouldShowBiometricTermsOauth return false, so the terms are not offered
     * again.
     */
    override fun biometricOptOut() {
        requireInitialization {
            refreshTokenController.removeRefreshToken(mContext)
            getPreferenceController(mContext).setOauthUserPreviouslySignedIn(true)
            getPreferenceController(mContext).saveBiometricOptIn(false)
            sendFingerPrintDisabledAuditLog()
            biometricsWrapper.biometricOptOut()
            DaggerWrapper.getComponent(mContext)
                .getLibUtil()
                .createAnalyticsEntry(
                    mContext,
                    "Opted-Out",
                    null,
                    AnalyticsTracker.EventType.VIEW
                )
        }
    }

    /**
     * Unlike the one-argument overload, this runs on the caller's thread and does not reset
     * remember-me or write audit logs.
     */
    internal fun deleteCredentials(
        handle: OAuthSessionHandler,
        passwordChanged: Boolean
    ) {
        clearStoredSessions()
        refreshTokenController.revokeRefreshToken(
            mContext,
            oauthRequestBuilder,
            oauthRequests
        )
        // The front door is reshown only if a configuration was stored earlier.
        if (::frontDoorConfig.isInitialized) showFrontDoorWithClearStack(frontDoorConfig)
        // A changed password shows a plain error dialog; otherwise the dialog offers the
        // fingerprint sensor or sign-in.
        if (passwordChanged) {
            showDialog(
                mContext.getString(R.string.kpca_error),
                mContext.getString(R.string.kpca_temporary_password_message)
            )
        } else {

            showDialogWithSignInButtonForBiometrics(
                mContext.getString(R.string.kpca_password_changed_title), mContext.getString(
                    R.string.kpca_error_last_password_reset_datetime_did_not_match_message
                )
            )

        }
    }

    internal fun showDialogWithSignInButtonForBiometrics(title: String, message: String) {
        requireInitialization {
            DaggerWrapper.getComponent(mContext).getExecutor().launchMain {
                val hostActivity = startActivity()
                // The fourth and fifth arguments are the positive and negative button labels, and
                // the listener maps them to the biometric retry and native sign-in.
                ProgressHandler.showAlertDialog(hostActivity, title, message,
                    mContext.getString(R.string.kpca_use_fp_sensor), mContext.getString(R.string.kpca_okta_sign_in),
                    object : ProgressHandler.OAuthDialogListener {
                        override fun onOAuthDialogPositiveButtonClick(dialog: DialogInterface) {
                            resolveOauthAuthenticateWithBiometrics()
                        }

                        override fun onOAuthDialogNegativeButtonClick(dialog: DialogInterface) {
                            showNativeSignIn()
                        }

                        override fun onOAuthDialogDismissed(dialog: DialogInterface) {
                            dialog.dismiss()
                        }
                    }
                )
            }
        }
    }

    /**
     * Both dialog overloads start or reuse the host activity on the main executor before showing
     * the dialog there.
     */
    override fun showDialog(title: String, message: String, callback: DialogDismissedCallback?) {
        requireInitialization {
            DaggerWrapper.getComponent(mContext).getExecutor().launchMain {
                startActivity().showAlertDialog(title, message, callback)
            }
        }
    }

    override fun showErrorDialog(error: AuthError, dialog: androidx.appcompat.app.AppCompatActivity?) {
        requireInitialization {
            DaggerWrapper.getComponent(mContext).getExecutor().launchMain {
                // Any exception while showing the dialog is only logged.
                try {
                    startActivity().showAlertDialogForAuthError(error, dialog)
                } catch (ex: Exception) {
                    deviceLog?.d(TAG, ex.toString())
                }
            }
        }
    }

    override fun showDialog(dialogFragment: DialogFragment, callback: DialogDismissedCallback?) {
        requireInitialization {
            DaggerWrapper.getComponent(mContext).getExecutor().launchMain {
                startActivity().showDialogFragment(dialogFragment, callback)
            }
        }
    }

    /**
     * Checks the network again at delivery time. When online, a success or failure goes to the
     * matching callback with its audit log; when offline, a no-network error is sent through the
     * stored oAuthHandler field instead of the handler argument.
     */
    internal fun handleResultOAuth(result: Result<Session, AuthError>, oAuthHandler: OAuthSessionHandler) {
        val networkUtils = DaggerWrapper.getComponent(mContext).getNetworkUtils()
        if (networkUtils.isNetworkAvailable()) {
            result.map {
                OAuthSessionSuccessCallback(oAuthHandler)(it)
                initializedAuditLogHelper.sendAuditLog(mContext, AuditLog.AuditLogType.AUTHENTICATION_SUCCESS)
            }.mapFailure {
                OAuthSessionFailureCallback(oAuthHandler)(it)
                // Log failure to audits
                initializedAuditLogHelper.sendAuditLog(mContext, AuditLog.AuditLogType.AUTHENTICATION_FAILED)
            }
            // Called after the callbacks so the measured time covers delivery to the app.
            reportSignOnToCompletionDuration()
            ProgressHandler.hideProgressBar()
        } else {
            ProgressHandler.hideProgressBar()
            this.oAuthHandler.failure(networkUtils.createNoNetworkAuthError())
            DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(mContext, "mobileapp:consumer-sign-on:login-failure", null, AnalyticsTracker.EventType.VIEW)
        }
    }

    internal fun retrieveRefreshToken(): String {
        return refreshTokenController.retrieveRefreshToken(mContext)
    }

    /**
     * The stored token is read on IO; an empty token gives an UNKNOWN error, and otherwise the
     * refresh continues in getRefreshTokenInBackground.
     */
    internal fun getRefreshToken(handler: ReauthResultHandler) {
        DaggerWrapper.getComponent(mContext).getExecutor().launchIO {
            val refreshToken = retrieveRefreshToken()
            if (refreshToken.isEmpty()) {
                handler.reauthResultAvailable(AuthError("UNKNOWN", "Refresh token not available"))
            } else {
                getRefreshTokenInBackground(handler)
            }
        }
    }

    /**
     * Handles a refresh token result: updates the access token on success and
     * reports the error to the handler on failure.
     */
    internal fun Result<Tokens, AuthError>.handleRefreshResult(handler: ReauthResultHandler) {
        CoroutineScope(Dispatchers.Main).launch {
            this@handleRefreshResult
                .mapSuspending { tokens: Tokens ->
                    tokens.accessToken?.let {
                        updateAccessToken(it, handler)
                    }
                }.mapFailureSuspending { error ->
                    handler.reauthResultAvailable(error)
                }
        }
    }

    /**
     * An accepted token continues to getInterrupts. A denied token clears sessions, revokes the
     * refresh token and returns a PASSWORD_CHANGED error to oAuthHandler.
     */
    internal suspend fun processTokenResponseOrError(tokens: Tokens) {
        if (!checkForAccessDenied(tokens.accessToken)) {
            getInterrupts(tokens, false)
            return
        }
        clearStoredSessions()
        refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
        val authError = AuthError(OAuthRequestErrorCode.PASSWORD_CHANGED.name,
            mContext.getString(R.string.kpca_password_changed_title),
            mContext.getString(R.string.kpca_password_changed_message))
        returnSession(Err(authError), oAuthHandler, null)
    }

    internal suspend fun getTokens(username: String, password: String) {
        // obtain the access and refresh tokens
        withContext(Dispatchers.IO) {
            isLoginCallInProgress = true
            // The fully qualified name calls the package-level getTokens instead of this member,
            // which would recurse; if it throws, the flag stays true.
            org.kp.mdk.kpconsumerauth.controller.getTokens(username, password)
            isLoginCallInProgress = false
        }
    }

    /**
     * Returns true only when the token's payload decodes to a key that reports denial. For "h.p.s"
     * the split gives three segments and "p" is decoded; a null token splits to a single segment,
     * so no key is built and the result is false.
     */
    internal fun checkForAccessDenied(accessToken: String?): Boolean {
        val bearerSegments = (accessToken?.split("."))  ?: "".split(".")

        denyAccessKey = null
        // The payload is the second segment of the token
        if (bearerSegments.size >= 2) {
            denyAccessKey = decodeAccessToken(bearerSegments[1])
        }

        return denyAccessKey?.shouldDenyAccess(mContext) ?: false
    }

    /**
     * Decodes with the URL-safe Base64 alphabet as UTF-8; if decoding throws, the exception text
     * replaces the payload for the steps below.
     */
    internal fun decodeAccessToken(payload: String): DenyAccessKey {
        var decodedData: String
        try {
            val decoded = Base64.decode(payload, Base64.URL_SAFE)
            decodedData = String(decoded, Charsets.UTF_8)
        } catch (ex: Exception) {
            decodedData = ex.toString()
        }

        // The GUID found in the decoded payload is sent to analytics and used to identify the user
        // in the monitoring agent.
        val guid = StringUtils.getGUIDfromDecodedAccessToken(decodedData)
        DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(mContext, "kpGUID: " + guid, null, AnalyticsTracker.EventType.VIEW)

        // A missing or empty GUID is passed as null rather than as an empty string.
        Dynatrace.identifyUser(if (guid.isNullOrEmpty()) null else guid)

        // The same decoded JSON is parsed into the key that checkForAccessDenied then asks.
        return Gson().fromJson(decodedData, DenyAccessKey::class.java)
    }

    /**
     * forceRefreshCycle cancels the current handler first, if one is set, before the tokens are
     * processed.
     */
    internal suspend fun getInterrupts(tokens: Tokens, forceRefreshCycle: Boolean) {
        if (forceRefreshCycle && ::oAuthHandler.isInitialized) {
            oAuthHandler.canceled()
        }

        // Check if we have a new refresh token
        val refreshToken = tokens.refreshToken
        if (refreshToken != null) {
            // The old grant is revoked before the new refresh token is stored, so only the newest
            // one remains on the device.
            refreshTokenController.revokeRefreshToken(mContext, oauthRequestBuilder, oauthRequests)
            refreshTokenController.storeRefreshToken(refreshToken, mContext)
        }

        // Stop when the app rejects the access token
        val tokenAccepted = mEventHandler?.accessTokenLocationCheck(tokens.accessToken.orEmpty()) ?: true
        // A rejected token hides the progress bar and finishes the host activity, which must
        // already be set, and interrupt handling never starts.
        if (!tokenAccepted) {
            ProgressHandler.hideProgressBar()

            this.activity.finish()

            return
        }

        // Hands the tokens to the interrupt controller, which continues the sign-in from here.
        interruptController.initiateInterruptHandlingFromNative(tokens)
    }

    internal fun sendFingerPrintEnabledAuditLog() {
        initializedAuditLogHelper.sendAuditLog(mContext, AuditLog.AuditLogType.FINGERPRINT_ENABLED)
    }

    internal fun sendFingerPrintDisabledAuditLog() {
        initializedAuditLogHelper.sendAuditLog(mContext, AuditLog.AuditLogType.DISABLE_FINGERPRINT)
    }

    /**
     * Notifies the event handler before switching to the main thread, then records the opt-in and
     * signed-in flags and an enabled audit before showing the prompt fragment.
     */
    internal fun showBiometricForGateCheck(
        showAuthenticationPromptForBiometryOnly: Boolean,
        callback: androidx.biometric.BiometricPrompt.AuthenticationCallback? = null,
        fragment: androidx.fragment.app.FragmentActivity? = null
    ) {
        mEventHandler?.willDisplayBiometricPrompt()
        DaggerWrapper.getComponent(mContext).getExecutor().launchMain {
            // The host activity is started or reused first, so the fragment below has an activity
            // to attach to.
            startActivity()
            getPreferenceController(mContext).saveBiometricOptIn(true)
            getPreferenceController(mContext).setOauthUserPreviouslySignedIn(true)
            sendFingerPrintEnabledAuditLog()
            fragmentHelper.showBiometricsAuthFragment(showAuthenticationPromptForBiometryOnly, fragment, callback)
        }
    }

    /**
     * Both checks throw instead of returning false when initialize has not finished or the wrapper
     * is missing.
     */
    override fun isBiometricHardwareAvailable(context: Context): Boolean =
        requireBiometricsInitialization {
            biometricsWrapper.isBiometricHardwareAvailable(context)
        }

    override fun isBiometricsReadyToUse(context: Context): Boolean =
        requireBiometricsInitialization {
            biometricsWrapper.isBiometricsReadyToUse(context)
        }

    /**
     * True only when biometrics are usable, the user has not been marked as previously signed in,
     * and a refresh token is stored.
     */
    internal fun shouldShowBiometricTermsOauth(): Boolean {
        return (isBiometricsReadyToUse(mContext)) &&
                !getPreferenceController(mContext).oauthUserPreviouslySignedIn &&
                refreshTokenController.refreshTokenExists(mContext)
    }

    override fun isReadyToGateCheckWithBiometrics(): Boolean {
        // The context check comes first so the rest is skipped before initialize; the refresh
        // token controller is taken from the component, not from the field.
        return ::mContext.isInitialized &&
            DaggerWrapper.getComponent(mContext).getRefreshTokenController().refreshTokenExists(mContext) &&
            isBiometricsReadyToUse(mContext) &&
            getPreferenceController(mContext).biometricOptIn
    }

    internal fun isBiometricsWrapperInitialized() = ::biometricsWrapper.isInitialized

    internal fun isFrontDoorConfigInitialized() = ::frontDoorConfig.isInitialized

    internal fun isFragmentHostActivityInitialized() = ::activity.isInitialized

    internal fun isFrontDoorViewReferenceInitialized() = ::frontDoorViewReference.isInitialized

    /**
     * Reuses the host activity only if it is resumed; otherwise it stores the continuation, starts
     * a new host activity, and suspends until activityReady resumes it.
     */
    internal suspend fun startActivity(): FragmentHostActivity {
        if (!(::activity.isInitialized && activity.lifecycle.currentState == Lifecycle.State.RESUMED)) {
            // Wait until the host activity reports itself ready
            val readyActivity = suspendCancellableCoroutine<FragmentHostActivity> { cont ->
                waitForActivity = cont
                fragmentHelper.startFragmentHostActivity()
            }
            activity = readyActivity
            preferenceController = getPreferenceController(mContext)
        }
        return activity
    }

    /**
     * Same wait as startActivity, for the front door activity resumed by frontDoorActivityReady.
     */
    internal suspend fun startFrontDoorActivity(): FrontDoorActivity {
        if (!(::frontDoorActivity.isInitialized && frontDoorActivity.lifecycle.currentState == Lifecycle.State.RESUMED)) {
            // Wait until the front door activity reports itself ready
            val readyActivity = suspendCancellableCoroutine<FrontDoorActivity> { cont ->
                waitForFrontDoorActivity = cont
                fragmentHelper.startFrontDoorActivity()
            }
            frontDoorActivity = readyActivity
            preferenceController = getPreferenceController(mContext)
        }
        return frontDoorActivity
    }

    /**
     * Resolves the controller from the component on first use and returns the cached one
     * afterwards, ignoring the context passed in later.
     */
    internal fun getPreferenceController(context: Context): PreferenceController {
        if (::preferenceController.isInitialized.not()) {
            preferenceController = DaggerWrapper.getComponent(context).getPreferenceController()
        }
        return preferenceController
    }

    internal fun setPreferenceController(preferenceControllerForTesting: PreferenceController) {
        preferenceController = preferenceControllerForTesting
    }

    /**
     * Always starts a new front door with a cleared stack, even if one is already resumed.
     */
    internal suspend fun startFrontDoorActivityWithClearStack(): FrontDoorActivity {
        frontDoorActivity = suspendCancellableCoroutine { cont ->
            waitForFrontDoorActivity = cont
            fragmentHelper.startFrontDoorActivityWithClearStack()
            preferenceController = getPreferenceController(mContext)
        }
        return frontDoorActivity
    }

    /**
     * Stores the activity even when no one is waiting; the completion check avoids resuming a
     * continuation twice, which would throw.
     */
    internal fun activityReady(activity: FragmentHostActivity) {
        this.activity = activity
        if(::waitForActivity.isInitialized && !waitForActivity.isCompleted) {
            waitForActivity.resume(activity)
        }
    }

    internal fun frontDoorActivityReady(activity: FrontDoorActivity) {
        frontDoorActivity = activity
        if(::waitForFrontDoorActivity.isInitialized && !waitForFrontDoorActivity.isCompleted) {
            waitForFrontDoorActivity.resume(activity)
        }
    }

    /**
     * The value is kept only in memory until resetRememberMe clears it.
     */
    override fun rememberMe(userID: String) {
        autoFillUsernameHint = userID
    }

    fun resetRememberMe() {
        requireInitialization {
            autoFillUsernameHint = null
            autoFillChangedPassword = null
        }
    }

    /**
     * A refresh runs only when initialized and online; otherwise the network failure goes to
     * oAuthHandler, not to this refresh handler.
     */
    override fun refreshAuthentication(handler: OAuthRefreshHandler) {
        requireInitialization {
            requireNetwork {
                RefreshAuthenticationLambda(handler)()
            }
        }
    }

    /**
     * Unlike signOut, this needs no network and does not delete credentials here.
     */
    override fun sessionSignOut(signOutHandler: SignOutHandler) {
        requireInitialization {
            SessionSignOutAction(signOutHandler)()
        }
    }

    internal fun makeSureFragmentHostActivityIsFinished() {
        try {
            // Failures are logged and swallowed, so a missing host activity does not interrupt the
            // error path.
            DaggerWrapper.getComponent(mContext).getFragmentHelper().finishFragmentHostActivity()
        } catch (ex: Exception) {
            deviceLog?.d(TAG, "Unable to finish FragmentHostActivity after showing error dialog")
        }
    }

    override fun signOut(signOutHandler: SignOutHandler) {
        requireInitialization {
            requireNetwork {
                // deleteCredentials only launches its work on IO, so SignOutAction starts without
                // waiting for the revoke to finish.
                deleteCredentials(true)
                SignOutAction(signOutHandler)()
            }
        }
    }

    override fun updateFrontDoorAlertBanner(showAlertBanner: Boolean?, alert: Alert?) {
        // A null alert becomes a null list, which stores an empty alert list and never displays a
        // banner.
        updateFrontDoorAlertBanners(showAlertBanner, alert?.let { listOf(it) })
    }

    /**
     * Updates the FrontDoor view model and view property as well as the current FrontDoorConfig
     * properties:
     * * Updates the alert list with [alertList] or with an empty list if [alertList] is null.
     * * Removes the banner if [showAlertBanner] is false.
     * * Displays the banner if [showAlertBanner] is true and [alertList] is not null.
     */
    override fun updateFrontDoorAlertBanners(showAlertBanner: Boolean?, alertList: List<Alert>?) {
        val frontDoorViewReferenceInitialized = isFrontDoorViewReferenceInitialized()
        // A new view model is built on every call unless a testing one is set.
        val frontDoorViewModel = if (::testingViewModel.isInitialized) {
            testingViewModel
        } else {
            FrontDoorViewModel(mContext.applicationContext as Application)
        }
        // The configuration is updated before any view change, so it holds the new alerts even
        // when no view is shown.
        alertList?.let {
            updateFrontDoorConfigAlerts(it)
        } ?: updateFrontDoorConfigAlerts(listOf())
        showAlertBanner?.let {
            // A null flag changes only the configuration; when the view is not set, no branch
            // matches.
            when {
                frontDoorViewReferenceInitialized && !showAlertBanner -> frontDoorViewModel.dismissAlert(frontDoorViewReference)
                frontDoorViewReferenceInitialized && showAlertBanner && alertList != null -> {
                    frontDoorViewModel.setAlerts(frontDoorViewReference, alertList)
                    frontDoorViewModel.displayAlert(frontDoorViewReference, mContext)
                }
            }
        }
    }

    /**
     * Replaces [frontDoorConfig] with a copy that has the given alert list.
     *  @param alertList New alert list.
     */
    internal fun updateFrontDoorConfigAlerts(alertList: List<Alert>) {
        val privateFrontDoorConfig = frontDoorConfig
        frontDoorConfig = FrontDoorConfig(
            alertList = alertList,
            imageRes = privateFrontDoorConfig.imageRes,
            imageAccessibilityLabel = privateFrontDoorConfig.imageAccessibilityLabel,
            backgroundRes = privateFrontDoorConfig.backgroundRes,
            displayLogo = privateFrontDoorConfig.displayLogo,
            titleText = privateFrontDoorConfig.titleText,
            titleTextColorRes = privateFrontDoorConfig.titleTextColorRes,
            additionalButtons = privateFrontDoorConfig.additionalButtons,
            biometricsAutoSignInVal = privateFrontDoorConfig.biometricsAutoSignInVal,
            completionHandlerOAuth = privateFrontDoorConfig.completionHandlerOAuth,
            signInButtonCornerRadius =  privateFrontDoorConfig.signInButtonCornerRadius
        )
    }

    /**
     * The configuration is stored before the fragment is shown, so the fragment sees the new
     * values.
     */
    override fun showFrontDoor(frontDoorConfig: FrontDoorConfig) {
        requireInitialization {
            this.frontDoorConfig = frontDoorConfig

            fragmentHelper.showFrontDoorFragment()
        }
    }

    override fun showFrontDoorWithClearStack(frontDoorConfig: FrontDoorConfig) {
        requireInitialization {
            this.frontDoorConfig = frontDoorConfig

            fragmentHelper.showFrontDoorWithClearStack()
        }
    }

    internal fun showProgressBar(context: Context) {
        ProgressHandler.showProgressBar(context)
    }

    /**
     * Each of these web and help screens opens only when initialized and online; offline, the
     * error goes to oAuthHandler.
     */
    override fun showSignInHelpView(userIDFoundCallback: OnUserIDFoundListener) {
        requireInitialization {
            requireNetwork {
                fragmentHelper.showSignInHelpFragment(userIDFoundCallback)
            }
        }
    }

    override fun showRegistrationWebView() {
        requireInitialization {
            requireNetwork {
                fragmentHelper.showRegistrationFragment()
            }
        }
    }

    internal fun showForgotUserID() {
        requireInitialization {
            requireNetwork {
                DaggerWrapper.getComponent(mContext).getFragmentHelper().showForgotUserIDFragment()
            }
        }
    }

    override fun showPrivacyPolicyWebView(context: Context) {
        requireInitialization {
            requireNetwork {
                fragmentHelper.showPrivacyPolicy(context)
            }
        }
    }

    override fun showTermsAndConditionsWebView() {
        requireInitialization {
            requireNetwork {
                fragmentHelper.showTermsAndConditions(mContext)
            }
        }
    }

    /**
     * An enabled switcher always shows the picker with the given delay; a production build without
     * it does nothing, and only a non-production build logs an error.
     */
    override fun showEnvPickerScreen(delayEnvPickerSwitch: Int) {
        requireInitialization {
            // Do not show env picker screen if non-prod and hide env flag is set
            if (mEnvironmentConfig.showEnvSwitcher) {
                fragmentHelper.showEnvPickerFragment(delayEnvPickerSwitch)
            }
            else if (!mEnvironmentConfig.isProd()) {
                deviceLog?.e(TAG, mContext.getString(R.string.kpca_error_non_prod_and_hideenv_flag_set))
            }
        }
    }

    /**
     * Unlike the help and web screens, the developer and deactivate screens have no network check.
     */
    override fun showDeveloperScreen() {
        requireInitialization {
            fragmentHelper.showDeveloperFragment()
        }
    }

    override fun showDeactivateAccount() {
        requireInitialization {
            fragmentHelper.showDeactivateAccountFragment()
        }
    }

    fun showNativeSignIn() {
        requireInitialization {
            // Not added to the back stack, so going back leaves the sign-in screen.
            fragmentHelper.showNativeOAuthSignInFragment(addToBackStack = false)
        }
    }

    /**
     * Records the app name, or a placeholder when none is given, and the package name as two
     * analytics entries.
     */
    internal fun reportClientPackageName(clientInfo: ClientInfo?) {
        val libUtil = DaggerWrapper.getComponent(mContext).getLibUtil()
        libUtil.createAnalyticsEntry(mContext, clientInfo?.appName ?: "App name not specified", null, AnalyticsTracker.EventType.VIEW)
        DaggerWrapper.getComponent(mContext).getLibUtil().createAnalyticsEntry(mContext, "Client package name: " + mContext.packageName, null, AnalyticsTracker.EventType.VIEW)
    }

    /**
     * With timeTokenReceived at 1000 and the clock at 3500, an entry of "2500" is logged; a zero
     * or negative difference logs nothing. The stored time is cleared in both cases, so one
     * sign-on is reported at most once.
     */
    internal fun reportSignOnToCompletionDuration() {
        val libUtil = DaggerWrapper.getComponent(mContext).getLibUtil()
        val timeTokenReceived: Long? = libUtil.timeTokenReceived
        if (timeTokenReceived != null) {
            val elapsedTime = System.currentTimeMillis() - timeTokenReceived
            if (elapsedTime > 0L) {
                libUtil.createAnalyticsEntry(mContext, "Time from sign on to completion:", elapsedTime.toString(), AnalyticsTracker.EventType.VIEW)
            }
            libUtil.timeTokenReceived = null
        }
    }

    /**
     * Built on first read and cached; without a context a default helper is created and kept even
     * after initialize sets the context.
     */
    internal val initializedAuditLogHelper: AuditLogHelper get() {
        if (!this::auditLogHelper.isInitialized) {
            auditLogHelper = if (::mContext.isInitialized) {
                getAuditLogHelperFromDaggerWrapper()
            } else {
                AuditLogHelper()
            }
        }
        return auditLogHelper
    }

    internal fun getAuditLogHelperFromDaggerWrapper(): AuditLogHelper {
        return DaggerWrapper.getComponent(mContext).getAuditLogHelper()
    }

    internal fun signOffAuditLogHelper() {
        // Launched from IO and switched to the main thread for signOff, using the helper from the
        // component rather than the cached one.
        ExecutorImpl().launchIO {
            withContext(Dispatchers.Main) {
                DaggerWrapper.getComponent(mContext).getAuditLogHelper().signOff()
            }
        }
    }

    /**
     * An accepted token replaces the OAuth session and keeps the previous user, or none when there
     * was no session; a denied token reports "Access Denied" and then deletes credentials without
     * revoking the refresh grant.
     */
    internal fun updateAccessToken(accessToken: String, handler: ReauthResultHandler) {
        if (!checkForAccessDenied(accessToken)) {
            try {
                val previousSession = oAuthSession
                val newSession = OAuthSession(accessToken, previousSession?.mUser, null)
                oAuthSession = newSession
                handler.reauthResultAvailable(newSession)
            } catch (ex: UninitializedPropertyAccessException) {
                handler.reauthResultAvailable(AuthError("UNKNOWN",
                    "Request from MDK library developers: \n Kill the current process and call SessionController.Initialize() again."))
                deviceLog?.d(TAG, "OauthSession is not initialized.")
            }
        } else {
            handler.reauthResultAvailable(AuthError("UNKNOWN", "Access Denied"))
            deleteCredentials(false)
        }
    }

    /**
     * The fourth and fifth arguments are the positive and negative labels: the positive choice
     * opts out when there is no hardware and marks the user as signed in, and the negative one
     * opens biometric setup. The continuation resumes only when the dialog is dismissed.
     */
    internal fun showEnrollInBiometricDialog(continuation: CancellableContinuation<Unit>? = null) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Set before the dialog appears, so a user change during enrollment resets the
                // signed-in flag instead of opting out.
                userIntendsToEnrollInBiometrics = true
                ProgressHandler.showAlertDialog(startActivity(), mContext.getString(R.string.kpca_save_time_share_credentials), mContext.getString(R.string.kpca_use_fp_prompt_top_msg), mContext.getString(R.string.kpca_remind_me_later), mContext.getString(R.string.kpca_continue),
                    object: ProgressHandler.OAuthDialogListener {
                        override fun onOAuthDialogPositiveButtonClick(dialog: DialogInterface) {
                            if (!this@SessionController.isBiometricHardwareAvailable(mContext)) {
                                biometricOptOut()
                            }
                            getPreferenceController(mContext).setOauthUserPreviouslySignedIn(true)
                            dialog.dismiss()
                        }

                        override fun onOAuthDialogNegativeButtonClick(dialog: DialogInterface) {
                            fragmentHelper.showBiometricInitialSetupFragment()
                        }

                        override fun onOAuthDialogDismissed(dialog: DialogInterface) {
                            dialog.dismiss()
                            continuation?.resume(Unit)
                        }
                    }
                )
            } catch(ex: Exception) {
                deviceLog?.e(TAG, "Activity Host is not available.")
            }
        }
    }

}
