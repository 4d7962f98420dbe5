/*
 * Runs a change-password screen. It checks the entered passwords locally, sends change-password or
 * temporary-password requests through a repository inside executor.launchIO, and reports the
 * outcome through LiveData. Both request methods follow the same path: resolve the repository from
 * the DaggerWrapper component if it is not yet set, start timing, send, stop timing, and hide the
 * progress bar on the main thread. On success they clear the stored last-reset time, post
 * closePageFlag and call changePasswordHandler.onSuccess; on failure they pass the response to a
 * failure processor. The failure processors parse the JSON body and post either a code string to
 * showError, which generateErrorTitle and generateErrorMessage turn into text, or an AuthError to
 * tempPasswordError.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics.KPAnalyticsError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkResponse
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsVisibility
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordErrorType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ChangePasswordResponse
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.TempPasswordErrorResponse
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.repository.ChangePasswordRepository
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.ExecutorImpl
import org.kp.mdk.log.KaiserDeviceLog
import app.analytics.AnalyticsTracker
import java.util.regex.Pattern

/**
 * As a ViewModel, it keeps the entered passwords and error LiveData across configuration changes
 * of the screen that owns it.
 */
class ChangePasswordViewModel : ViewModel() {

    /**
     * This is assigned inside changePassword or tempPassword when still uninitialized, so a value
     * set here beforehand takes precedence over the DaggerWrapper one.
     */
    internal lateinit var changePasswordRepository: ChangePasswordRepository
    /**
     * changePasswordEnv, changePasswordHandler and clientInfo are lateinit with no default. They
     * must be assigned before changePassword or tempPassword runs, or the background block throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var changePasswordEnv: ChangePasswordEnv
    internal lateinit var changePasswordHandler: ChangePasswordHandler
    /**
     * Holds the parsed body of the last failed change-password response. It is reset to null at
     * the start of each failure, so a body that fails to parse never leaves an earlier error in
     * place.
     */
    internal var changePasswordResponse: ChangePasswordResponse? = null
    internal var tempPasswordResponse: TempPasswordErrorResponse? = null
    /**
     * These hold the latest field contents; checkOldPasswordAgainstEnteredPasswords reads
     * originalPassword and newPassword from here rather than from parameters.
     */
    internal var originalPassword: String? = null
    internal var newPassword: String? = null
    internal var retypePassword: String? = null
    internal var originalPasswordAttempted: Boolean = false
    internal var newPasswordAttempted: Boolean = false
    internal var retypePasswordAttempted: Boolean = false
    internal lateinit var clientInfo: ClientInfo
    internal var accessToken: String? = null
    /**
     * Starts false and is posted true only after a successful change or temporary-password
     * request.
     */
    internal val closePageFlag: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Starts empty. It receives either a raw code string or a concatenated code and message, both
     * of which the two generate* methods match by substring.
     */
    internal val showError: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    internal val oldPasswordError: MutableLiveData<ChangePasswordErrorType?> = MutableLiveData<ChangePasswordErrorType?>().apply { value =null }
    var newPasswordError: MutableLiveData<ChangePasswordErrorType?> = MutableLiveData<ChangePasswordErrorType?>().apply { value =null }
    var retypePasswordError: MutableLiveData<ChangePasswordErrorType?> = MutableLiveData<ChangePasswordErrorType?>().apply { value =null }
    var tempPasswordError: MutableLiveData<AuthError?> = MutableLiveData<AuthError?>().apply { value =null }
    /**
     * Both request methods launch their work through this, so replacing it changes where the
     * request block runs.
     */
    internal var executor: Executor = ExecutorImpl()

    /**
     * postValue is used because callers run on the background block, and LiveData's setValue may
     * only be called on the main thread. A null error posts nothing, so observers keep the
     * previous value.
     */
    internal fun updateErrorResponse(error: String?) {
        error?.let {
            showError.postValue(it)
        }
    }

