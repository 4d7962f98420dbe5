/*
 * Runs the native sign-in screen. It inflates a view binding, obtains a NativeSignInViewModel and,
 * once the view exists, pulls SessionController, NetworkUtils, PreferenceController and
 * FragmentHelper from the DaggerWrapper component. The user ID and password fields report edits
 * and focus loss to the view model for validation, while the view model's LiveData drives the
 * progress spinner, the recovered user ID and closing the activity. The sign-in button shows the
 * spinner and saves or clears the remember-me values, then either authenticates or goes to
 * handleErrors, which hides the spinner and picks an alert. The help and legal links go either to
 * the client's customURLHandler or to in-library screens, and back navigation cancels the OAuth
 * flow through sessionController.oAuthHandler.
 */
package org.kp.mdk.kpconsumerauth.ui

import app.analytics.AnalyticsTracker.EventType
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.material.internal.CheckableImageButton
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.PreferenceController
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentNativeSignInBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

/**
 * The collaborators are lateinit and assigned in onViewCreated, so any method that touches
 * sessionController, networkUtils, preferenceController or fragmentHelper must run after that
 * point. The binding is nullable and is set to null in onDestroy, which is why every view access
 * goes through safe calls.
 */
class NativeSignInFragment : Fragment() {
    internal var binding: KpcaFragmentNativeSignInBinding? = null
    internal lateinit var viewModel: NativeSignInViewModel
    internal lateinit var sessionController: SessionController
    internal lateinit var networkUtils: NetworkUtils
    internal lateinit var preferenceController: PreferenceController
    internal lateinit var fragmentHelper: FragmentHelper

    /**
     * Tracks whether the password is currently shown. It starts false, matching the "show"
     * description set in configureCheckedPWIcon, and flips on each tap of the end icon.
     */
    private var passwordEndIconClicked = false
    /**
     * Set to true on any focus change of the user ID field, whether focus is gained or lost, not
     * only after typing.
     */
    internal var iDFieldEdited = false
    internal var passwordFieldEdited = false

