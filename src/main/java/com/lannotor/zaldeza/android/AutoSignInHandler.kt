/*
 * Routes the auto sign-in result posted to the splash activity into its next step. A message with
 * arg1 set to 1 either resumes an already active session or, when it carries a user response in
 * obj, reads the activity's member-and-device response, lets AppUtils.handleRegisterResponse
 * reduce it to an integer flag and branches on that flag to go home, show a switch dialog, show an
 * error or sign out. State is shared through the activity's fields and the RunTimeData,
 * SessionManager and ZaldezaRunTime singletons. The activity's memberAndDeviceResponse must
 * already be set when the message arrives.
 */
package com.lannotor.zaldeza.android

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import app.util3.AppUtils
import app.auth.session.LoginViewModel
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.ZaldezaRunTime
import app.config.AppConfig
import app.dialogs.FontUtils
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse
import app.session.SessionManager
import app.util.StringHasher

/**
 * Uses the no-argument Handler constructor, so messages are handled on the looper of the thread
 * that creates this handler.
 */
class AutoSignInHandler(val activity: AutoSignInSplashActivity) :
    Handler() {
    @SuppressLint("HandlerLeak")
    override fun handleMessage(msg: Message) {
        // Any message whose arg1 is not 1 is ignored.
        if (msg.arg1 == 1) {
            // An active session with the timer enabled skips all registration checks and proceeds
            // at once; with the timer disabled through AppConfig, even an active session takes the
            // registration path.
            if (SessionManager.getInstance().isActive(activity) && !AppConfig.isTimerDisabled) {
                ZaldezaRunTime.getInstance().isFromMDO = true
                AutoSignInSplashActivity.isAutoSignIn = false
                activity.proceed(true)
            } else {
                // A message without a user response does nothing, and the click flag at the end is
                // then left unchanged.
                if (msg.obj != null) {
                    val userResponse = msg.obj as TTGUserResponse
                    val memberAndDeviceResponse = activity.memberAndDeviceResponse
                    // The response is handed to RunTimeData before it is checked, whether or not
                    // it passes the checks below.
                    RunTimeData.getInstance().setRegistrationResponse(memberAndDeviceResponse)
                    // Branching needs both a status and its error code; a null response or a
                    // missing code goes to the generic error built from code 20 at the end.
                    if (memberAndDeviceResponse != null && memberAndDeviceResponse.registerResponse?.registerResponseStatus != null
                        && memberAndDeviceResponse.registerResponse
                            ?.registerResponseStatus?.errorCode != null
                    ) {
                        // The SSO session is copied onto the activity before the flag is computed,
                        // so it is set on every outcome of this branch.
                        activity.ssoSession = userResponse.ssoSession
                        // Zero means success; each nonzero value selects a case below, and
                        // unlisted values fall to the else branch.
                        val validateFlagRegistration =
                            AppUtils.handleRegisterResponse(
                                activity,
                                memberAndDeviceResponse,
                                userResponse,
                                AutoSignInSplashActivity.userName?.toString()
                            )
                        val registerResponse = memberAndDeviceResponse.registerResponse
                        registerResponse?.setUpCompleteFl
                        // After a home button press, go on only while the session is still active
                        if (RunTimeData.getInstance().homeButtonPressed != 2 || activity.activationController.isActive(activity)) {
                            activity.messageDialog?.clearTitle()
                            // The controller has to be initialised at this point
                            activity.activationController
                            SessionManager.WelcomeScreenHelper.getIntroCompleteFlag(activity)
                            if (validateFlagRegistration != 0) {
                                when (validateFlagRegistration) {
                                    101 -> {
                                        activity.finishActivity(0)
                                        val migrationCompleted: Boolean
                                        // A missing key reads as "0"; if prefsHelper is null the
                                        // chain yields null and toString() turns it into "null",
                                        // which counts as completed.
                                        val migrationStatus = activity.prefsHelper
                                            ?.getString("versionUpgraded", "0").toString()
                                        // Completed is true for any value other than "0" after
                                        // trimming; for example, " 0 " fails the exact check but
                                        // trims to "0" and gives false, while "1" gives true.
                                        migrationCompleted =
                                            if ("0" == migrationStatus || "0".equals(
                                                    migrationStatus,
                                                    ignoreCase = true
                                                )
                                            ) {
                                                false
                                            } else {
                                                !"0".equals(migrationStatus.trim { it <= ' ' }, ignoreCase = true)
                                            }
                                        if (migrationCompleted) {
                                            activity.finishActivity(0)
                                            // The marker is reset to "0", so the next start reads
                                            // migration as not completed.
                                            activity.prefsHelper?.putString(
                                                "versionUpgraded", "0", false
                                            )
                                            // Only on a first run is the controller locked, the
                                            // splash view model started with the login parameters
                                            // and navigation moved on.
                                            if (FontUtils.isFirstRun(activity)) {
                                                activity.activationController.setLocked(true)
                                                activity.splashViewModel.start(activity.getLoginParams())
                                                activity.navigateNext(true)
                                            }
                                        } else {
                                            // Without a completed migration, the device switch
                                            // dialog is shown and alertShown records it.
                                            activity.showDialog(activity.getString(R.string.acti_lib_alert_device_switch_title),
                                                activity.getString(R.string.acti_lib_alert_device_switch_msg_multiuser),
                                                false,
                                                false)
                                            activity.alertShown = true
                                        }
                                        // Runs after either outcome of the migration check.
                                        activity.finishSplash()
                                    }
                                    // Cases 102 and 103 show the same title and message and differ
                                    // only in the third showDialog argument: false here, true for
                                    // 103.
                                    102 -> {
                                        activity.finishActivity(0)
                                        activity.showDialog(activity.getString(R.string.acti_lib_alert_user_switch_title),
                                            activity.getString(R.string.acti_lib_alert_user_switch_msg),
                                            false,
                                            true)
                                        activity.finishSplash()
                                    }
                                    103 -> {
                                        activity.finishActivity(0)
                                        activity.showDialog(activity.getString(R.string.acti_lib_alert_user_switch_title),
                                            activity.getString(R.string.acti_lib_alert_user_switch_msg),
                                            true,
                                            true)
                                        activity.finishSplash()
                                    }
                                    // Sign-out happens only when the activity holds a login view
                                    // model; the lockout message is shown either way.
                                    6 -> {
                                        if (activity.loginViewModel != null) {
                                            LoginViewModel.signOut()
                                        }
                                        activity.showError(
                                            activity.getString(
                                                R.string.acti_lib_online_lockout_msg
                                            )
                                        )
                                    }
                                    // Signs out when possible and finishes without showing a
                                    // message.
                                    5 -> {
                                        if (activity.loginViewModel != null) {
                                            LoginViewModel.signOut()
                                        }
                                        activity.finishActivity(0)
                                    }
                                    9 -> {
                                        activity.finishActivity(0)
                                        if (activity.loginViewModel != null) {
                                            LoginViewModel.signOut()
                                        }
                                        val error = StringHasher.createError(
                                            validateFlagRegistration,
                                            memberAndDeviceResponse
                                                .registerResponse
                                                ?.registerResponseStatus?.errorMessage
                                        )
                                        // A non-empty server title replaces the error's title and
                                        // is shown through AppUtils.showAlert; otherwise showError
                                        // shows only the message.
                                        if (!TextUtils.isEmpty(
                                                memberAndDeviceResponse
                                                    .registerResponse?.title
                                            )
                                        ) {
                                            error.title = memberAndDeviceResponse.registerResponse?.title
                                            AppUtils.showAlert(
                                                activity, error.title, error.message
                                            )
                                        } else {
                                            activity.showError(error.message)
                                        }
                                    }
                                    else -> {
                                        // Any other nonzero flag shows the message built from the
                                        // flag and the server's error text.
                                        activity.finishActivity(0)
                                        activity.showError(
                                            StringHasher.createError(
                                                validateFlagRegistration,
                                                memberAndDeviceResponse.registerResponse
                                                    ?.registerResponseStatus?.errorMessage
                                            ).message
                                        )
                                    }
                                }
                            } else {
                                // On success the server guid is saved under "kpGuid" before going
                                // home; nothing is saved when there is no prefs helper.
                                if (activity.prefsHelper != null) {
                                    activity.prefsHelper?.putString(
                                        "kpGuid",
                                        memberAndDeviceResponse.registerResponse?.guid,
                                        false
                                    )
                                }
                                activity.goHome()
                            }
                        }
                    } else {
                        // Reached when the response or its error code is missing.
                        activity.messageDialog?.clearTitle()
                        activity.finishActivity(0)
                        activity.showError(
                            StringHasher.createError(
                                20,
                                ""
                            ).message
                        )
                    }
                    // Cleared after every registration outcome, but not on the active-session path
                    // or when obj is null.
                    RunTimeData.getInstance().setClickFlg(false)
                }
            }
        }
    }

}
