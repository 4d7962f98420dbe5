/*
 * Handles the sign-in message on the given Looper. It joins the TTGUserResponse in the message
 * with the activity's member-device response. It then branches on the code from
 * AppUtils.handleRegisterResponse: 0 stores the GUID, 5 and 6 sign out, 101 to 103 show device or
 * user switch dialogs, and the other codes show an error. RunTimeData.clickFlg is cleared on every
 * exit after the first two checks.
 */
package app.activation.login

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse
import app.util.StringHasher
import app.util3.AppUtils
import app.session.SessionManager
import app.dialogs.FontUtils
import app.auth.session.LoginViewModel
import app.config.AppConfig

class LoginHandler(private val activity: LoginActivity, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        val act = activity
        // Messages are dropped silently when there is no userName or arg1 is not 1. In that case
        // clickFlg is left as it was.
        if (act.userName == null) return
        if (msg.arg1 != 1) return

        // The cast throws ClassCastException if obj is not a TTGUserResponse.
        val response = msg.obj as TTGUserResponse
        val response1 = act.memberDeviceResponse
        // The member-device response is recorded in RunTimeData before it is checked, so it is
        // kept even on the error path below.
        RunTimeData.getInstance().registrationResponse = response1

        // A missing register response or a null error code leads to the fixed error 20. A null
        // registerResponseStatus throws at the `!!` instead.
        if (response1?.registerResponse == null ||
            response1.registerResponse?.registerResponseStatus!!.errorCode == null
        ) {
            act.appProfileErrorDialog?.clearTitle()
            act.setLoadingVisible(false)
            val error = StringHasher.createError(20, "")
            error.title
            act.showErrorMessage(error.message)
            RunTimeData.getInstance().clickFlg = false
            return
        }

        // The SSO session is saved before the code is handled, so ActiveDeviceHandler can store it
        // later.
        act.pendingMessage = response.ssoSession
        val errorCode = AppUtils.handleRegisterResponse(act, response1, response, act.userName)
        // With homeButtonPressed at 2 and no valid session, the code is not handled at all.
        if (RunTimeData.getInstance().homeButtonPressed == 2) {
            SessionManager.getInstance()!!
            if (!SessionManager.isSessionValid(act)) {
                RunTimeData.getInstance().clickFlg = false
                return
            }
        }

        act.appProfileErrorDialog?.clearTitle()
        when (errorCode) {
            // The GUID is saved under "kpGuid" before the session state is cleared.
            0 -> {
                act.sharedPrefManager.putString(
                    "kpGuid",
                    response1.registerResponse?.guid,
                    false,
                )
                act.clearSessionState()
            }
            // Both codes sign out when a biometric view model exists. Only 6 shows the lockout
            // message, so 5 just hides loading.
            5, 6 -> {
                if (act.biometricViewModel != null) {
                    LoginViewModel.signOut()
                }
                act.setLoadingVisible(false)
                if (errorCode == 6) {
                    act.getString(R.string.acti_lib_lockout_title)
                    act.showErrorMessage(act.getString(R.string.acti_lib_online_lockout_msg))
                }
            }
            // On both branches below, code 101 clears the session at the end.
            101 -> {
                act.setLoadingVisible(false)
                val prevVersion3 = act.sharedPrefManager.getString(
                    "versionUpgraded", "0"
                )
                val isMigrating2 = act.sharedPrefManager.getBoolean(
                    "migratingToNewDeviceId", false
                )
                // The device switch dialog is only shown when no upgrade is recorded and no migration is running
                if (!(prevVersion3 == "0" || prevVersion3.equals("0", ignoreCase = true) ||
                        "0".equals(prevVersion3.trim { it <= ' ' }, ignoreCase = true)) ||
                    isMigrating2
                ) {
                    // This branch runs, for example, when versionUpgraded is "2", or when it is
                    // "0" while a migration runs. It resets the value to "0", so a later 101 with
                    // no migration running reaches the dialog. Values such as " 0 " count as "0"
                    // after trimming.
                    act.setLoadingVisible(false)
                    AppConfig.TAG
                    val prevVersion4 = "0"
                    act.sharedPrefManager.putString(
                        "versionUpgraded", prevVersion4, false
                    )
                    // The active-device check is restarted, and loading shown again, only when
                    // FontUtils.shouldProceed allows it.
                    if (FontUtils.shouldProceed(act)) {
                        if (SessionManager.getInstance() != null) {
                            SessionManager.setSessionFlag(true)
                        }
                        act.splashViewModel.checkActiveDevice(act.getAppContext())
                        act.setLoadingVisible(true)
                    }
                } else {
                    AppConfig.TAG
                    val title = act.getString(R.string.acti_lib_alert_device_switch_title)
                    val message = act.getString(R.string.acti_lib_alert_device_switch_msg_multiuser)
                    act.showDeviceSwitchDialog(title, message, isShowDetails = false, isUserSwitch = false)



                    // Sign-in is marked pending only on the dialog path.
                    act.isSignInPending = true
                }
                if (SessionManager.getInstance() != null) {
                    SessionManager.clearSession(act)
                }
            }
            // 102 and 103 show the same user-switch dialog. Only 103 asks for details, and only
            // 102 reads AppConfig.TAG.
            102 -> {
                act.setLoadingVisible(false)
                val title = act.getString(R.string.acti_lib_alert_user_switch_title)
                val message = act.getString(R.string.acti_lib_alert_user_switch_msg)
                act.showDeviceSwitchDialog(title, message, isShowDetails = false, isUserSwitch = true)
                AppConfig.TAG
                if (SessionManager.getInstance() != null) {
                    SessionManager.clearSession(act)
                }
            }
            103 -> {
                act.setLoadingVisible(false)
                val title = act.getString(R.string.acti_lib_alert_user_switch_title)
                val message = act.getString(R.string.acti_lib_alert_user_switch_msg)
                act.showDeviceSwitchDialog(title, message, isShowDetails = true, isUserSwitch = true)
                if (SessionManager.getInstance() != null) {
                    SessionManager.clearSession(act)
                }
            }
            // Code 9 uses the server's error message. A non-empty server title turns it into an
            // alert; otherwise it goes to showErrorMessage.
            9 -> {
                act.setLoadingVisible(false)
                if (act.biometricViewModel != null) {
                    LoginViewModel.signOut()
                }
                val errorMsg = response1.registerResponse?.registerResponseStatus?.errorMessage
                val error2 = StringHasher.createError(errorCode, errorMsg)
                if (TextUtils.isEmpty(response1.registerResponse?.title)) {
                    error2.title
                    act.showErrorMessage(error2.message)
                } else {
                    error2.title = response1.registerResponse?.title
                    AppUtils.showAlert(act, error2.title, error2.message)
                }
            }
            else -> {
                // For any unlisted code, createError gets that code and the server message.
                act.setLoadingVisible(false)
                val errorMsg3 = response1.registerResponse?.registerResponseStatus?.errorMessage
                val error3 = StringHasher.createError(errorCode, errorMsg3)
                error3.title
                act.showErrorMessage(error3.message)
            }
        }
        // This is reached by every handled code, including 5 and 6.
        RunTimeData.getInstance().clickFlg = false
    }
}