    /**
     * Handler for the app bar's navigation icon, which setClickBehaviors invokes directly. It
     * records a tap event, drops the pending biometrics enrollment intent and the autofill
     * username hint, cancels the OAuth flow, then hands off to fragmentHelper. It reads lateinit
     * fields, so it must not fire before onViewCreated.
     */
    internal var onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:back- button", EventType.TAP)
            sessionController.userIntendsToEnrollInBiometrics = false
            sessionController.oAuthHandler.canceled()
            sessionController.autoFillUsernameHint = null
            fragmentHelper.fragmentOnBackPressedLogic()
        }
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the DI component and SessionController after
         * the view is created.
         */
        fun newInstance(): NativeSignInFragment {
            return NativeSignInFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applies the non-transparent style to the host context's theme before inflation, with
        // force set to true so its attributes override the existing ones; the views built by the
        // inflate call below pick it up.
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true)
        binding = KpcaFragmentNativeSignInBinding.inflate(inflater, container, false)
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives a
        // recreated binding. The extras come from the empty defaultViewModelCreationExtras
        // override.
        viewModel = ViewModelProvider(this)[NativeSignInViewModel::class.java]
        return binding?.root
    }

    override fun onDestroy() {
        // remove() detaches the callback from any dispatcher it was added to. The
        // IllegalStateException is swallowed so teardown still reaches super.onDestroy and the
        // cleanup after it.
        try {
            onBackPressedCallback.remove()
        } catch (ise: IllegalStateException) {
            // Ignored
        }
        super.onDestroy()
        // Releases the view hierarchy; any later view access through the safe calls becomes a
        // no-op.
        binding = null
        // Keeps a spinner started by the sign-in button from outliving this screen.
        ProgressHandler.hideProgressBar()
    }

    override fun onResume() {
        super.onResume()
        // A changed password handed over by SessionController is consumed once. It is written into
        // the password field and then cleared, so a later resume does not overwrite what the user
        // typed.
        sessionController.autoFillChangedPassword?.let { password ->
            binding?.kpcaNativeSignInPasswordEdittext?.setText(password)
            sessionController.autoFillChangedPassword = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Listeners are attached here, after onViewCreated, so the setText calls made in
        // onViewCreated run before any TextWatcher exists and do not trigger validation.
        setValidationBehavior()
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            // Making the button focusable in touch mode lets the Enter key-up on the password
            // field move focus onto it; with accessibility off, only the IME action of the user ID
            // field is changed.
            binding?.kpcaNativeSignInButton?.isFocusableInTouchMode = true
            setErrorFocusingForAccessibility()
        } else {
            setKeyboardNavigationWhenAccessibilityOff()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Returning CreationExtras.Empty means the view model is created without the default extras
     * (arguments, application, saved-state owner) that Fragment normally supplies.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collaborators are resolved here rather than at construction because the component needs
        // a Context; every setup call below depends on them.
        sessionController = DaggerWrapper.getComponent(requireContext()).getSessionController()
        networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()
        preferenceController = DaggerWrapper.getComponent(requireContext()).getPreferenceController()
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        setObservers()
        setClickBehaviors()
        checkBiometricsEnrollment()
        // Order matters: setUsernameHint may fill recoveredUserId, and
        // retrieveAndSetRememberMeValues only falls back to the remembered username when that
        // value is still null.
        setUsernameHint()
        retrieveAndSetRememberMeValues()
        // Registers a lifecycle-bound dispatcher callback, so system back presses reach it while
        // the view is at least started.
        handleOnBackPressed()

        viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on", EventType.VIEW)
        // Resets the spinner flag so the screen opens without a progress overlay.
        viewModel.hideProgressSpinner()
    }

    private fun setObservers() {
        // Only true finishes the activity; false or null is ignored.
        viewModel.closePageFlag.observe(viewLifecycleOwner) { close ->
            when (close) {
                true -> activity?.finish()
                else -> {}
            }
        }

        viewModel.recoveredUserId.observe(viewLifecycleOwner) {
            // Rereads the LiveData value rather than using the lambda argument; a null value
            // leaves the field untouched.
            viewModel.recoveredUserId.value?.let { userId ->
                binding?.kpcaNativeSignInUseridEdittext?.setText(userId)
            }
        }

        // Any value other than true, including null, hides the spinner.
        viewModel.showProgressSpinner.observe(viewLifecycleOwner) { show ->
            when (show) {
                true -> ProgressHandler.showProgressBar(requireContext())
                else -> ProgressHandler.hideProgressBar()
            }
        }
    }

    //region View Setup Methods

    internal fun checkBiometricsEnrollment() {
        // The banner shows only while the user intends to enroll in biometrics; the back handler
        // resets that flag.
        binding?.kpcaBiometricsNotSaved?.visibility =
            if (sessionController.userIntendsToEnrollInBiometrics) View.VISIBLE else View.GONE
    }

    internal fun setUsernameHint() {
        // Overwrites any earlier recovered ID, including with null. A non-null hint is also
        // written straight into the field, because the observer only delivers once the view
        // lifecycle starts.
        viewModel.recoveredUserId.value = sessionController.autoFillUsernameHint
        viewModel.recoveredUserId.let { userId ->
            userId.value?.let { username ->
                binding?.kpcaNativeSignInUseridEdittext?.setText(username)
            }
        }
    }

    internal fun retrieveAndSetRememberMeValues() {
        viewModel.recoveredUserId.let { userId ->
            userId.value ?: run {
                binding?.kpcaNativeSignInUseridEdittext?.let {
                    it.setText(preferenceController.getRememberMeUsername(requireContext()))
                }
            }
        }

        // The switch reflects the stored flag whether or not a username was filled in.
        binding?.kpcaRememberMeSwitch?.isChecked = preferenceController.rememberMeState
    }

    internal fun setClickBehaviors() {
        binding?.nativeSignInAppbar?.setNavigationOnClickListener {
            onBackPressedCallback.handleOnBackPressed()
        }

        binding?.kpcaNativeSignInButton?.setOnClickListener {
            // Steps run in this order: spinner on, keyboard hidden, remember-me saved from the
            // current field text, then authentication. The username is therefore stored even if
            // validation then fails.
            viewModel.showProgressSpinner()
            hideKeyboard()
            configureRememberMe()
            viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:sign-in-button", EventType.TAP)
            authenticateWithUserIDAndPassword()
            // Recorded on every tap, whichever path authenticateWithUserIDAndPassword took.
            DaggerWrapper.getComponent(requireContext()).getLibUtil().timeTokenReceived = System.currentTimeMillis()
        }

        //Sign-in Help
        binding?.kpcaSignInHelpButton?.setOnClickListener {
            redirectToView(SignInHelpers.SIGN_IN_HELP)
        }

        //Toggle Password
        binding?.kpcaNativeSignInPasswordLayout?.setEndIconOnClickListener {
            val passwordErrorMessage = viewModel.passwordError.value
            if (binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod == null) {
                binding?.kpcaNativeSignInPasswordEdittext?.apply {
                    transformationMethod = PasswordTransformationMethod()
                }
            } else {
                binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod = null
            }
            viewModel.passwordError.value = passwordErrorMessage
        }

        //Remember me
        binding?.kpcaRememberMeSwitch?.setOnClickListener {
            // Inside the click listener, isChecked already holds the new state, so false means the
            // user just turned remember-me off and the stored username is blanked at once. Turning
            // it on saves only the flag; the name is written at sign-in by configureRememberMe.
            if (binding?.kpcaRememberMeSwitch?.isChecked == false) {
                preferenceController.saveRememberMeUserName("", requireContext())
                preferenceController.saveRememberMeState(false)
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:remember-me:off", EventType.TAP)
            } else {
                preferenceController.saveRememberMeState(true)
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:remember-me:on", EventType.TAP)
            }
        }

        //Terms and Conditions
        binding?.kpcaConditionsFooterMessageTnc?.setOnClickListener(signInHelpersClickListener(SignInHelpers.TNC))

        //Privacy Statement
        binding?.kpcaConditionsFooterMessagePp?.setOnClickListener(signInHelpersClickListener(SignInHelpers.PRIVACY))

        //Register
        binding?.kpcaRegisterForAccountButton?.setOnClickListener(signInHelpersClickListener(SignInHelpers.REGISTER))

        // Runs last, so its end-icon listener and content description are the ones in place when
        // setup ends.
        configureCheckedPWIcon()
    }

    /*
        Override the password end icon talkback description:
        kpcaNativeSignInPasswordLayout(TextInputLayout)
        ->(rootView) ->(findViewById(id.text_input_end_icon)) change its talkback through View.setAccessibilityDelegate
    */
    private fun configureCheckedPWIcon() {
        // The end icon is looked up from the layout's root view by the Material id
        // text_input_end_icon, so the search covers the whole hierarchy and takes the first match.
        updateTalkbackDescriptionToEmpty(
            binding?.kpcaNativeSignInPasswordLayout?.rootView
                ?.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_end_icon) as View
        )
        // The initial description offers the "show" action, matching passwordEndIconClicked
        // starting false.
        binding?.kpcaNativeSignInPasswordLayout?.endIconContentDescription = getString(R.string.kpca_native_sign_in_pw_icon, getString(R.string.kpca_show))
        binding?.kpcaNativeSignInPasswordLayout?.setEndIconOnClickListener {
            // After the flip, true means the password is now visible: the description offers
            // "hide" and the transformation is removed. False restores
            // PasswordTransformationMethod and offers "show".
            passwordEndIconClicked = !passwordEndIconClicked
            // Keep the password error so it still shows after toggling
            val passwordErrorMessage = viewModel.passwordError.value
            if (passwordEndIconClicked) {
                binding?.kpcaNativeSignInPasswordLayout?.endIconContentDescription =
                    getString(
                        R.string.kpca_native_sign_in_pw_icon,
                        getString(R.string.kpca_hide)
                    )
                binding?.kpcaNativeSignInPasswordEdittext?.transformationMethod = null
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:show-password", EventType.TAP)
            } else {
                binding?.kpcaNativeSignInPasswordLayout?.endIconContentDescription =
                    getString(
                        R.string.kpca_native_sign_in_pw_icon,
                        getString(R.string.kpca_show)
                    )
                binding?.kpcaNativeSignInPasswordEdittext?.apply {
                    transformationMethod = PasswordTransformationMethod()
                }
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:hide-password", EventType.TAP)
            }
            // Puts the cursor after the last character; null text gives position 0.
            binding?.kpcaNativeSignInPasswordEdittext?.let { edittext ->
                edittext.setSelection(edittext.text?.length ?: 0)
            }
            viewModel.passwordError.value = passwordErrorMessage
        }
    }

    internal fun setErrorFocusingForAccessibility() {
        // Enter is consumed on both of its key events. ACTION_DOWN validates the user ID, and any
        // other action (normally the matching key-up) moves focus to the password field.
        binding?.kpcaNativeSignInUseridEdittext?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    viewModel.validateUserIDEntry(binding?.kpcaNativeSignInUseridEdittext?.text.toString())
                } else {
                    binding?.kpcaNativeSignInPasswordEdittext?.let {
                        moveToNextEditText(it)
                    }
                }
                return@setOnKeyListener true
            }
            // Returning false for other keys lets the EditText handle them, so typing works
            // normally.
            false
        }
        binding?.kpcaNativeSignInPasswordEdittext?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    viewModel.validatePasswordEntry(binding?.kpcaNativeSignInPasswordEdittext?.text.toString())
                } else {
                    // Focus can land on the button because onStart made it focusable in touch mode
                    // before installing these listeners.
                    binding?.kpcaNativeSignInButton?.requestFocus()
                }
                return@setOnKeyListener true
            }
            false
        }
    }

    internal fun setKeyboardNavigationWhenAccessibilityOff() {
        // The keyboard's action key then advances to the next field instead of submitting.
        binding?.kpcaNativeSignInUseridEdittext?.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    //endregion View Setup Methods

    //region Validations
    //Validation Behavior of editText loss focus
    internal fun setValidationBehavior() {
        // Focus loss validates the current text; the flag below is set on both gaining and losing
        // focus.
        binding?.kpcaNativeSignInUseridEdittext?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    viewModel.validateUserIDEntry(binding?.kpcaNativeSignInUseridEdittext?.text.toString())
                }
                iDFieldEdited = true
            }
        // Each keystroke validates the full text, so an error can appear or clear while typing,
        // not only on leaving the field.
        binding?.kpcaNativeSignInUseridEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validateUserIDEntry(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding?.kpcaNativeSignInPasswordEdittext?.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Validates only when the field text is non-null.
                    binding?.kpcaNativeSignInPasswordEdittext?.text?.let {
                        viewModel.validatePasswordEntry(it.toString())
                    }
                }
                passwordFieldEdited = true
            }
        binding?.kpcaNativeSignInPasswordEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.validatePasswordEntry(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
    //endregion Validations

    //region On Click Functions
    internal fun signInHelpersClickListener(enum: Enum<SignInHelpers>): View.OnClickListener {
        // Wraps redirectToView so each footer view gets a listener bound to its own SignInHelpers
        // value.
        return View.OnClickListener {
            redirectToView(enum)
        }
    }

    internal fun redirectToView(enum: Enum<SignInHelpers>) {
        hideKeyboard()
        // For help, terms and privacy, a customURLHandler in the client info takes over when set;
        // otherwise the library shows its own view or fragment. Registration ignores that handler.
        // The parameter type Enum<SignInHelpers> makes this when non-exhaustive, hence the empty
        // else.
        when (enum) {
            SignInHelpers.SIGN_IN_HELP -> {
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:forgot-userid-or-password", EventType.TAP)

                if (sessionController.mClientInfo.customURLHandler == null)
                    sessionController.showSignInHelpView(viewModel.onUserIDFoundListener)
                else sessionController.mClientInfo.customURLHandler?.handleSignInHelp()
            }
            SignInHelpers.TNC -> {
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:terms-and-conditions", EventType.TAP)

                if (sessionController.mClientInfo.customURLHandler == null) {
                    val tncFragment = TNCFragment.newInstance(sessionController.mEnvironmentConfig, sessionController.mClientInfo, true)
                    fragmentHelper.showAndAddToBackStackFragment(tncFragment)
                }
                else sessionController.mClientInfo.customURLHandler?.handleTNC()
            }
            SignInHelpers.PRIVACY -> {
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:privacy-statement", EventType.TAP)

                if (sessionController.mClientInfo.customURLHandler == null) {
                    val privacyFragment = PrivacyPolicyFragment.newInstance(true)
                    fragmentHelper.showAndAddToBackStackFragment(privacyFragment)
                }
                else sessionController.mClientInfo.customURLHandler?.handlePrivacyPolicy()
            }
            SignInHelpers.REGISTER -> {
                viewModel.createDynatraceEntry(requireContext(), "mobileapp:consumer-sign-on:register-for-an-account", EventType.TAP)

                sessionController.showRegistrationWebView()
            }
            else -> {}
        }
    }
    //endregion On Click Functions

    //region Button Click Functions

    internal fun authenticateWithUserIDAndPassword() {
        // Both fields are validated first, so noErrorsExist reflects the current text even if the
        // user never left a field. Authentication needs no errors and an available network; a null
        // context skips the call.
        validateBothFields()
        if (viewModel.noErrorsExist() && networkUtils.isNetworkAvailable()) {
            context?.let {
                viewModel.authenticate(
                    it,
                    binding?.kpcaNativeSignInUseridEdittext?.text.toString(),
                    binding?.kpcaNativeSignInPasswordEdittext?.text.toString()
                )
            }
        } else {
            // Any failure, whether validation or no network, lands here, and handleErrors also
            // turns off the spinner started by the button.
            handleErrors()
        }
    }

    internal fun configureRememberMe() {
        // Saves according to the switch state at sign-in: checked stores the typed user ID,
        // unchecked blanks it, and both branches write the flag.
        if (binding?.kpcaRememberMeSwitch?.isChecked == true) {
            preferenceController.saveRememberMeUserName(
                binding?.kpcaNativeSignInUseridEdittext?.text.toString(),
                requireContext()
            )
            preferenceController.saveRememberMeState(true)
        } else {
            preferenceController.saveRememberMeUserName("", requireContext())
            preferenceController.saveRememberMeState(false)
        }
    }

    internal fun clearUsernameHint() {
        // Clears only when remember-me is off, so a remembered user keeps the prefilled ID.
        if (!preferenceController.rememberMeState) {
            viewModel.recoveredUserId.value = null
            sessionController.autoFillUsernameHint = null
        }
    }
    //endregion

    //region Handle Errors
    internal fun handleErrors() {
        // A failure view event is recorded before any dialog, on every path into this method.
        DaggerWrapper.getComponent(requireContext()).getLibUtil().createAnalyticsEntry(
            requireContext(), "mobileapp:consumer-sign-on:login-failure", null, EventType.VIEW)
        viewModel.hideProgressSpinner()

        // Checks run in priority order: no network first, then an empty field, and only if both
        // pass, the generic validation message. For example, an empty password with the network
        // off reports the network problem.
        when {
            !networkUtils.isNetworkAvailable() -> viewModel.generateNativeSignInAlertDialog(requireContext(), "no_internet_connection_available")
            !checkAllFields() -> viewModel.generateNativeSignInAlertDialog(requireContext(), "One or more fields are empty")
            else -> viewModel.generateNativeSignInAlertDialog(requireContext(), "Validation Error In Field")
        }
    }

    internal fun checkAllFields(): Boolean {
        // Returns false if either field is empty, checking the user ID first; whitespace-only text
        // counts as filled because isEmpty is used, not isBlank.
        if ((binding?.kpcaNativeSignInUseridEdittext?.text.toString().isEmpty())) {
            return false
        } else if (binding?.kpcaNativeSignInPasswordEdittext?.text.toString().isEmpty()) {
            return false
        }
        return true
    }
    //endregion

    internal fun validateBothFields() {
        // Runs both validations unconditionally, so the errors for both fields are refreshed in
        // one pass rather than stopping at the first invalid one.
        viewModel.validateUserIDEntry(binding?.kpcaNativeSignInUseridEdittext?.text.toString())
        viewModel.validatePasswordEntry(binding?.kpcaNativeSignInPasswordEdittext?.text.toString())
    }

    private fun handleOnBackPressed() {
        activity?.onBackPressedDispatcher?.let {
            // Bound to viewLifecycleOwner, so the dispatcher drops it when the view is destroyed.
            // It cancels the OAuth flow and asks fragmentHelper to finish the host activity.
            it.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Skips the cleanup if the fragment is no longer attached to an activity when
                    // the press arrives.
                    if (activity != null) {
                        sessionController.oAuthHandler.canceled()
                        fragmentHelper.finishFragmentHostActivity()
                    }
                }
            })
        }
    }

    /**
     * Clears the class name that talkback announces for the given view.
     */
    private fun updateTalkbackDescriptionToEmpty(imgButton: View) {
        // Keeps the default node info and then empties className, so TalkBack reads the content
        // description without announcing the view type.
        imgButton.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = ""
            }
        })
    }

    // Moves focus to the next input field
    internal fun moveToNextEditText(nextEditText: EditText) {
        // Called on the Enter key-up in the user ID field to move focus to the password field.
        nextEditText.requestFocus()
        nextEditText.getShowSoftInputOnFocus()
    }
}
