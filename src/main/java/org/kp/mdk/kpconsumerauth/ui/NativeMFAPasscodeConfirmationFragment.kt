/*
 * Drives the screen where the user enters a one-time passcode sent to a chosen contact target and
 * submits it to continue an MFA flow. newInstance packs the flow id, the target and its id, the
 * MFA type and a serializable MfaFlowHandler into the arguments. onCreateView unpacks them and
 * gives the handler to NativeMFAViewModel; onViewCreated then takes its collaborators from the
 * DaggerWrapper component and wires the buttons, so every click path needs onViewCreated to have
 * run. Continue sends the code through AuthRepository and routes the reply to success, an alert
 * dialog or a generic error, and resend asks for a fresh code.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import network.NetworkResponse
import app.analytics.AnalyticsTracker.AnalyticsHelper
import app.analytics.AnalyticsTracker.EventType
import analytics.KPAnalyticsError

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.Kpca2faConfirmPasscodeFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.handler.InternetFailureHandler
import org.kp.mdk.kpconsumerauth.model.Instruction
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler
import org.kp.mdk.kpconsumerauth.repository.AuthRepository
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.Executor
import org.kp.mdk.kpconsumerauth.util.NativeAuthErrorBuilder
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

class NativeMFAPasscodeConfirmationFragment : Fragment() {
    /**
     * Set only in onViewCreated, as are networkUtils, authRepository and errorBuilder; reading any
     * of them earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var executorImpl: Executor
    internal lateinit var networkUtils: NetworkUtils
    internal lateinit var authRepository: AuthRepository
    /**
     * Stays null until onViewCreated, and the only use calls it with ?., so nothing is logged
     * before then.
     */
    private var deviceLog: KaiserDeviceLog? = null
    /**
     * Non-null only from onCreateView to onDestroyView; every access uses ?., so callbacks that
     * arrive after the view is gone skip their UI work.
     */
    internal var binding: Kpca2faConfirmPasscodeFragmentBinding? = null
    internal lateinit var nativeMfaViewModel: NativeMFAViewModel
    /**
     * codeTarget, flowId and selectedTargetId fall back to "" when the argument is missing.
     */
    internal lateinit var codeTarget: String
    internal lateinit var flowId: String
    internal lateinit var errorBuilder: NativeAuthErrorBuilder
    internal lateinit var selectedTargetId: String
    /**
     * Stays null when mfa_type is absent or is not an MFAConfig.MFAType.
     */
    internal var selectedTargetType: MFAConfig.MFAType? = null

    companion object {
        /**
         * The bundle keys written here must match the ones read back in onCreateView and removed
         * in onPause, onStop and onDestroy.
         */
        fun newInstance(
            handler: MfaFlowHandler,
            codeTarget: String,
            selectedTargetId: String,
            mfaType: MFAConfig.MFAType,
            flowId: String
        ): NativeMFAPasscodeConfirmationFragment {
            val nativeMFAPasscodeConfirmationFragment = NativeMFAPasscodeConfirmationFragment()
            val args = Bundle()
            args.putString("passcode_target_id", selectedTargetId)
            args.putString("flowId", flowId)
            args.putString("passcode_target", codeTarget)

            args.putSerializable("mfa_flow_handler_serializable", handler)
            args.putSerializable("mfa_type", mfaType)

            nativeMFAPasscodeConfirmationFragment.arguments = args
            return nativeMFAPasscodeConfirmationFragment
        }

        /**
         * Compared with the number of characters typed; for example "12345" has 5 characters, so
         * Continue shows an alert and makes no network call.
         */
        const val PASSCODE_REQUIRED_LENGTH = 6
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        flowId = arguments?.getString("flowId") ?: ""
        val arguments = arguments
        codeTarget = arguments?.getString("passcode_target") ?: ""
        selectedTargetId = arguments?.getString("passcode_target_id") ?: ""
        // API 33 and later use the typed getSerializable; older versions use the untyped call with
        // as?, so a value of the wrong type leaves selectedTargetType null instead of throwing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("mfa_type", MFAConfig.MFAType::class.java)
                ?.let { selectedTargetType = it }
        } else {
            (arguments?.getSerializable("mfa_type") as? MFAConfig.MFAType)?.let { selectedTargetType = it }
        }

        val theme = requireContext().theme
        // Passing true forces these style attributes over the current theme, and it is done before
        // inflation so the inflated views pick them up.
        theme.applyStyle(R.style.kpca_Non_Transparent, true)
        binding = Kpca2faConfirmPasscodeFragmentBinding.inflate(inflater, container, false)

        // Scoped to this fragment, so the same view model instance is returned each time the view
        // is recreated while the fragment lives.
        nativeMfaViewModel = ViewModelProvider(this)[NativeMFAViewModel::class.java]
        val bundle = arguments
        // The handler is copied only while the key is still present; because onPause, onStop and
        // onDestroy remove it, a later onCreateView leaves the view model's current handler in
        // place.
        if (bundle?.containsKey("mfa_flow_handler_serializable") == true) {
            nativeMfaViewModel.mfaFlowHandler =
                bundle.getSerializable("mfa_flow_handler_serializable") as MfaFlowHandler
        }
        return binding?.root
    }

    internal fun handleContinueClicked() {
        // Offline: reports error code "-1" under "MFA", logs the failure view and shows the
        // no-network dialog, with no progress bar and no request.
        if (!networkUtils.isNetworkAvailable()) {
            val handler =
                object : InternetFailureHandler() {
                    override fun handleNoInternetLogic() {
                        AnalyticsHelper.reportError(
                            (DaggerWrapper.getComponent (requireContext())).getKPAnalytics(), KPAnalyticsError(
                                "-1",
                                "MFA",
                                requireContext().getString(R.string.kpca_error_no_internet_connection)
                            )
                        )
                        (DaggerWrapper.getComponent (requireContext())).getLibUtil()
                            .createAnalyticsEntry(
                                requireContext(),
                                "mobileapp:2fa-interrupt:verify-identity:failure",
                                null,
                                EventType.VIEW
                            )
                    }
                }
            handler.handleNoInternetLogic()
            networkUtils.showNoNetworkDialog(requireContext(), null)
        } else {
            // The progress bar is shown before the length check, so the short-code branch below
            // must hide it again.
            hideKeyboard()
            ProgressHandler.showProgressBar(requireContext())
            // A missing view gives "", whose length 0 fails the check and leads to the alert
            // branch.
            val otpText = binding?.kpca2faPasscodeTextEdittext?.text ?: ""
            if (otpText.length == PASSCODE_REQUIRED_LENGTH) {
                // sendOTP runs inside this executor block; an exception from it, or from building
                // the reply, is caught and handled by processExceptionInProcessingOTP.
                executorImpl.launchIO {
                    try {
                        val response = authRepository.sendOTP(flowId, otpText.toString())
                        // A successful HTTP reply can still carry a message for the user;
                        // evaluateResultForUserMessage decides on the main thread whether the code
                        // counts as accepted.
                        when (response.isSuccessful()) {
                            true ->
                                executorImpl.launchMain {
                                    if (nativeMfaViewModel.evaluateResultForUserMessage(response)) {
                                        processSuccessResponse()
                                    } else {
                                        processFalseSuccessCase()
                                    }
                                }
                            else -> processFailedResponse(response)
                        }
                    } catch (e: Exception) {
                        processExceptionInProcessingOTP()
                    }
                }
            } else {
                ProgressHandler.hideProgressBar()
                // The dialog is shown only while the view exists.
                if (binding?.kpca2faPasscodeTextEdittext != null) {
                    nativeMfaViewModel.generateAlertDialog(requireContext())
                        .show(requireActivity().supportFragmentManager, "AlertDialogFragment")
                }
            }
        }
    }

    /**
     * Reports a generic system error to analytics and then always tells the flow handler, if one
     * is set, through onOtpFailure.
     */
    internal fun processExceptionInProcessingOTP() {
        executorImpl.launchMain {
            ProgressHandler.hideProgressBar()
            val authError = errorBuilder.generateGenericSystemError()
            // The analytics calls are wrapped so that a failure there is only logged and
            // onOtpFailure below still runs.
            try {
                AnalyticsHelper.reportError(
                    (DaggerWrapper.getComponent (requireContext())).getKPAnalytics(),
                    KPAnalyticsError(authError.code, "MFA", authError.description)
                )
                // A second report of the same error, this time with its title in place of the
                // "MFA" label.
                val kpAnalyticsError = KPAnalyticsError(
                    authError.code,
                    authError.title,
                    authError.description
                )
                AnalyticsHelper.reportError(
                    (DaggerWrapper.getComponent (requireContext())).getKPAnalytics(),
                    kpAnalyticsError
                )
                (DaggerWrapper.getComponent (requireContext())).getLibUtil()
                    .createAnalyticsEntry(
                        requireContext(),
                        "mobileapp:2fa-interrupt:verify-identity:failure",
                        null,
                        EventType.VIEW
                    )
            } catch (dynatraceException: Exception) {
                deviceLog?.e(
                    "ChangePasswordActivity",
                    "Unable to report event to Dynatrace"
                )
            }
            nativeMfaViewModel.mfaFlowHandler?.onOtpFailure(authError)
        }
    }

    /**
     * Offline, only the no-network dialog is shown and the field keeps its text; online, the field
     * is cleared before asking for a new code.
     */
    internal fun handleResendPasscode() {
        if (!networkUtils.isNetworkAvailable()) {
            networkUtils.showNoNetworkDialog(requireContext(), null)
        } else {
            // Clearing the field means a Continue tap after resend finds 0 characters and fails
            // the length check until the new code is typed.
            binding?.kpca2faPasscodeTextEdittext?.text?.clear()
            executorImpl.launchIO {
                // The request targets the same flow and the contact id chosen earlier.
                val response = authRepository.requestOTP(flowId, selectedTargetId)
                if (response.isSuccessful()) {
                    (DaggerWrapper.getComponent (requireContext())).getLibUtil().createAnalyticsEntry(
                        requireContext(),
                        "mobileapp:2fa-interrupt:verify-identity:resend-passcode",
                        null,
                        EventType.TAP
                    )
                    binding?.kpca2faConfirmationContainer?.let {
                        Snackbar.make(
                            it,
                            requireContext().getString(R.string.kpca_2fa_passcode_sent_sb),
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // A failed reply becomes an error built with Instruction.OTP_REQUIRED, shown
                    // on the main thread through withContext.
                    val authError = errorBuilder.getAuthError(response, Instruction.OTP_REQUIRED)
                    withContext(Dispatchers.Main) {
                        binding?.kpca2faPasscodeTextEdittext?.let {
                            nativeMfaViewModel.generateAlertDialog(
                                requireContext(),
                                authError
                            ).show(
                                requireActivity().supportFragmentManager,
                                "AlertDialogFragment"
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread when a successful reply was judged not accepted; the dialog comes
     * from the view model's errorFrom200Response, not from the reply itself.
     */
    internal fun processFalseSuccessCase() {
        ProgressHandler.hideProgressBar()
        val authError = errorBuilder.mFaRequestErrorFactory(nativeMfaViewModel.errorFrom200Response)
        if (binding?.kpca2faPasscodeTextEdittext != null) {
            nativeMfaViewModel.generateAlertDialog(requireContext(), authError)
                .show(parentFragmentManager, "AlertDialogFragment")
        }
    }

    /**
     * Logs success, tells the flow handler the code was accepted through the executor's IO call
     * and closes the screen.
     */
    internal fun processSuccessResponse() {
        try {
            (DaggerWrapper.getComponent (requireContext())).getLibUtil().createAnalyticsEntry(
                requireContext(),
                "MFA Succeeded",
                null,
                EventType.VIEW
            )
            executorImpl.launchIO {
                nativeMfaViewModel.mfaFlowHandler?.onCodeAccepted()
            }
            parentFragmentManager.popBackStack()
        } catch (e: Exception) {
            // The screen is popped even when the analytics entry or the launch throws.
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Runs on the main thread. A missing title becomes kpca_error_invalid_entry and a missing
     * description becomes kpca_general_service_error_body; for example, a factory error with a
     * null title shows the invalid-entry text.
     */
    private fun processFailedResponse(response: NetworkResponse) {
        executorImpl.launchMain {
            ProgressHandler.hideProgressBar()
            val authError = errorBuilder.mFaRequestErrorFactory(response)
            authError.title = authError.title
                ?: requireContext().getString(R.string.kpca_error_invalid_entry)
            authError.description = authError.description
                ?: requireContext().getString(R.string.kpca_general_service_error_body)
            if (binding?.kpca2faPasscodeTextEdittext != null) {
                nativeMfaViewModel.generateAlertDialog(requireContext(), authError)
                    .show(requireActivity().supportFragmentManager, "AlertDialogFragment")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released here so the binding is not kept once the view is destroyed; later callbacks
        // then find it null.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The handler key is removed here and in onPause and onStop, so it is never read back into
        // the view model after the screen first leaves the foreground.
        arguments?.remove("mfa_flow_handler_serializable")
    }

    override fun onPause() {
        super.onPause()
        arguments?.remove("mfa_flow_handler_serializable")
    }

    override fun onStop() {
        super.onStop()
        arguments?.remove("mfa_flow_handler_serializable")
        // Hides the soft keyboard when the screen stops.
        hideKeyboard()
    }

    /**
     * Collaborators are fetched first, before any listener that uses them is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        networkUtils = (DaggerWrapper.getComponent (requireContext())).getNetworkUtils()
        executorImpl = (DaggerWrapper.getComponent (requireContext())).getExecutor()
        authRepository = (DaggerWrapper.getComponent (requireContext())).getAuthRepository()
        (DaggerWrapper.getComponent (requireContext())).getLibUtil().createAnalyticsEntry(
            requireContext(),
            "mobileapp:2fa-interrupt:verify-identity",
            null,
            EventType.VIEW
        )
        errorBuilder = (DaggerWrapper.getComponent (requireContext())).getNativeAuthErrorBuilder()
        deviceLog = (DaggerWrapper.getComponent (requireContext())).getKaiserDeviceLog()
        super.onViewCreated(view, savedInstanceState)
        // Shows the contact the passcode was sent to.
        binding?.kpca2faUserChosenContactValueTextview?.text = codeTarget
        setFocusEntryPoint()

        binding?.kpca2faAppbarConfirmation?.apply {
            // Back pops this screen first and then logs the tap.
            setNavigationOnClickListener{
                parentFragmentManager.popBackStack()
                (DaggerWrapper.getComponent(requireContext())).getLibUtil().createAnalyticsEntry(
                    requireContext(),
                    "mobileapp:2fa-interrupt:verify-identity:back",
                    null,
                    EventType.TAP
                )
            }
        }

        binding?.let {
            // Continue logs its tap and then runs the submit path.
            it.kpca2faSendPasscodeButton.setOnClickListener {
                (DaggerWrapper.getComponent(requireContext())).getLibUtil().createAnalyticsEntry(
                    requireContext(),
                    "mobileapp:2fa-interrupt:verify-identity:continue",
                    null,
                    EventType.TAP
                )
                handleContinueClicked()
            }
        }
        binding?.kpca2faResendButton?.setOnClickListener { handleResendPasscode() }
        // Hides any progress bar that is still showing when the view is created.
        ProgressHandler.hideProgressBar()
    }

    // Moves accessibility focus to the app bar shortly after the screen is shown.
    private fun setFocusEntryPoint() {
        // Runs only when accessibility is on; the 1000 ms delay is posted on the main looper, and
        // binding?. skips the work if the view was destroyed during the delay.
        if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                try {
                    binding?.kpca2faPasscodeAppbarLayout?.let {
                        // The app bar is set as not clickable, and then a focus event is sent both
                        // from the view and through the accessibility manager with the app bar as
                        // its source.
                        it.isClickable = false
                        it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        val accessibilityEvent =
                            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        accessibilityEvent.setSource(it)
                        AccessibilityUtil.getAccessibilityManager(requireContext())
                            .sendAccessibilityEvent(accessibilityEvent)
                    }
                } catch (nullPointerException: NullPointerException) {
                }
            }, 1000)
        }
    }

    /**
     * With CreationExtras.Empty, the ViewModelProvider in onCreateView gives the view model
     * factory no default extras, such as the fragment's arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Asks for the soft keyboard with SHOW_FORCED, but only while the fragment is attached to an
     * activity that is not finishing.
     */
    private fun showKeyBoard(view: View) {
        if (activity != null) {
            if (!requireActivity().isFinishing) {
                val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
        }

    }
}
