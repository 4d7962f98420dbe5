/*
 * Runs a server-directed sign-in flow as a state machine. handleInstruction takes an Instruction
 * and runs the matching step through authRepository. That step reads the next status from the
 * response into mInstruction, and the chain calls handleInstruction again with it. Any step's
 * error goes through configureErrorHandling, which stores an Err in authResult and switches to
 * VALIDATION_ERROR, the branch that reports to nativeAuthFlowHandler. flowID, authCode,
 * targetList, tokens and shouldRetry carry data between steps, so a flow ID must exist before most
 * requests. MFA and password-change branches hand control to UI, whose handlers re-enter
 * handleInstruction later.
 */
package org.kp.mdk.kpconsumerauth.controller

import android.content.Context
import app.analytics.AnalyticsTracker
import com.google.gson.GsonBuilder
import org.json.JSONObject
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.Err
import org.kp.mdk.kpconsumerauth.model.Instruction
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.model.NativeAuthenticationFlowHandler
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.Success
import org.kp.mdk.kpconsumerauth.model.Tokens
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.ui.NativeMFAPasscodeConfirmationFragment
import org.kp.mdk.kpconsumerauth.ui.NativeMFASelectionFragment
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.util.Constants
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils
import org.kp.mdk.log.KaiserDeviceLog
import network.NetworkResponse
import java.util.regex.Pattern

/**
 * Holds one sign-in flow's mutable state, so one instance serves one flow at a time.
 */