    internal fun changePassword(context: Context, accessToken: String, originalPassword: String, newPassword: String) {
        executor.launchIO {
            // Resolve the repository from the DI graph on first use
            if (!::changePasswordRepository.isInitialized) {
                changePasswordRepository =
                        DaggerWrapper.getComponent(context.applicationContext).getChangePasswordRepository()
            }
            // traxID is passed to the repository as the request tag. The timing object may be
            // null, so every start and stop call on it is guarded.
            val (traxID, webRequestTiming) = DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)
            webRequestTiming?.startWebRequestTiming()
            val response = changePasswordRepository.changePasswordRequest(
                originalPassword,
                newPassword,
                accessToken,
                changePasswordEnv,
                clientInfo,
                traxID
            )
            // A null response skips the whole block below, so neither the success nor the failure
            // branch runs.
            response?.let {
                if (response.isSuccessful) {
                    if (webRequestTiming != null) {
                        // The timing is stopped with the API URL, the status code and the success
                        // flag. Both branches stop it, so each started timing is recorded whatever
                        // the result.
                        DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(webRequestTiming, changePasswordEnv.apiURL, response.statusCode,
                                response.isSuccessful)
                    }

                    DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(context, "Change Password Succeeded", null, AnalyticsTracker.EventType.VIEW)
                    // This clears the stored last-reset time through the preference controller
                    // once the password has changed.
                    clearPasswordLastChangedValue(context)
                    // The progress bar is a UI element and is hidden on the main thread
                    withContext(Dispatchers.Main) {
                        ProgressHandler.hideProgressBar()
                    }
                    // The page-close signal is posted before onSuccess is called, so the screen
                    // can close while the handler runs.
                    closePageFlag.postValue(true)

                    changePasswordHandler.onSuccess()
                } else {
                    if (webRequestTiming != null) {
                        DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(webRequestTiming, changePasswordEnv.apiURL, response.statusCode,
                                response.isSuccessful)
                    }
                    withContext(Dispatchers.Main) {
                        ProgressHandler.hideProgressBar()
                    }
                    processChangePasswordResponseFailure(response, context)
                }
            }
        }
    }

    /**
     * Maps each local validation error to its display string. The when has no else, so a new
     * ChangePasswordErrorType value will not compile until it is added here.
     */
    internal fun setErrorMessage(error: ChangePasswordErrorType, context: Context): String {
        return when (error) {
            ChangePasswordErrorType.NOT_VALID_PASSWORD -> context.getString(R.string.kpca_change_password_error_not_valid)
            ChangePasswordErrorType.MATCHES_OLD_PASSWORD -> context.getString(R.string.kpca_change_password_error_matches_old_pw)
            ChangePasswordErrorType.NEW_PASSWORD_AND_RETYPE_DONT_MATCH -> context.getString(R.string.kpca_change_password_error_must_match)
            ChangePasswordErrorType.EMPTY_PASSWORD -> context.getString(R.string.kpca_change_password_error_empty_field)
        }
    }

    // The first error wins only when its priority value is strictly greater; otherwise the second is returned
    internal fun getHigherPriorityError(error1: ChangePasswordErrorType?, error2: ChangePasswordErrorType?): ChangePasswordErrorType? {
        // A null on either side returns the other error. For example, errors of equal priority
        // return error2, and null with EMPTY_PASSWORD returns EMPTY_PASSWORD.
        return if (error1 != null && error2 != null && error1.priority <= error2.priority) {
            error2
        } else error1 ?: error2
    }

    /**
     * A null originalPassword gives no error. With originalPassword and newPassword both
     * "abcd1234", it returns MATCHES_OLD_PASSWORD.
     */
    internal fun checkOldPasswordAgainstEnteredPasswords(): ChangePasswordErrorType? {
        originalPassword?.let {
            if (it == newPassword) {
                return ChangePasswordErrorType.MATCHES_OLD_PASSWORD
            }
        }
        return null
    }

    internal fun newPWMatchesRetypePWCheck(newPassword: String, retryPassword: String): ChangePasswordErrorType? {
        // The comparison is exact and case-sensitive, so "Pass1234" and "pass1234" count as not
        // matching.
        return if (newPassword != retryPassword) {
            ChangePasswordErrorType.NEW_PASSWORD_AND_RETYPE_DONT_MATCH
        } else {
            null
        }
    }

    internal fun checkIfPWMeetsRequirements(password: String): ChangePasswordErrorType? {
        // The lookaheads require no space anywhere, at least one letter and at least one digit or
        // listed symbol. The body requires eight or more characters from the allowed set. For
        // example, "abcdefg1" passes, while "abcdefgh" (no digit or symbol) and "abc 1defg"
        // (space) fail.
        val passwordPattern = "^(?!.* )(?=.*?[A-Za-z])(?=.*?([0-9~!@#\\\$%\\^\\&\\*\\(\\)/_\\+<>\\.\\?=\\-]))[0-9A-Za-z~!@#\\$%\\^\\&\\*\\(\\)/_\\+<>\\. \\?=\\-]{8,}$"
        val pattern = Pattern.compile(passwordPattern)
        val passwordMatcher = pattern.matcher(password)

        // matches() tests the whole string, not a substring, so the ^ and $ anchors and the length
        // rule cover the full password.
        return if (!passwordMatcher.matches()) {
            ChangePasswordErrorType.NOT_VALID_PASSWORD
        } else {
            null
        }
    }

    internal fun processChangePasswordResponseFailure(response: NetworkResponse, context: Context) {
        val kaiserDeviceLog: KaiserDeviceLog? =
                DaggerWrapper.getComponent(context).getKaiserDeviceLog()

        changePasswordResponse = null
        response.body?.let {
            try {
                // Any exception while mapping is logged and leaves changePasswordResponse null, so
                // the status-code handling below still runs without a parsed body.
                changePasswordResponse = Gson().fromJson(it, ChangePasswordResponse::class.java)
            } catch (e: Exception) {
                kaiserDeviceLog?.e(ChangePasswordViewModel::class.java.name, "Json mapping error.")
            }
        }

        when (response.statusCode) {
            400 -> {
                // Only the first entry of errors is read. Its code and message are joined into one
                // string for the 400 case, and generateErrorMessage later searches that string,
                // including the server message text.
                val code = changePasswordResponse?.errors?.get(0)?.code
                val message = changePasswordResponse?.errors?.get(0)?.message
                updateErrorResponse(code + message)
            }
            401 -> {
                // A 401 posts the generic unrecoverable code and also reports an AuthError to the
                // handler. Other non-400 codes only post the generic code.
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
                changePasswordHandler.onFailure(buildAuthError(changePasswordResponse))
            }
            else -> {
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
            }
        }
    }

    /**
     * The ORG_CIAM_SYS_E_01001 code and the unrecoverable code get the general service title.
     * Every other code, including an empty one, gets the change-password error title.
     */
    internal fun generateErrorTitle(context: Context, code: String): String {
        return if (code.contains("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")) {
            context.getString(R.string.kpca_error_general_service)
        } else if (code.contains("ORG_CIAM_SYS_E_01001")) {
            context.getString(R.string.kpca_error_general_service)
        } else {
            context.getString(R.string.kpca_change_password_error_title)
        }
    }

    /**
     * The checks run in order and the first substring found wins. A string containing both
     * REQUEST_FAILED and INVALID_PASSWORD gets the wrong-current-password text. An unknown code
     * returns "".
     */
    internal fun generateErrorMessage(context: Context, code: String): String {
        return if (code.contains("REQUEST_FAILED")) {
            context.getString(R.string.kpca_change_password_error_wrong_current_password)
        } else if (code.contains("INVALID_PASSWORD")) {
            // For INVALID_PASSWORD, the server message decides the text. For example,
            // "INVALID_PASSWORD" followed by a message mentioning "maximum allowed length" gives
            // the too-long text.
            if (code.contains("The provided password was found in another attribute in the user entry")) {
                context.getString(R.string.kpca_change_password_error_too_easy)
            } else if (code.contains("commonly-used passwords")) {
                context.getString(R.string.kpca_change_password_error_too_easy)
            } else if (code.contains("maximum allowed length")) {
                context.getString(R.string.kpca_change_password_error_too_long)
            } else context.getString(R.string.kpca_change_password_error_invalid_new_password)
        } else if (code.contains("PASSWORD_REUSE")) {
            context.getString(R.string.kpca_change_password_error_reused_password)
        } else if (code.contains("ORG_CIAM_SYS_E_01001")) {
            context.getString(R.string.kpca_change_password_error_something_went_wrong)
        } else if (code.contains("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")) {
            context.getString(R.string.kpca_change_password_error_something_went_wrong)
        } else ""
    }

    /**
     * The localized show or hide word is inserted as the format argument into the string template
     * for the chosen field.
     */
    internal fun getEndIconContentDescription(context: Context, iconType: ChangePasswordEndIconsType, visibility: ChangePasswordEndIconsVisibility): String {
        val iconVisibility =
                when (visibility) {
                    ChangePasswordEndIconsVisibility.SHOW -> context.getString(R.string.kpca_show)
                    ChangePasswordEndIconsVisibility.HIDE -> context.getString(R.string.kpca_hide)
                }
        return when (iconType) {
            ChangePasswordEndIconsType.ORIGINAL -> context.getString(R.string.kpca_change_password_current_pw_icon, iconVisibility)
            ChangePasswordEndIconsType.NEW -> context.getString(R.string.kpca_change_password_new_pw_icon, iconVisibility)
            ChangePasswordEndIconsType.RETYPE -> context.getString(R.string.kpca_change_password_retype_pw_icon, iconVisibility)
        }
    }

    fun tempPassword(context: Context, usernameForTempPassword: String, originalPassword: String, newPassword: String) {
        executor.launchIO {
            // Resolve the repository from the DI graph on first use
            if (!::changePasswordRepository.isInitialized) {
                changePasswordRepository =
                        DaggerWrapper.getComponent(context.applicationContext).getChangePasswordRepository()
            }
            val (traxID, webRequestTiming) = DaggerWrapper.getComponent(context).getLibUtil().getTagAndTiming(context)
            webRequestTiming?.startWebRequestTiming()
            val response = changePasswordRepository.tempPasswordRequest(
                    usernameForTempPassword,
                    originalPassword,
                    newPassword,
                    changePasswordEnv,
                    clientInfo,
                    traxID
            )
            response?.let {
                if (response.isSuccessful) {
                    if (webRequestTiming != null) {
                        DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(webRequestTiming, changePasswordEnv.apiURL, response.statusCode,
                                response.isSuccessful)
                    }

                    DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(context, "Temporary Password Succeeded", null, AnalyticsTracker.EventType.VIEW)
                    // The new password is stored on the session controller as its
                    // autoFillChangedPassword value after a successful temporary-password change.
                    DaggerWrapper.getComponent(context).getSessionController().autoFillChangedPassword = newPassword
                    clearPasswordLastChangedValue(context)
                    withContext(Dispatchers.Main) {
                        ProgressHandler.hideProgressBar()
                    }
                    closePageFlag.postValue(true)

                    changePasswordHandler.onSuccess()
                } else {
                    if (webRequestTiming != null) {
                        DaggerWrapper.getComponent(context).getKPAnalytics().stopWebRequestTiming(webRequestTiming, changePasswordEnv.apiURL, response.statusCode,
                                response.isSuccessful)
                    }
                    withContext(Dispatchers.Main) {
                        ProgressHandler.hideProgressBar()
                    }
                    processTempPasswordResponseFailure(response, context)
                }
            }
        }
    }

    /**
     * Unlike the change-password path, only JsonSyntaxException is caught here. A parse failure
     * posts the unrecoverable code at once, and a non-400 status posts it again below.
     */
    private fun processTempPasswordResponseFailure(networkResponse: NetworkResponse, context: Context) {
        val kaiserDeviceLog: KaiserDeviceLog? =
                DaggerWrapper.getComponent(context).getKaiserDeviceLog()

        tempPasswordResponse = null
        networkResponse.body?.let {
            try {
                tempPasswordResponse = Gson().fromJson(it, TempPasswordErrorResponse::class.java)
            } catch (e: JsonSyntaxException) {
                kaiserDeviceLog?.e(ChangePasswordViewModel::class.java.name, "Json mapping error.")
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
            }
        }

        when (networkResponse.statusCode) {
            400 -> {
                // Only the first details entry is used. If there is none, or the body did not
                // parse, a 400 posts nothing further.
                val details = tempPasswordResponse?.details?.get(0)

                details?.let {
                    // The AuthError uses the server code and user message, with the localized
                    // generic error string as its title. It is both posted to tempPasswordError
                    // and reported to analytics under "Temporary Password".
                    val authError = AuthError(details.code, context.getString(R.string.kpca_error), details.userMessage)
                    tempPasswordError.postValue(authError)
                    val kpAnalyticsError = KPAnalyticsError(authError.code, "Temporary Password", authError.description)
                    AnalyticsTracker.AnalyticsHelper.reportError(
                            DaggerWrapper.getComponent(context).getKPAnalytics(),
                            kpAnalyticsError
                    )
                }
            }
            else -> {
                updateErrorResponse("UNRECOVERABLE_CHANGE_PASSWORD_ERROR")
            }
        }
    }

    /**
     * If the DaggerWrapper component is not yet initialized, the exception is logged and the
     * stored value is left unchanged instead of failing the success path.
     */
    internal fun clearPasswordLastChangedValue(context: Context) {
        val kaiserDeviceLog: KaiserDeviceLog? =
                DaggerWrapper.getComponent(context).getKaiserDeviceLog()
        try {
            DaggerWrapper.getComponent(context).getPreferenceController().setKPLastPasswordResetDateTime(null)
        } catch (e: UninitializedPropertyAccessException) {
            kaiserDeviceLog?.e("Change Password", "Dagger Wrapper not Initialized")
        }
    }

    /**
     * Each field falls back from the first error entry to a top-level field of the response. For
     * example, a response with no errors and httpCode "401" gives code "401". Only the code has a
     * final literal default; message and system can stay null.
     */
    internal fun buildAuthError(changePasswordResponse: ChangePasswordResponse?): AuthError {

        var code: String? = changePasswordResponse?.errors?.get(0)?.code

        if (code == null) {
            code = changePasswordResponse?.httpCode
        }

        if (code == null) {
            code = "Unknown Error Code"
        }

        var message: String? = changePasswordResponse?.errors?.get(0)?.message

        if (message == null) {
            message = changePasswordResponse?.httpMessage
        }

        var system: String? = changePasswordResponse?.errors?.get(0)?.system

        if (system == null) {
            system = changePasswordResponse?.moreInformation
        }
        return AuthError(code, message, system)
    }
}
