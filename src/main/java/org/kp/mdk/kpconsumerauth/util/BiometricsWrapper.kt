/*
 * Wraps androidx BiometricManager checks, biometric opt-in preferences, and the enrollment and
 * error dialogs for biometric sign-in. initialize must run before the other members that read
 * mContext, mRefreshTokenController or sessionController. It stores the context and refresh-token
 * controller, and gets the device log and session controller from the Dagger component, falling
 * back to the SessionController object if that lookup throws. initBiometric stores a
 * BiometricAuthenticator in DrugActions.sessionHelper, which biometricGateCheck later uses to show
 * the prompt. The enrollment and error paths take a CancellableContinuation and resume it when no
 * dialog is needed or the dialog's positive button is pressed, so a suspended caller can continue.
 */
package org.kp.mdk.kpconsumerauth.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.AuditLog
import org.kp.mdk.kpconsumerauth.model.BiometricAuthHandler
import org.kp.mdk.log.KaiserDeviceLog
import app.dao.DrugActions
import fingerprint.BiometricAuthenticator

class BiometricsWrapper {
  /**
   * Set only by initialize; reading it earlier, for example through biometricOptIn or
   * isReadyToAddBiometricsGateCheck, throws UninitializedPropertyAccessException.
   */
  internal lateinit var mContext: Context
  internal lateinit var mRefreshTokenController: RefreshTokenController
  internal var mBiometricAuthenticationHandler: BiometricAuthHandler? = null
    private set

  internal lateinit var sessionController: SessionController

  internal var deviceLog: KaiserDeviceLog? = null
  /**
   * An internal var, so another Executor can be swapped in; only the audit-log send in
   * maybeEnrollInBiometricDialog uses it.
   */
  internal var executor: Executor = ExecutorImpl()

  internal fun initialize(
    context: Context,
    refreshTokenController: RefreshTokenController,
    mBiometricAuthenticationHandler: BiometricAuthHandler? = null,
  ): BiometricsWrapper {
    mContext = context
    mRefreshTokenController = refreshTokenController
    this.mBiometricAuthenticationHandler = mBiometricAuthenticationHandler
    deviceLog = DaggerWrapper.getComponent(context).getKaiserDeviceLog()
    // If the component cannot supply a session controller, the error is logged and the
    // SessionController object is used instead.
    try {
      sessionController =
        DaggerWrapper.getComponent(mContext).getSessionController()
    } catch (e: Exception) {
      deviceLog?.e("BiometricsWrapper", "DaggerWrapper unable to access component")
      sessionController = SessionController
    }
    return this
  }

  fun isBiometricHardwareAvailable(context: Context): Boolean {
    // Returns false only for no hardware or unavailable hardware; a device with a sensor but no
    // enrolled biometrics still returns true.
    return BiometricManager.from(context).run {
      (canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE &&
      canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE)
    }
  }

  private fun getPreferenceController(context: Context): PreferenceController {
    // Fetched from the Dagger component on first use, then cached in mPreferenceController for
    // later calls.
    if (!::mPreferenceController.isInitialized) {
      mPreferenceController = DaggerWrapper.getComponent(context).getPreferenceController()
    }
    return mPreferenceController
  }

  internal lateinit var mPreferenceController: PreferenceController

  fun isBiometricsReadyToUse(context: Context): Boolean {
    // Only BIOMETRIC_SUCCESS counts, so missing enrollment or any error code gives false.
    return BiometricManager.from(context).canAuthenticate().run {
      this == BiometricManager.BIOMETRIC_SUCCESS
    }
  }

  internal fun isReadyToAddBiometricsGateCheck(refreshTokenController: RefreshTokenController): Boolean {
    // Needs both a stored refresh token and usable biometrics; if no token exists, the biometric
    // check is skipped.
    return refreshTokenController.refreshTokenExists(mContext) && isBiometricsReadyToUse(mContext)
  }

  fun biometricGateCheck() {
    // Does nothing when no helper is stored, for example when initBiometric found biometrics not
    // ready.
    DrugActions.sessionHelper?.apply {
      prompt.authenticate(promptInfo)
    }
  }