internal class AuthenticationInstructionController constructor(
    internal val context: Context,
    private val authRepository: AuthRepository,
    private val errorBuilder: NativeAuthErrorBuilder,
    private val executor: Executor,
    private val networkUtils: NetworkUtils,
    private val deviceLog: KaiserDeviceLog?
) {

    private val TAG = AuthenticationInstructionController::class.java.simpleName

    /**
     * Must be assigned before any branch that delivers a result runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var nativeAuthFlowHandler: NativeAuthenticationFlowHandler

    /**
     * Does the same work as the VALIDATION_ERROR branch, but directly, because going back through
     * handleInstruction would hit the network check again and fail the same way.
     */
    private suspend fun processError() {
        ProgressHandler.hideProgressBar()
        reportAuthHistory()
        authResult?.let {
            nativeAuthFlowHandler.authenticationFlowResult(it)
        }
    }

    /**
     * The check runs on every handleInstruction call, including each recursive step, so losing the
     * network mid-flow ends the chain at the next step.
     */
    private suspend fun requireNetwork(block: suspend () -> Unit) {
        if (networkUtils.isNetworkAvailable()) {
            block()
        } else {
            configureErrorHandling(networkUtils.createNoNetworkAuthError())
            processError()
        }
    }

    /**
     * Names are appended with no leading space, so GET_FLOW_ID then GET_CURRENT_STATE gives
     * "GET_FLOW_ID ->GET_CURRENT_STATE ->".
     */
    internal fun updateInstructionHistory(instruction: Instruction, afterInvalidAction: Boolean = false) {
        instructionHistory += instruction.name
        instructionHistory += if (!afterInvalidAction) " ->" else " <- After INVALID_ACTION_ID Current State."
    }

    /**
     * Read at construction and used for the fragment helper, environment config, client info and
     * session in the UI branches.
     */
    internal var sessionController =
        DaggerWrapper.getComponent(context).getSessionController()
    /**
     * An empty value means no flow has started yet, and most steps check it before sending a
     * request.
     */
    internal var flowID = ""
    internal var authCode = ""
    internal var mInstruction = Instruction.GET_FLOW_ID
    internal var instructionHistory = ""
    /**
     * A one-shot flag: handleSuccessfulTokenResponse clears it after the first token parse
     * failure, and processResumeState uses it to choose which auth code request to send.
     */
    internal var shouldRetry = true
    /**
     * Assigned only by mFAFlowStart, and only when parseMFAInfo returns a list.
     */
    internal lateinit var targetList : List<MFAConfig>
    internal var tokens : Tokens? = null
    /**
     * Holds the last outcome; terminal branches pass it to nativeAuthFlowHandler, and no branch
     * delivers anything while it is null.
     */
    internal var authResult: Result<Tokens, AuthError>? = null
    /**
     * Set only when a parsed status is MFA_FAILED, for the lockout message.
     */
    internal var userMessage : String? = null

    /**
     * A null error leaves any earlier authResult in place but still switches to VALIDATION_ERROR,
     * so that branch delivers the earlier result, or nothing if there is none.
     */
    internal fun configureErrorHandling(error: AuthError?){
        error?.run { authResult = Err(error) }
        mInstruction = Instruction.VALIDATION_ERROR
    }

    /**
     * Keeps input order and returns an empty list for empty input.
     */
    internal fun convertDataClasses (list: List<MFAConfig.DeviceValuesFromJSon>): List<MFAConfig> {
        val targetList = mutableListOf<MFAConfig>()

        for (deviceInfo: MFAConfig.DeviceValuesFromJSon in list) {
            val deviceTarget : String = deviceInfo.target
            val deviceValueType = deviceInfo.type
            // Matching ignores case, so "sms" maps to SMS. valueOf throws IllegalArgumentException
            // for a type with no matching constant. parseMFAInfo turns that throw into a null result.
            val type = MFAConfig.MFAType.valueOf(deviceValueType.uppercase())
            val deviceId = deviceInfo.id
            val device: MFAConfig = MFAConfig(deviceTarget, type, deviceId)
            targetList.add(device)
        }
        return targetList
    }

    /**
     * The pattern is a lookbehind on "parameter=" that takes everything up to the next "&". For
     * example, a first Location value ending "?code=abc&state=x" with parameter "code" gives
     * "abc". The parameter goes into the pattern as regex text. Only the first Location value is
     * searched, and any missing piece gives null.
     */
    internal fun fetchRedirectValue(response: NetworkResponse?, parameter: String): String? {
        var redirectValue: String? = null
        var regex = Pattern.compile("(?<=" + parameter + "=)[^&]*")
        if(response != null){
            if(response.headers != null){
                val locationList = response.headers?.get("Location" )
                if(locationList != null){
                    val redirectUrl = locationList.firstOrNull()
                    if(redirectUrl != null){
                        val matcher = regex.matcher(redirectUrl)
                        if (matcher.find(0))
                            redirectValue  = matcher.group()
                    }
                }
            }
        }
        return redirectValue
    }

    /**
     * The "status" field must name an Instruction constant exactly. A missing or non-string field,
     * a body that isn't JSON, or an unknown name throws, and the catch turns that into a generic
     * sign-in error. An unsuccessful response is described using the current mInstruction.
     */
    internal fun getStateFromResponse(response: NetworkResponse): Unit {
        try {
            if (response.isSuccessful) {
                val jsonObject = JSONObject(response.body)
                val statusString = jsonObject.get("status") as String
                mInstruction = Instruction.valueOf(statusString)
                if (mInstruction == Instruction.MFA_FAILED) {
                    userMessage = StringUtils.getUserMessage(response)
                }
            } else {
                configureErrorHandling(errorBuilder.getAuthError(response, mInstruction))
            }
        } catch (e: Exception) {
            configureErrorHandling(errorBuilder.generateGenericSignInError())
        }
    }

    /**
     * Each continuing branch recurses with the mInstruction its step just set, so the whole flow
     * runs as one nested suspend call. It ends at SUCCESS, VALIDATION_ERROR, MFA_FAILED or
     * SUCCESSFUL_PASSWORD_CHANGE, or pauses at a UI branch. Credentials are passed on only where a
     * later step reads them.
     */
    internal suspend fun handleInstruction(
        userName: String? = null,
        password: String? = null,
        instruction: Instruction
    ): Unit = requireNetwork {
        updateInstructionHistory(instruction)
        when (instruction) {
            Instruction.GET_FLOW_ID -> when {
                // With credentials, obtainFlowIdOrError continues to GET_CURRENT_STATE itself.
                // Without them, a successful call only stores flowID and the chain stops here.
                !userName.isNullOrEmpty() && !password.isNullOrEmpty() -> {
                    obtainFlowIdOrError(userName, password)?.let {
                        configureErrorHandling(it)
                        handleInstruction(instruction = mInstruction)
                    }
                }
                else -> {
                    obtainNewFlowID()?.let {
                        configureErrorHandling(it)
                        handleInstruction(instruction = mInstruction)}
                }
            }

            Instruction.GET_CURRENT_STATE -> {
                when (val getAuthStateResponse = authRepository.getCurrentState(flowID)
                ) {
                    is NetworkResponse -> {
                        if (getAuthStateResponse.isSuccessful) {
                            getStateFromResponse(getAuthStateResponse)
                            // Credentials are kept in this call because the next status may be
                            // USERNAME_PASSWORD_REQUIRED.
                            handleInstruction(userName, password, mInstruction)
                        } else {
                            val authError = errorBuilder.getAuthError(getAuthStateResponse, Instruction.GET_CURRENT_STATE)
                            configureErrorHandling(authError)
                            handleInstruction(instruction = mInstruction)
                        }
                    }
                }
            }

            // On success, validation sets mInstruction to DEVICE_PROFILE_REQUIRED or
            // MUST_CHANGE_PASSWORD. Every other outcome becomes VALIDATION_ERROR, so the recursion
            // below always has a next state.
            Instruction.USERNAME_PASSWORD_REQUIRED -> {
                when {
                    !userName.isNullOrEmpty() && !password.isNullOrEmpty() -> {
                        validateUserNameAndPassword(userName, password)?.let {
                            configureErrorHandling(it)
                        }
                    }
                    else -> {
                        configureErrorHandling(errorBuilder.generateGenericSignInError())
                    }
                }
                handleInstruction(userName, password, mInstruction)
            }

            // On success the next state comes from the device profile response.
            Instruction.DEVICE_PROFILE_REQUIRED -> {
                sendDeviceProfile()?.let {
                    configureErrorHandling(it)
                }
                handleInstruction(instruction = mInstruction)
            }

            // A usable auth code moves the flow to GET_TOKENS.
            Instruction.RESUME -> {
                processResumeState()?.let {
                    configureErrorHandling(it)
                }
                handleInstruction(instruction = mInstruction)
            }

            // The next state is SUCCESS, RESUME for a single retry after an unparseable token
            // body, or VALIDATION_ERROR.
            Instruction.GET_TOKENS -> {
                requestTokens()?.let {
                    configureErrorHandling(it)
                }
                handleInstruction(instruction = mInstruction)
            }

            // With a flow ID, the branch re-reads the server's current state, records it with the
            // INVALID_ACTION_ID marker, and resumes from it. Without one, it stores a generic
            // system error in authResult and stops.
            Instruction.INVALID_ACTION_ID -> {
                if (flowID.isNotEmpty()) {
                    when (val getAuthStateResponse =
                        authRepository.getCurrentState(
                            flowID
                        )
                        ) {
                        is NetworkResponse -> {
                            getStateFromResponse(getAuthStateResponse)
                        }
                        }
                    updateInstructionHistory(instruction = mInstruction, afterInvalidAction = true)
                    reportAuthHistory()
                    handleInstruction(instruction = mInstruction)
                } else {
                    updateInstructionHistory(instruction = mInstruction, afterInvalidAction = true)
                    reportAuthHistory()
                    val invalidActionIdError : AuthError = errorBuilder.generateGenericSystemError()
                    authResult = Err(invalidActionIdError)
                }
            }

            // On success mFAFlowStart continues the chain itself, so only an error recurses here.
            // An empty flowID returns null and the chain stops.
            Instruction.AUTHENTICATION_REQUIRED -> {
                mFAFlowStart()?.let {
                    configureErrorHandling(it )
                    handleInstruction(instruction = mInstruction)
                }
            }

            // Runs on the main thread. The chain pauses until the selection fragment calls back
            // through mFAHandler.
            Instruction.DEVICE_SELECTION_REQUIRED -> executor.launchMain {
                ProgressHandler.hideProgressBar()
                val nativeSelectionMFAFragment =
                    NativeMFASelectionFragment.newInstance(targetList, mFAHandler, flowID)
                sessionController.fragmentHelper.showAndAddToBackStackFragment(nativeSelectionMFAFragment)
            }

            // processOTPRequest only schedules UI and returns an error only when flowID is empty.
            // Otherwise the flow waits for mFAHandler.
            Instruction.OTP_REQUIRED -> {
                processOTPRequest()?.let {
                    configureErrorHandling(it)
                    handleInstruction(instruction = mInstruction)
                }
            }

            Instruction.MFA_COMPLETED -> {
                mFaCompletedRequest()?.let {
                    configureErrorHandling(it)
                    handleInstruction(instruction = mInstruction)
                }
            }

            // Uses the server's message for a lockout error when getStateFromResponse stored one,
            // and a generic system error otherwise. The result is delivered here instead of
            // through VALIDATION_ERROR.
            Instruction.MFA_FAILED -> {
                updateInstructionHistory(instruction = mInstruction, afterInvalidAction = true)
                reportAuthHistory()
                val mfaFailedError = userMessage?.let {errorBuilder.generateNativeMFALockedOutWithUserMessage(it)} ?: errorBuilder.generateGenericSystemError()
                authResult = Err(mfaFailedError)
                authResult?.let {
                    nativeAuthFlowHandler.authenticationFlowResult(it)
                }
            }

            // Hands off to the change-password UI, which continues the flow through
            // mChangePasswordHandler.
            Instruction.MUST_CHANGE_PASSWORD -> {
                showTemporaryPassword(userName)
            }

            // Stops here; after a password change no further step is taken.
            Instruction.SUCCESSFUL_PASSWORD_CHANGE -> {
                ProgressHandler.hideProgressBar()
            }

            Instruction.SUCCESS -> {
                reportAuthHistory()
                // tokens is set by handleSuccessfulTokenResponse. If it is null, nothing is
                // delivered.
                tokens?.run { authResult = Success(this)
                    nativeAuthFlowHandler.authenticationFlowResult(Success(this))}
            }

            Instruction.VALIDATION_ERROR -> {
                    ProgressHandler.hideProgressBar()
                    reportAuthHistory()
                    authResult?.let {
                    nativeAuthFlowHandler.authenticationFlowResult(it)
                    }

                }
            }
        }

    /**
     * All three tokens must be non-empty for SUCCESS. A missing one gives an error and leaves
     * mInstruction unchanged. A parse exception first switches to RESUME, clears shouldRetry and
     * returns null, so GET_TOKENS recurses into RESUME, which then requests getAuthZCode. A second
     * exception gives a generic system error.
     */
    internal fun handleSuccessfulTokenResponse(response: NetworkResponse): AuthError? {
        var authError: AuthError? = null
        try {
            val tokenResponse = response.body
            tokens = GsonBuilder().create().fromJson(tokenResponse, Tokens::class.java)

            if (tokens?.idToken.isNullOrEmpty() || tokens?.refreshToken.isNullOrEmpty() || tokens?.accessToken.isNullOrEmpty()) {
                authError = errorBuilder.getAuthError(response, Instruction.GET_TOKENS)
            } else {
                deviceLog?.d(TAG, "tokens successfully retrieved")
                mInstruction = Instruction.SUCCESS
            }
        } catch (e: Exception) {
            if (shouldRetry) {
                shouldRetry = false
                mInstruction = Instruction.RESUME
            } else {
                authError = errorBuilder.generateGenericSystemError()
            }
        }
        return authError
    }

    /**
     * A null response gives false, because null never equals 302.
     */
    internal fun isRedirect(response: NetworkResponse?) = response?.statusCode == 302

    /**
     * The status is read before the device list, so the chain goes on with the server's state
     * after targetList is updated. An unsuccessful response returns its error to the
     * AUTHENTICATION_REQUIRED branch, and a successful one continues the chain from here.
     */
    internal suspend fun mFAFlowStart(): AuthError? {
        var MFAFlowStartError: AuthError? = null
        if (flowID.isNotEmpty()) {
            val mFAConfigResponse = authRepository.getMFAConfiguration(flowID)
                when (mFAConfigResponse) {
                    is NetworkResponse -> {
                        if ((!mFAConfigResponse.isSuccessful)) {
                            MFAFlowStartError =
                                errorBuilder.getAuthError(mFAConfigResponse, Instruction.AUTHENTICATION_REQUIRED)
                        } else {
                            getStateFromResponse(mFAConfigResponse)
                            // If parsing fails, targetList keeps its earlier value. With no earlier
                            // value, a device step ends in an error.
                            val mfaList = mFAConfigResponse?.let {
                                parseMFAInfo(it)
                            }
                            mfaList?.let { targetList = it}
                            if (mfaList == null && !this::targetList.isInitialized &&
                                (mInstruction == Instruction.DEVICE_SELECTION_REQUIRED || mInstruction == Instruction.OTP_REQUIRED)) {
                                configureErrorHandling(errorBuilder.generateGenericSystemError())
                            }
                            handleInstruction(instruction = mInstruction)
                        }
                    }
                }
        }
        return MFAFlowStartError
    }

    /**
     * On success the chain goes on from here with the server's next state. Only a failed request
     * returns an error.
     */
    internal suspend fun mFaCompletedRequest(): AuthError? {
        var mFaCompletedRequestError: AuthError? = null
        if (flowID.isNotEmpty()) {
            val mFACompletedResponse = authRepository.continueAuth(flowID)
            when (mFACompletedResponse) {
                is NetworkResponse -> {
                    if (!mFACompletedResponse.isSuccessful) {
                       mFaCompletedRequestError = errorBuilder.getAuthError(mFACompletedResponse, Instruction.MFA_COMPLETED)
                    } else {
                        getStateFromResponse(mFACompletedResponse)
                        handleInstruction(instruction = mInstruction)
                    }
                }
            }
        }
        return mFaCompletedRequestError
    }
    /**
     * Returns null once the nested GET_CURRENT_STATE chain has run, so the GET_FLOW_ID branch adds
     * no extra step.
     */
    internal suspend fun obtainFlowIdOrError(userName: String?, password: String?): AuthError? {
        val obtainFlowIdError = obtainNewFlowID()
        return if (obtainFlowIdError != null){ obtainFlowIdError } else {
            handleInstruction(userName, password, Instruction.GET_CURRENT_STATE)
            null
        }
    }

    /**
     * Expects a 302 whose Location holds flowId. Any other status is an error. A redirect with no
     * flowId keeps the earlier flowID and returns null.
     */
    internal fun obtainNewFlowID(): AuthError? {
        var obtainNewFlowIDError: AuthError? = null
        when (val flowIDResponse = authRepository.getFlowId()) {
            is NetworkResponse -> {
                if (isRedirect(flowIDResponse)) {
                    val flowIdValue = fetchRedirectValue(flowIDResponse, "flowId")
                   flowIdValue?.let { flowID = it }
                } else {
                    obtainNewFlowIDError = errorBuilder.getAuthError(
                        flowIDResponse,
                        Instruction.GET_FLOW_ID
                    )
                }
            }
        }
        return obtainNewFlowIDError
    }

    /**
     * Works in two stages. The "devices" value is turned back into text and read by Gson, and any
     * failure there gives null. Then types are converted, and an unknown type's
     * IllegalArgumentException also gives null. A device whose type is "sms" becomes SMS.
     */
    internal fun parseMFAInfo(response: NetworkResponse): List<MFAConfig>? {
        var targetList: List<MFAConfig.DeviceValuesFromJSon>? = null
        try {
            val jsonPrimitive = JSONObject(response.body).get("devices").toString()
            val deviceInfo = GsonBuilder().create().fromJson(jsonPrimitive, Array<MFAConfig.DeviceValuesFromJSon>::class.java)
            targetList = deviceInfo.toList()
        } catch (e: Exception) {
            // an unparseable device list leaves the result null
        }
        return try {
            targetList?.run { convertDataClasses(this) }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * With exactly one target, the user goes straight to passcode entry for that device, with the
     * type fixed to SMS. Otherwise the tagged selection fragment is shown. Both paths return null
     * once the UI is scheduled.
     */
    internal fun processOTPRequest (executorImpl: Executor = ExecutorImpl()): AuthError? {
        var OTPError: AuthError? = null
        if(flowID.isNotEmpty()) {
            if (targetList.size == 1) {
                executorImpl.launchMain{
                val mfaPasscodeConfirmationFragment = NativeMFAPasscodeConfirmationFragment.newInstance(
                    mFAHandler,
                    targetList[0].target,
                    targetList[0].id,
                    MFAConfig.MFAType.SMS,
                    flowID
                )
                sessionController.fragmentHelper.showAndAddToBackStackFragment(mfaPasscodeConfirmationFragment)
            }
            } else {
                executor.launchMain{
                val targetFrag = NativeMFASelectionFragment.newInstance(targetList, mFAHandler, flowID)
                sessionController.fragmentHelper.showAndAddToBackStackFragmentWithTag(targetFrag, "mfa_selection_fragment")
            }
            }

        } else {
            OTPError = errorBuilder.generateGenericSystemError()
        }
        return OTPError
    }

    /**
     * Sends getAuthCode while shouldRetry is true, and getAuthZCode after a failed token parse.
     * For example, a Location ending "?code=xyz" sets authCode to "xyz" and moves to GET_TOKENS. A
     * blank code, or one listed in AUTH_CODE_ERRORS, gives a RESUME error.
     */
    internal fun processResumeState(): AuthError? {
        var resumeError: AuthError? = null
        if (flowID.isNotEmpty()) {
            val authZCodeResponse: NetworkResponse =
                if (shouldRetry) authRepository.getAuthCode() else authRepository.getAuthZCode()
            if (isRedirect(authZCodeResponse)) {
                val codeValue = fetchRedirectValue(authZCodeResponse, "code")
                authCode = codeValue ?: ""
                if (authCode.isBlank() || Constants.AUTH_CODE_ERRORS.contains(authCode)) {
                    resumeError = errorBuilder.getAuthError(authZCodeResponse, Instruction.RESUME)
                } else {
                    mInstruction = Instruction.GET_TOKENS
                }

            } else {
                resumeError = errorBuilder.getAuthError(authZCodeResponse, Instruction.RESUME)
            }
        } else {
            resumeError = errorBuilder.generateGenericSignInError()
        }
         return resumeError
    }

    /**
     * Sends the whole history string as one analytics entry. Only
     * UninitializedPropertyAccessException is caught and logged.
     */
    internal fun reportAuthHistory() {
        try {
            DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(
                context,
                "Authentication instruction history ",
                instructionHistory,
                AnalyticsTracker.EventType.VIEW
            )
        } catch (e: UninitializedPropertyAccessException) {
            deviceLog?.e(TAG, "Unable to report event to Dynatrace")
        }
    }

    /**
     * authCode comes only from processResumeState, so this step runs after RESUME.
     */
    internal fun requestTokens(): AuthError? {
        var requestTokensError: AuthError? = null
        if (authCode.isNotEmpty()){
            val tokensResponse = authRepository.getTokens(authCode)
            requestTokensError = if (tokensResponse.isSuccessful) {
                handleSuccessfulTokenResponse(tokensResponse)
            } else {
                errorBuilder.getAuthError(tokensResponse, Instruction.GET_TOKENS)
            }
        } else {
            requestTokensError = errorBuilder.generateGenericSystemError()
        }
        return requestTokensError
    }

    /**
     * Needs a flow ID. On success the next state is read from the response.
     */
    internal fun sendDeviceProfile(): AuthError? {
        var deviceProfileError: AuthError? = null
        if (flowID.isNotEmpty()) {
            val deviceProfileResponse = authRepository.sendDeviceProfile(flowID)
            if (deviceProfileResponse.isSuccessful) {
                getStateFromResponse(deviceProfileResponse)
            } else {
                deviceProfileError =
                    errorBuilder.getAuthError(deviceProfileResponse, Instruction.DEVICE_PROFILE_REQUIRED)
            }
        } else {
            deviceProfileError = errorBuilder.generateGenericSystemError()
        }
        return deviceProfileError
    }

    /**
     * Runs on the main thread. For a flowID of "abc" the URL is the oAuthApiURL followed by
     * "/pf-ws/authn/flows/abc".
     */
    internal fun showTemporaryPassword(userName: String?): Unit = executor.launchMain {
        val pFUrl =
            sessionController.mEnvironmentConfig
                .oAuthApiURL + "/pf-ws/authn/flows/" + flowID
        val changePasswordEnv = ChangePasswordEnv(pFUrl, "")
        val change = ChangePassword(
            context,
            sessionController.mClientInfo,
            sessionController.session?.getAccessToken(),
            changePasswordEnv
        )
        change.showTemporaryPassword(userName, mChangePasswordHandler)
    }

    /**
     * All three values must be non-empty, so an empty flowID gives a generic sign-in error without
     * sending a request.
     */
    internal fun validateUserNameAndPassword(userName: String, password: String): AuthError? {
        var validationError: AuthError? = null
        if(userName.isNotEmpty() && password.isNotEmpty() && flowID.isNotEmpty()) {
            val pFCredentialsStatusResponse = authRepository.getCredentialsStatus(flowID, userName, password)
            if (pFCredentialsStatusResponse.isSuccessful) {
                getStateFromResponse(pFCredentialsStatusResponse)
                // user credentials are validated at this point in the flow.
                // and if either the user must change their password or select a device for MFA it would fall under
                // resulting in either DEVICE_PROFILE_REQUIRED or MUST_CHANGE_PASSWORD,
                // this scenario passes a null error
                if (mInstruction != Instruction.DEVICE_PROFILE_REQUIRED && mInstruction != Instruction.MUST_CHANGE_PASSWORD){
                    validationError = errorBuilder.generateGenericSystemError()
                }
            } else {
                validationError = errorBuilder.getAuthError(pFCredentialsStatusResponse, Instruction.USERNAME_PASSWORD_REQUIRED)
            }
        } else {
           validationError = errorBuilder.generateGenericSignInError()
        }
        return validationError
    }

    /**
     * Lets the MFA fragments re-enter the state machine. handleInstruction suspends through the
     * rest of the chain, so the success analytics entry is logged only after that chain returns.
     */
    internal val mFAHandler = object : MfaFlowHandler {
            override suspend fun onCodeAccepted() {
                handleInstruction(instruction = Instruction.MFA_COMPLETED)
                DaggerWrapper.getComponent(context)
                    .getLibUtil()
                    .createAnalyticsEntry(
                        context,
                        "mobileapp:2fa-interrupt:verify-identity:success",
                        null,
                        AnalyticsTracker.EventType.VIEW
                    )
            }

            // configureErrorHandling switches to VALIDATION_ERROR, so this call delivers the
            // failure.
            override suspend fun onOtpFailure(error: AuthError) {
                configureErrorHandling(error)
                handleInstruction(instruction = mInstruction)
            }
            }

    internal val mChangePasswordHandler =
        object : ChangePasswordHandler {
            // Stores the error and switches state without calling handleInstruction, so nothing is
            // delivered from here.
            override fun onFailure(error: AuthError) {
                configureErrorHandling(error)
            }

            override fun onSuccess() {
                // handleInstruction is a suspend function that checks the network, so it is
                // launched on the IO executor instead of the caller's thread.
                executor.launchIO {
                    handleInstruction(
                        instruction = Instruction.SUCCESSFUL_PASSWORD_CHANGE
                    )
                }
            }

            // Only hides progress; the flow takes no further step.
            override fun onCanceled() {
                ProgressHandler.hideProgressBar()
            }
    }
}
