/*
 * Turns the system status result into login screen actions. A Success2 response yields a status
 * code and a message as strings. Codes 0 and 75 reset session and runtime state, clear stored
 * signed-out state as the saved flags require, then start biometric sign-in or show a network
 * error. Codes 3 and 101 show an update alert, code 100 shows a maintenance dialog, and any other
 * code shows the server message or a generic error. An Error result shows the generic error, while
 * Loading, a null value and any other Resource type change nothing.
 */
package app.activation.login

import app.auth.session.BiometricLoginAction
import app.config.AppConfig
import app.network.NetworkUtils
import app.dialogs.PrefsHelper
import app.network.Resource
import app.settings.AppSettings
import app.util.ViewUtils
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.splash.models.GetSystemStatusResponse
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Handles the result of the system status request on the login screen.
 */

class SystemStatusHandler(private val activity: LoginActivity) : (Resource<GetSystemStatusResponse>?) -> Unit {
    override fun invoke(systemStatusUiState: Resource<GetSystemStatusResponse>?) {
        if (systemStatusUiState is Resource.Success2<GetSystemStatusResponse>) {
            // A null code becomes an empty string, which is blank and so falls through to the
            // last branch. A null message likewise becomes an empty string.
            val statusCode: String =
                (systemStatusUiState.value as GetSystemStatusResponse?)?.response?.statusCode?.toString() ?: ""
            var statusMsg: String =
                (systemStatusUiState.value as GetSystemStatusResponse?)?.response?.message?.toString() ?: ""
            // Every double quote is removed, not only those at the ends, so a message of "Back
            // soon" wrapped in quotes becomes Back soon before any branch shows it.
            if (!AppUtils.isBlank(statusMsg) && statusMsg.contains("\"")) statusMsg = statusMsg.replace("\"", "")
            // Codes are compared as strings, so 0 or 75 take this branch while a form such as 00
            // or 075 falls through to the final else branch.
            if (!AppUtils.isBlank(statusCode) && (statusCode.equals(
                    "0",
                    ignoreCase = true,
                ) ||
                    statusCode.equals("75", ignoreCase = true))
            ) {
                activity.splashPending = true
                // Create the settings singleton on demand and clear its flag.
                if (AppSettings.instance == null) {
                    AppSettings.instance = AppSettings()
                }
                val appSettings = AppSettings.instance
                if (appSettings != null) {
                    appSettings.appSetting = false
                }
                if (appSettings == null) {
                    AppSettings.instance = AppSettings()
                }
                if (AppSettings.instance != null) {
                    HashMap<String, String>()
                }

                // Resets per-session runtime data: region contacts must be fetched again, the last
                // selected fragment position goes back to -1, and Firebase user properties start
                // from an empty map.
                RunTimeData.getInstance().regionContactAPICallRequired = true
                RunTimeData.getInstance().lastSelectedFragmentPosition = -1
                ViewUtils.isActive = false
                AppConfig.isTimerDisabled = false
                AppConfig.isFirstLaunch = false
                RunTimeData.getInstance().firebaseUserProperties = HashMap()

                AppUtils.resetHomeState()
                activity.binding?.scrollView?.scrollTo(
                    0,
                    -240,
                )
                if (activity.appProfileErrorDialog != null)activity.appProfileErrorDialog?.clearTitle()
                // This write goes through the helper held before the reassignment below; the
                // removal flags are then read from the fresh PrefsHelper instance.
                activity.mSharedPrefManager.putBoolean(
                    "isTCBAnnerToBeShown",
                    false,
                    false,
                )
                activity.mSharedPrefManager = PrefsHelper.getInstance(activity)
                AppConfig.default_id = "-1"
                // All three removal flags are read before any is changed. Example: with
                // SignedoutStateRemoval and SignedStateRemoval true and the logged-in-once flag
                // false, SignedStateRemoval is stored as false, yet cookieclear2 still holds true,
                // so clearSignedOutState runs once below.
                val cookieclear: Boolean =
                    activity.mSharedPrefManager
                        .getBoolean(
                            "SignedoutStateRemoval",
                            false,
                        )
                val cookieclear2: Boolean =
                    activity.mSharedPrefManager.getBoolean("SignedStateRemoval", false)
                val cookieclear3: Boolean =
                    activity.mSharedPrefManager
                        .getBoolean(
                            "SignedoutStateRemovalLoggedInOnce",
                            false,
                        )
                // clearSignedOutState here also needs the logged-in-once flag; without it,
                // SignedoutStateRemoval only resets SignedStateRemoval to false.
                if (cookieclear) {
                    activity.mSharedPrefManager.putBoolean("SignedStateRemoval", false, false)
                    if (cookieclear3) {
                        activity.clearSignedOutState()
                    }
                }
                if (cookieclear2) {
                    activity.clearSignedOutState()
                }
                // Clears the stored timeout flag before sign-in goes ahead.
                activity.mSharedPrefManager.putBoolean("timeOut", false, true)
                if (NetworkUtils.isOnline(activity)) {
                    // States 0 and 2 show the loading indicator and start a BiometricLoginAction
                    // when a biometric view model exists; state 1 only suppresses pending
                    // notifications; any other state does nothing.
                    when (activity.biometricState) {
                        0 -> {
                            activity.setLoadingVisible(true)
                            activity.biometricViewModel?.let { viewModel ->
                                viewModel.performAction(BiometricLoginAction(viewModel))
                            }
                        }

                        1 -> {
                            activity.suppressPendingNotifications()
                        }

                        2 -> {
                            activity.setLoadingVisible(true)
                            activity.biometricViewModel?.let { viewModel ->
                                viewModel.performAction(BiometricLoginAction(viewModel))
                            }
                        }
                    }
                } else {
                    // Offline, no sign-in is attempted and only the network error appears.
                    activity.showNetworkError()
                }
            } else if (!AppUtils.isBlank(statusCode) && (
                    statusCode.equals("3", ignoreCase = true) ||
                        statusCode.equals(
                            "101",
                            ignoreCase = true,
                        )
                )
            ) {
                // The alert flag is set for both codes before the message is checked, so it is set
                // even when only the generic error is shown.
                RunTimeData.getInstance().isAlertDisplayedFlg = true

                if (!AppUtils.isBlank(statusMsg)) {
                    activity.setLoadingVisible(false)
                    AppUtils.showUpdateAlert(activity, statusMsg)
                } else {
                    activity.showErrorMessage(activity.getString(R.string.generic_error_message))
                }
            } else if (!AppUtils.isBlank(statusCode) && statusCode.equals(
                    "100",
                    ignoreCase = true,
                )
            ) {
                // A non-blank server message becomes the maintenance dialog body; otherwise the
                // body is the maintenance template filled with the app name.
                if (!AppUtils.isBlank(statusMsg)) {
                    LoginActivity.showErrorDialog(
                        activity = activity,
                        msgTitle = activity.getString(R.string.app_maintenance_title),
                        msgBody = statusMsg,
                    )
                } else {
                    LoginActivity.showErrorDialog(
                        activity = activity,
                        msgTitle = activity.getString(R.string.app_maintenance_title),
                        msgBody = String.format(
                            activity.getString(R.string.app_maintenance_error_message),
                            activity.getString(R.string.app_name),
                        ),
                    )
                }
            } else {
                // Reached for blank codes, including a null code, and for any unlisted code; a
                // blank message falls back to the generic error.
                if (!AppUtils.isBlank(statusMsg)) {
                    activity.showErrorMessage(statusMsg)
                } else {
                    activity.showErrorMessage(activity.getString(R.string.generic_error_message))
                }
            }
        } else if (systemStatusUiState is Resource.Error<GetSystemStatusResponse>) {
            // A failed request shows the generic error without reading any status code.
            activity.showErrorMessage(activity.getString(R.string.generic_error_message))
        } else if (systemStatusUiState is Resource.Loading<GetSystemStatusResponse>) {
            // Nothing to do while the request is in progress.
        }
    }
}