  /**
   * Sets the title and message text used for the biometric enrollment prompt.
   *
   * @param title             - Title of the Prompt
   * @param message           - Message of the Prompt
   */
  fun setBiometricPromptEnrollCustomText(title: String, message: String) {
    DrugActions.currentUserId = title
    DrugActions.currentDeviceId = message
  }

  fun biometricOptIn() {
    getPreferenceController(mContext).saveBiometricOptIn(true)
  }

  fun biometricOptOut() {
    getPreferenceController(mContext).saveBiometricOptIn(false)
  }

  /**
   * Initializes the biometric helper class when biometrics can be used on this device.
   */
  fun initBiometric(isEnroll: Boolean, activity: FragmentActivity,
                    authenticationCallback: BiometricPrompt.AuthenticationCallback) {
    // For any result other than success, sessionHelper keeps whatever value it already had.
    if (BiometricManager.from(activity).canAuthenticate()
      == BiometricManager.BIOMETRIC_SUCCESS
    ) {
      DrugActions.sessionHelper = BiometricAuthenticator(isEnroll, authenticationCallback, activity)
    }
  }

  internal fun maybeEnrollInBiometricDialog(cancellableContinuation: CancellableContinuation<Unit>) {
    // The dialog shows if the user asked to enroll or the terms should show; the intent flag is
    // cleared first so it triggers one dialog.
    sessionController.processUserIfDifferentThanLast()
    if (sessionController.userIntendsToEnrollInBiometrics ||
      sessionController.shouldShowBiometricTermsOauth()) {
      sessionController.userIntendsToEnrollInBiometrics = false
      sessionController.showEnrollInBiometricDialog(cancellableContinuation)
      // An audit log is sent only when a session with a user exists, launched through
      // executor.launchIO.
      sessionController.session?.run {
        getUser()?.let {
          // Send audit log if signed in
          executor.launchIO {
            sessionController.initializedAuditLogHelper.sendAuditLog(
              sessionController.mContext,
              AuditLog.AuditLogType.BIOMETRIC_SETUP_REQUESTED
            )
          }
        }
      }
    } else {
      // No dialog is needed, so the continuation resumes at once and the caller proceeds.
      cancellableContinuation.resumeWith(Result.success(Unit))
    }
  }

  /**
   * Convenience wrapper for showing resulting dialogs in failure scenarios
   */
  @SuppressLint("VisibleForTests")
  internal fun showBiometricErrorDialog(
    title: String,
    message: String,
    negBtnText: String,
    cancellableContinuation: CancellableContinuation<Unit>? = null
  ) {
    // Runs only once the session controller is initialized; the dialog is built on the main
    // dispatcher and anchored to the activity returned by startActivity.
    sessionController.isInitialized {
      CoroutineScope(Dispatchers.Main).launch {
        sessionController.activity = sessionController.startActivity()
        val biometricErrorDialog = AlertDialog.Builder(ContextThemeWrapper(sessionController.activity,
          R.style.kpca_ResultDialog)).run {
          setTitle(title)
          setMessage(message)
          setCancelable(false)
          // Fires the event handler callback and switches to native sign-in; this path does not
          // resume the continuation.
          setNegativeButton(mContext.getString(R.string.kpca_biometric_error_use_password)) { _: DialogInterface?, _: Int ->
            sessionController.mEventHandler?.biometricAuthErrorDialogUserRequestsUsePassWord()
            sessionController.showNativeSignIn()
          }
          // Pressing this button dismisses the dialog and hands off to closeDialogBehavior.
          setPositiveButton(negBtnText) { dialogInterface: DialogInterface, _: Int ->
            dialogInterface.dismiss()
            closeDialogBehavior(cancellableContinuation)
          }
        }
        biometricErrorDialog.show()
      }
    }
  }

  internal fun closeDialogBehavior(cancellableContinuation: CancellableContinuation<Unit>? = null) {
    // Resumes the continuation, if one was given, before finishing the host activity.
    cancellableContinuation?.resumeWith(Result.success(Unit))
    sessionController.makeSureFragmentHostActivityIsFinished()
  }
}
