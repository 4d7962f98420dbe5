/*
 * Builds the alert shown when sign-in fails, choosing its title, message and buttons from the
 * AuthError and optional disabled-reason code that newInstance puts in the arguments bundle.
 * onCreateDialog reads those arguments, sets a default title and message, then runs the button
 * helpers in a fixed order. AlertDialog.Builder keeps only the last positive, negative or neutral
 * button and the last message set, so later helpers override earlier ones. Button taps go through
 * companion handlers that dismiss, open a web page, place a call, revoke the refresh token or
 * restart authentication, and most of them end by finishing the host activity. Listeners that must
 * run on dismissal are stored in dismissListener and forwarded from onDismiss.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.DialogFragment
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.RefreshTokenController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.AuthErrorCode
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode
import org.kp.mdk.kpconsumerauth.model.error.OAuthRequestErrorCode
import org.kp.mdk.kpconsumerauth.model.error.TokenRequestErrorCode
import org.kp.mdk.kpconsumerauth.model.error.UserIdErrorCode
import org.kp.mdk.kpconsumerauth.request.OauthRequestBuilders
import org.kp.mdk.kpconsumerauth.request.OauthRequests
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.LocaleUtils
import org.kp.mdk.kpconsumerauth.util.TelephonyUtil

class AuthErrorDialog : DialogFragment() {
    /**
     * Set to an empty string in onCreateDialog when the argument is absent. It is compared against
     * "KPL", "oob" and "pw" to pick buttons.
     */
    private var disabledReasonCode: String? = null
    /**
     * Must be assigned in onCreateDialog before maybeAddOKButton, maybeAddSecondButton,
     * maybeAddResetPasswordButton or isEligibleForPasswordReset read it.
     */
    private lateinit var error: AuthError
    /**
     * Assigned by buildForTokenRequestError or maybeAddResetPasswordButton and called from
     * onDismiss. If both assign it, only the later assignment is kept.
     */
    private var dismissListener: DialogInterface.OnDismissListener? = null

    enum class ButtonPosition {
        POSITIVE, NEUTRAL
    }

    fun interface UserRequestedShowSignInHelpPasswordListener {
        fun userRequestedShowSignInHelp()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        if (args != null) {
            // The typed getSerializable overload exists only from TIRAMISU on. Older versions use
            // the untyped call with a safe cast, so a value of another type becomes null and error
            // is left unassigned.
            val e: AuthError? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getSerializable(EXTRA_AUTH_ERROR, AuthError::class.java)
                else args.getSerializable(EXTRA_AUTH_ERROR) as? AuthError
            if(e != null) {
                error = e
            }
        }
        disabledReasonCode = arguments?.getString(EXTRA_DISABLED_REASON_CODE) ?: ""

        // Wraps the context in the kpca_ResultDialog style so the builder's dialog uses that
        // theme.
        val dialogBuilder = AlertDialog.Builder(ContextThemeWrapper(requireContext(), R.style.kpca_ResultDialog))
        // These are only defaults. The token-error and reset-password helpers below may replace
        // the title and message.
        dialogBuilder.setTitle(setTitle(error))
        dialogBuilder.setMessage(setDescription(error))
        dialogBuilder.setCancelable(false)
        error.title?.let { dialogBuilder.setTitle(it) }
        // The order matters. maybeAddOKButton sets the base positive button, maybeAddSecondButton
        // may replace it or add negative and neutral buttons, and maybeAddResetPasswordButton runs
        // last, so when the error is eligible it overrides the positive button, the message and
        // the negative button.
        maybeAddOKButton(dialogBuilder)
        maybeAddSecondButton(dialogBuilder)
        maybeAddResetPasswordButton(dialogBuilder)
        return dialogBuilder.create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Together with setCancelable(false) on the builder, this stops a tap outside the dialog
        // from closing it.
        dialog?.setCanceledOnTouchOutside(false)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    internal fun maybeAddOKButton(dialogBuilder: AlertDialog.Builder) {
        val code = error.code
        // PASSWORD_CHANGED is matched by its enum name and INVALID_GRANT by its value; both get a
        // sign-in button that retries authentication. Every other code gets a dismiss button. Both
        // dismiss handlers end in dismissAndFinish.
        if (code == OAuthRequestErrorCode.PASSWORD_CHANGED.name || code == TokenRequestErrorCode.INVALID_GRANT.value) {
            dialogBuilder.setPositiveButton(
                requireContext().getString(R.string.kpca_sign_in)
            ) { di, w -> onBiometricRetry(this, di, w) }
        } else if (code == AuthErrorCode.SYSTEM_ERROR.name || code == AuthErrorCode.NO_INTERNET.name) {
            dialogBuilder.setPositiveButton(
                requireContext().getString(R.string.kpca_dismiss_button)
            ) { di, w -> onOkDismissAndFinish(this, di, w) }
        } else {
            dialogBuilder.setPositiveButton(
                requireContext().getString(R.string.kpca_dismiss_button)
            ) { di, w -> onDismissAndFinish(this, di, w) }
        }
    }

    internal fun buildForTokenRequestError(code: String, dialogBuilder: AlertDialog.Builder) {
        // Only the INVALID_GRANT value changes the dialog. Any other token request code keeps the
        // default title, message and buttons.
        if (code == TokenRequestErrorCode.INVALID_GRANT.value) {
            val title = requireContext().getString(R.string.kpca_password_changed_title)
            dialogBuilder.setTitle(title)
            dialogBuilder.setMessage(requireContext().getString(R.string.kpca_error_refresh_token_invalid_message))
            dialogBuilder.setNegativeButton(
                R.string.kpca_dismiss_button
            ) { di, w -> onDismissAndCancelTokenError(this, di, w) }
            dialogBuilder.setOnCancelListener { dismissAndCancelForTokenRequestErrors() }
            // Kept in the field so onDismiss can forward to it. The dismiss button, cancel and
            // dismissal in this variant all reach dismissAndCancelForTokenRequestErrors.
            dismissListener = DialogInterface.OnDismissListener { di -> onTokenErrorCancel(this, di) }
            dialogBuilder.setOnDismissListener(dismissListener)
        }
    }

    private fun dismissAndCancelForTokenRequestErrors() {
        // Revokes the stored refresh token and then finishes the session controller's activity. It
        // is used for token errors and before a sign-in retry.
        val sessionController = DaggerWrapper.getComponent(requireContext())
            .getSessionController()
        val refreshTokenController: RefreshTokenController =
            DaggerWrapper.getComponent(requireContext())
                .getRefreshTokenController()
        refreshTokenController.revokeRefreshToken(
            requireContext(),
            OauthRequestBuilders,
            OauthRequests
        )
        sessionController.activity.finish()
    }

    internal fun setDescription(error: AuthError): String? {
        // Only the exact description "Invalid ID Token" is replaced with the localized id-token
        // time message. A null description compares unequal and is returned as null.
        return if (error.description.equals("Invalid ID Token"))
            requireContext().getString(R.string.kpca_id_token_time_error)
        else
            error.description
    }

    internal fun setTitle(error: AuthError): String {
        val title = error.title
        // A null or empty title falls back to the same id-token time string that setDescription
        // uses.
        return if (title.isNullOrEmpty())
            requireContext().getString(R.string.kpca_id_token_time_error)
        else
            title
    }

    // Uses the configured web URL when available, otherwise a language-specific default sign-on page
    internal fun getConfiguredWebUrlOrDefault(): String {
        val context = requireContext()
        val sessionController =
            DaggerWrapper.getComponent(context).getSessionController()
        // Reading the session controller's config may throw, so the lookup runs inside
        // runCatching. Any failure falls back to the same language-based defaults as the
        // uninitialized case. For example, a non-empty webURL gives webURL followed by
        // "/consumer-sign-on#/signon", while an empty webURL with app language "en" gives the
        // English default page.
        val url = runCatching {
            var url =
                if (sessionController.isInitialized && sessionController.mEnvironmentConfig.webURL.isNotEmpty()) {
                    sessionController.mEnvironmentConfig.webURL + "/consumer-sign-on#/signon"
                } else {
                    if (LocaleUtils.getAppLanguage() == "en") {
                        "https://portal.example/consumer-sign-on#/signon"
                    } else {
                        "https://portal-es.example/es/consumer-sign-on#/signon"
                    }
                }
            url
        }
        return when {
            url.isSuccess -> {
                url.getOrThrow()
            }
            LocaleUtils.getAppLanguage() == "en" ->{
                "https://portal.example/consumer-sign-on#/signon"
            }
            else -> {
                "https://portal-es.example/es/consumer-sign-on#/signon"
            }
        }
    }

    private fun maybeAddResetPasswordButton(builder: AlertDialog.Builder) {
        if (isEligibleForPasswordReset()) {
            // Captured by the click listener so the dismiss listener can tell a reset choice apart
            // from any other way of closing the dialog.
            var isResetPasswordClicked: Boolean = false
        val context = requireContext()
        val sessionController =
            DaggerWrapper.getComponent(context).getSessionController()
            val actionDialogListener = DialogInterface.OnClickListener { dialog, _ ->
                isResetPasswordClicked = true
                // Pushes ForgotPasswordFragment onto the back stack, built from the controller's
                // environment config and client info, before dismissing.
                sessionController.fragmentHelper
                    .showAndAddToBackStackFragment(
                        ForgotPasswordFragment.
                        newInstance(
                            sessionController.mEnvironmentConfig, sessionController.mClientInfo))

                dialog?.dismiss()
            }
            // Replaces whatever positive button maybeAddOKButton or maybeAddSecondButton set
            // earlier.
            builder.setPositiveButton(
                requireContext().getString(R.string.kpca_reset_password),
                actionDialogListener
            )
            // Falls back to the localized locked-account text when the error has no description.
            // The dismiss listener below compares against this same text.
            val message: String? = if (error.description.isNullOrEmpty()) {
                requireContext().getString(R.string.kpca_error_account_locked_pw_oob)
            } else {
                error.description
            }
            builder.setMessage(message)

            // Closing the dialog without choosing reset finishes the host activity for the default locked-account message
            dismissListener = DialogInterface.OnDismissListener {
                // The activity finishes only when reset was not chosen and the default text is
                // shown. A dialog showing the error's own description therefore leaves the
                // activity open.
                if (!isResetPasswordClicked &&
                    message == requireContext().getString(R.string.kpca_error_account_locked_pw_oob)
                ) {
                    sessionController.activity.finish()
                }
            }
            builder.setOnDismissListener(dismissListener)

            // Adds a neutral call button and replaces the negative button. Passing false stops
            // that dismiss tap from calling makeSureFragmentHostActivityIsFinished.
            addCallButton(builder, requireContext(), ButtonPosition.NEUTRAL, false)
        }
    }

    private fun maybeAddSecondButton(builder: AlertDialog.Builder) {
        // Collects the raw value of each UserIdErrorCode so that error.code can be matched as a
        // string.
        val userIdErrors: MutableList<String> = ArrayList()
        for (errorCode in UserIdErrorCode.values()) {
            userIdErrors.add(errorCode.value)
        }
        // The branches are checked in order and only the first match adds buttons. For example, a
        // "KPL" disabled reason takes the business path whatever the error code is, ahead of the
        // OAuth and user-id checks.
        if (isTerminatedFM(
                error
            ) ||
            isNMA(error)
        ) {
            addGoToKPButton(builder, ButtonPosition.POSITIVE)
        } else if (disabledReasonCode == "KPL") {
            buildBusinessErrorNegativeButton(error.code, builder)
        } else if (error.isBusinessError()) {
            buildBusinessErrorNegativeButton(error.code, builder)
        } else if (error.isOAuthRequestError()) {
            buildOauthErrorNegativeButton(error.code, builder)
        } else if (userIdErrors.contains(error.code)) {
            buildUserErrorNegativeButton(error.code, builder)
        } else if (error.isSystemError()) {
            buildHttpErrorNegativeButton(error.code, builder)
        } else if (error.isTokenRequestError()) {
            buildForTokenRequestError(error.code, builder)
        }
    }

    private fun isNMA(error: AuthError): Boolean {
        return error.code.equals("NMA")
    }

    private fun isTerminatedFM(error: AuthError): Boolean {
        return error.code.equals("FM")
    }

    private fun isEligibleForPasswordReset(): Boolean {
        // && binds tighter than ||, so ACCOUNT_LOCKED qualifies only with an "oob" or "pw" reason
        // in any case, while the other three codes qualify whatever the reason. For example,
        // ACCOUNT_LOCKED with "KPL" gives false, and PASSWORD_EXPIRED with "" gives true.
        return BusinessErrorCode.getEnum(error.code) ==
                BusinessErrorCode.ACCOUNT_LOCKED &&
                ("oob".equals(disabledReasonCode, ignoreCase = true) || "pw".equals(
                    disabledReasonCode,
                    ignoreCase = true
                )) ||
                BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.INVALID_MEMBERSHIP_STATUS_OOB_EXPIRED ||
                BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.PASSWORD_EXPIRED ||
                BusinessErrorCode.getEnum(error.code) == BusinessErrorCode.ACCESS_DENIED
    }

    private fun addGoToKPButton(builder: AlertDialog.Builder, position: ButtonPosition) {
        // Both positions open the configured portal URL and then call dismissAndFinish. This class
        // only requests POSITIVE.
        when (position) {
            ButtonPosition.POSITIVE -> builder.setPositiveButton(
                requireContext().getString(R.string.kpca_go_to_kp_og)
            ) { di, w -> onGoToKPAndDismiss(this, di, w) }

            ButtonPosition.NEUTRAL -> builder.setNeutralButton(
                requireContext().getString(R.string.kpca_go_to_kp_og)
            ) { di, w -> onGoToKPOpenUrl(this, di, w) }
        }
        // The negative button also ends in dismissAndFinish, replacing any negative button set
        // earlier.
        builder.setNegativeButton(
            R.string.kpca_dismiss_button
        ) { di, w -> onSecondOkDismiss(this, di, w) }
    }

    private fun buildUserErrorNegativeButton(error: String, builder: AlertDialog.Builder) {
        // Only these three user-id codes add a call button. Other codes keep the buttons already
        // set.
        when (UserIdErrorCode.getEnum(error)) {
            UserIdErrorCode.ERROR_ACCOUNT_LOCKED, UserIdErrorCode.ERROR_USER_NOT_FOUND, UserIdErrorCode.ERROR_IDENTIFYING_ACCOUNT_INFORMATION -> addCallButton(
                builder,
                requireContext(),
                ButtonPosition.POSITIVE
            )

            else -> {}
        }
    }

    private fun buildHttpErrorNegativeButton(error: String, builder: AlertDialog.Builder) {
        if (error == AuthErrorCode.USER_DEFINED.name) {
            // Only USER_DEFINED system errors get this button. The view intent starts only when
            // the package manager resolves an activity for it; otherwise the tap only closes the
            // dialog.
            builder.setNegativeButton(requireContext().getString(R.string.kpca_healthspan),
                DialogInterface.OnClickListener { _, _ ->
                    val uri = Uri.parse("http://partner-health.example")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // Needed because the intent may be started outside an existing task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val packageManager = requireActivity().packageManager
                    if (packageManager != null) {
                        if (intent.resolveActivity(packageManager) != null) {
                            startActivity(intent, null)
                        }
                    }
                })
        }
    }

    private fun buildBusinessErrorNegativeButton(error: String, builder: AlertDialog.Builder) {
        when (BusinessErrorCode.getEnum(error)) {
            // UNM and WA add nothing, so the positive button from maybeAddOKButton stays. Every
            // other business code gets a positive call button.
            BusinessErrorCode.UNM, BusinessErrorCode.WA -> {}
            else -> {
                addCallButton(builder, requireContext(), ButtonPosition.POSITIVE)
            }
        }
    }

    private fun buildOauthErrorNegativeButton(error: String, builder: AlertDialog.Builder) {
        when (OAuthRequestErrorCode.getEnum(error)) {
            OAuthRequestErrorCode.ACCESS_DENIED -> addCallButton(
                builder,
                requireContext(),
                ButtonPosition.POSITIVE
            )

            // A null position adds no call button, only the negative dismiss button. The sign-in
            // positive button from maybeAddOKButton remains.
            OAuthRequestErrorCode.PASSWORD_CHANGED -> addCallButton(builder, requireContext(), null)
            else -> {}
        }
    }

    internal fun openUrl(url: String) {
        // Checks for a browser first. Without one, a long toast is shown instead of starting the
        // intent.
        if (IntentResolver.checkForBrowserAvailable(requireContext())) {
            val webLaunchIntent = Intent(Intent.ACTION_VIEW)
            webLaunchIntent.setData(Uri.parse(url))
            startActivity(webLaunchIntent)
        } else {
            showNoBrowserErrorToast()
        }
    }

    private fun showNoBrowserErrorToast() {
        Toast.makeText(requireContext(), R.string.kpca_web_browser_not_available, Toast.LENGTH_LONG).show()
    }

    private fun dismissAndFinish(dialog: DialogInterface) {
        // Dismisses first, then asks the injected fragment helper to finish the activity when the
        // back stack is empty.
        dialog.dismiss()
        DaggerWrapper.getComponent(requireContext()).getFragmentHelper().
            finishActivityOnEmptyBackStack();
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling takes the same path as the dismiss taps, after the superclass handles the
        // cancel.
        dismissAndFinish(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Not when the view is only torn down for a configuration change.
        if (!isStateSaved) dismissListener?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    companion object {
        const val TAG = "AuthErrorDialog"
        private const val EXTRA_AUTH_ERROR = "authError"
        private const val EXTRA_DISABLED_REASON_CODE = "disabledReasonCode"
        /**
         * POSITIVE places the call through onCallAndFinish, NEUTRAL through onCallButtonTap, and
         * null adds no call button. The negative dismiss button is always set, and it calls
         * makeSureFragmentHostActivityIsFinished unless the last argument is false.
         */
        fun addCallButton(
            builder: AlertDialog.Builder,
            context: Context,
            position: ButtonPosition?,
            makeSureFragmentHostActivityIsFinishedContext: Boolean = true
        ) {
            when (position) {
                ButtonPosition.POSITIVE -> builder.setPositiveButton(
                    R.string.kpca_dialog_call
                ) { di, w -> onCallAndFinish(context, di, w) }

                ButtonPosition.NEUTRAL -> builder.setNeutralButton(
                    R.string.kpca_dialog_call
                ) { di, w -> onCallButtonTap(context, di, w) }

                else -> {}
            }
            builder.setNegativeButton(
                R.string.kpca_dismiss_button
            ) { _, _ ->
                if (makeSureFragmentHostActivityIsFinishedContext) {
                    SessionController.makeSureFragmentHostActivityIsFinished()
                }
            }
        }
        /**
         * Stores the error as a Serializable and the reason code as a nullable string.
         * onCreateDialog reads both back from the arguments.
         */
        fun newInstance(error: AuthError, disabledReasonCode: String? = null): AuthErrorDialog {
            val dialog = AuthErrorDialog()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_AUTH_ERROR, error)
            bundle.putString(EXTRA_DISABLED_REASON_CODE, disabledReasonCode)
            dialog.arguments = bundle
            return dialog
        }

        /**
         * Behaves the same as onDismissAndFinish; maybeAddOKButton uses it for system and
         * no-internet errors.
         */
        private fun onOkDismissAndFinish(dialog: AuthErrorDialog, di: DialogInterface, w: Int) {
            dialog.dismissAndFinish(di)
        }

        /**
         * Revokes the token and finishes the session activity before starting a new sign-in. If
         * reading oAuthHandler throws UninitializedPropertyAccessException, which happens with an
         * unset lateinit property, plain authenticate() runs instead.
         */
        private fun onBiometricRetry(dialog: AuthErrorDialog, di: DialogInterface, w: Int) {
            dialog.dismissAndCancelForTokenRequestErrors()
            di.dismiss()

            val sessionController = DaggerWrapper.getComponent(dialog.requireContext())
                .getSessionController()
            try {
                sessionController.authenticateWithBiometrics(sessionController.oAuthHandler)
            } catch (e: UninitializedPropertyAccessException) {
                sessionController.authenticate()
            }
        }

        @JvmStatic
        fun onDismissAndFinish(dialog: AuthErrorDialog, di: DialogInterface, w: Int) {
            dialog.dismissAndFinish(di)
        }

        private fun onGoToKPAndDismiss(dialog: AuthErrorDialog, di: DialogInterface, w: Int) {
            // Opens the portal page first, then dismisses and finishes when the back stack is
            // empty.
            dialog.openUrl(dialog.getConfiguredWebUrlOrDefault())
            dialog.dismissAndFinish(di)
        }

        @JvmStatic
        fun onDismissAndCancelTokenError(dialog: AuthErrorDialog, di: DialogInterface, w: Int) {
            // Used by the token-error dismiss button. onTokenErrorCancel runs the same
            // revoke-and-finish step on dismissal.
            dialog.dismissAndCancelForTokenRequestErrors()
        }
        private fun onTokenErrorCancel(dialog: AuthErrorDialog, di: DialogInterface) {
            dialog.dismissAndCancelForTokenRequestErrors()
        }

        @JvmStatic
        fun onSecondOkDismiss(dialog: AuthErrorDialog, di: DialogInterface, w: Int) {
            dialog.dismissAndFinish(di)
        }

        @JvmStatic
        fun onGoToKPOpenUrl(dialog: AuthErrorDialog, di: DialogInterface, w: Int) {
            dialog.openUrl(dialog.getConfiguredWebUrlOrDefault())
            dialog.dismissAndFinish(di)
        }

        /**
         * Dismisses, starts the phone call action, then finishes the activity when the back stack
         * is empty. onCallButtonTap below does the same steps in the same order.
         */
        private fun onCallAndFinish(context: Context, di: DialogInterface, w: Int) {
            di.dismiss()
            TelephonyUtil().callAction(context)
            DaggerWrapper.getComponent(context).getFragmentHelper().finishActivityOnEmptyBackStack()
        }
        private fun onCallButtonTap(context: Context, dialog: DialogInterface, whichButton: Int) {
            dialog.dismiss()
            TelephonyUtil().callAction(context)
            DaggerWrapper.getComponent(context).getFragmentHelper().finishActivityOnEmptyBackStack()
        }
    }
}
