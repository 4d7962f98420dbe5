/*
 * Runs a password form with three fields (current, new and retype) in one of two modes: a plain
 * change keyed by an access token, or a temporary-password mode keyed by a username. Text
 * watchers, focus listeners and Enter-key listeners copy field text into ChangePasswordViewModel
 * and run per-field checks that write LiveData error values. Observers registered in setObservers
 * show or hide the matching error containers and dialogs. Save reruns every check and calls
 * makePasswordRequest only when all three error values are null. Dialog callbacks report to the
 * view model's ChangePasswordHandler, and the view model's closePageFlag can also end the screen.
 * onCreateView must read the arguments before onViewCreated copies them into the view model.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.analytics.AnalyticsTracker
import com.google.android.material.internal.CheckableImageButton
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentChangePasswordBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.handler.HandlerPool
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEndIconsVisibility
import org.kp.mdk.kpconsumerauth.model.ChangePasswordEnv
import org.kp.mdk.kpconsumerauth.model.ChangePasswordErrorType
import org.kp.mdk.kpconsumerauth.model.ChangePasswordHandler
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Field text, attempted flags and error values live in the view model. The show/hide toggles and
 * the launch arguments live on the fragment.
 */
class ChangePasswordFragment: Fragment() {
    /**
     * Null outside the view's lifetime, so every access goes through ?. and turns into a no-op
     * once the view is destroyed.
     */
    internal var binding: KpcaFragmentChangePasswordBinding? = null
    internal lateinit var viewModel: ChangePasswordViewModel
    /**
     * Set only from the "changePasswordEnv" argument. onViewCreated reads it, so a fragment
     * started without arguments fails there.
     */
    private lateinit var changePasswordEnv: ChangePasswordEnv
    private lateinit var clientInfo: ClientInfo
    /**
     * Each of these flags tracks one field's end icon. False means the text is masked, which is
     * the starting state. Every tap of the icon flips the flag.
     */
    private var newPasswordEndIconClicked = false
    private var originalPasswordEndIconClicked = false
    private var retypePasswordEndIconClicked = false
    lateinit var networkUtils: NetworkUtils
    /**
     * When non-null, makePasswordRequest sends a change-password call with this token.
     */
    internal var accessToken: String? = null
    /**
     * Non-null selects temporary-password mode: different analytics names, a different title, a
     * visible description, and a tempPassword call in makePasswordRequest.
     */
    internal var usernameForTempPassword: String? = null
    internal var deviceLog: KaiserDeviceLog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keys read: "accessToken", "changePasswordEnv", "clientInfo" and "username". Both casts
        // to non-null types fail if those keys are missing.
        arguments?.let { bundle ->
            bundle.getString("accessToken")?.let { accessToken = it }
            changePasswordEnv = bundle.get("changePasswordEnv") as ChangePasswordEnv
            clientInfo = bundle.get("clientInfo") as ClientInfo
            usernameForTempPassword = bundle.get("username") as String?
            if (usernameForTempPassword != null) {
                // The analytics event name records which mode started, based on whether a username
                // was passed.
                DaggerWrapper.getComponent(requireContext()).getLibUtil().createAnalyticsEntry(requireContext(), "Temporary Password Started", null, AnalyticsTracker.EventType.VIEW)
            } else {
                DaggerWrapper.getComponent(requireContext()).getLibUtil().createAnalyticsEntry(requireContext(), "Change Password Started", null, AnalyticsTracker.EventType.VIEW)
            }
        }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = KpcaFragmentChangePasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so views are not held after the view is torn down. Listeners that run
        // later find null and do nothing.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, unlike the other two fields' focus listeners, so it is reinstalled each
        // time the fragment starts. Losing focus validates the field; gaining focus puts the
        // cursor after the last character, or at 0 when the field is empty.
        binding?.kpcaOldPwEdittext?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkOldPasswordFieldErrorMsg()
            } else {
                binding?.kpcaOldPwEdittext?.setSelection(binding?.kpcaOldPwEdittext?.text?.length ?: 0)
            }
        }
        // With accessibility on, Enter moves between fields or onto the error container. With it
        // off, the keyboard's Next action handles movement instead.
        if (AccessibilityUtil.isAccessibilityEnabled(context)) {
            // Lets requestFocus land on the Save button from the retype field's Enter handler
            // while in touch mode.
            binding?.kpcaPwChangeSaveButton?.isFocusableInTouchMode = true
            setErrorFocusingForAccessibility()
        } else {
            setKeyboardNavigationWhenAccessibilityOff()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist first, because the icon listeners, the observers and all the
        // text listeners below read it.
        viewModel = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
        configureCheckedPWIcon()
        makeTitleMultiLine()
        networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()
        deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()
        // Uses the shared handler from HandlerPool when one is set. Otherwise a fallback only logs
        // each outcome.
        viewModel.changePasswordHandler = HandlerPool.changePasswordHandler ?: object : ChangePasswordHandler {
            override fun onCanceled() {
                deviceLog?.d("ChangePassword", "Cancelled")
            }
            override fun onFailure(authError: AuthError) {
                deviceLog?.d("ChangePassword", "Failed")
            }

            override fun onSuccess() {
                deviceLog?.d("ChangePassword", "Success")
            }

        }
        // Requires onCreateView to have filled these from the arguments already.
        viewModel.changePasswordEnv = changePasswordEnv
        viewModel.clientInfo = clientInfo
        setObservers()
        makeTitleMultiLine()
        // Back navigation always ends the screen. It logs a mode-specific cancel event when a
        // context is attached, pops the back stack, hides any progress bar, reports onCanceled,
        // and finishes the activity.
        binding?.changePwAppbar?.setNavigationOnClickListener {
            if (this.context != null) {
                if (usernameForTempPassword != null) {
                    DaggerWrapper.getComponent(requireContext()).getLibUtil().createAnalyticsEntry(requireContext(), "Temporary Password Cancelled", null, AnalyticsTracker.EventType.TAP)
                } else {
                    DaggerWrapper.getComponent(requireContext()).getLibUtil().createAnalyticsEntry(requireContext(), "Change Password Cancelled", null, AnalyticsTracker.EventType.TAP)
                }
            }
            parentFragmentManager.popBackStack()
            ProgressHandler.hideProgressBar()
            viewModel.changePasswordHandler.onCanceled()
            activity?.finish()
        }
        // The attempted flags are set after the checks. The match checks inside this click
        // therefore see the flags as they were before it; a field never touched still fails on its
        // own EMPTY_PASSWORD result.
        binding?.kpcaPwChangeSaveButton?.setOnClickListener {
            checkAllEntries()
            markAllEntriesAsAttempted()
            DaggerWrapper.getComponent(requireContext()).getLibUtil().createAnalyticsEntry(requireContext(), "Touch on Save", null, AnalyticsTracker.EventType.TAP)
            // The request goes out only when all three error values are null after the checks.
            if (viewModel.oldPasswordError.value == null && viewModel.newPasswordError.value == null && viewModel.retypePasswordError.value == null) {
                makePasswordRequest()
            } else {
                // The observer on showError turns this key into the validation dialog. Any pending
                // temporary-password error is cleared so that only one dialog applies.
                viewModel.showError.postValue("Validation Error In Field")
                if (viewModel.tempPasswordError.value != null) {
                    viewModel.tempPasswordError.postValue(null)
                }
            }
        }
        // Any edit marks the field as attempted. Only non-empty text is copied to the view model
        // and checked. When the text is erased, originalPassword keeps its last value until
        // checkOldPasswordFieldErrorMsg runs on focus loss or Save.
        binding?.kpcaOldPwEdittext?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (!viewModel.originalPasswordAttempted) {
                    viewModel.originalPasswordAttempted = true
                }
                if (s != null && s.isNotEmpty()){
                    viewModel.originalPassword = s.toString()
                    checkOldPasswordFieldErrorMsg()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op
            }
        })
        // Same pattern as the old-password watcher. checkNewPasswordForError also re-reads the
        // field and stores its text, including an empty string.
        binding?.kpcaNewPwEdittextNew?.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!viewModel.newPasswordAttempted) {
                    viewModel.newPasswordAttempted = true
                }
                if (s != null && s.isNotEmpty()){
                    viewModel.newPassword = s.toString()
                    checkNewPasswordForError()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op
            }
        })
        // Same pattern for the retype field. Only non-empty text reaches viewModel.retypePassword.
        binding?.kpcaNewPwEdittextRetype?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, start: Int, count: Int, after: Int) {
                // no-op
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!viewModel.retypePasswordAttempted) {
                    viewModel.retypePasswordAttempted = true
                }
                if (s != null && s.isNotEmpty()){
                    viewModel.retypePassword = s.toString()
                    checkRetypePasswordForError()
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // no-op
            }
        })
        // Losing focus validates the field. Gaining focus moves the cursor to the end of the text.
        binding?.kpcaNewPwEdittextNew?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkNewPasswordForError()
            } else {
                binding?.kpcaNewPwEdittextNew?.setSelection(binding?.kpcaNewPwEdittextNew?.text?.length ?: 0)
            }
        }
        binding?.kpcaNewPwEdittextRetype?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                checkRetypePasswordForError()
            } else {
                binding?.kpcaNewPwEdittextRetype?.setSelection(binding?.kpcaNewPwEdittextRetype?.text?.length ?: 0)
            }
        }
        // Swaps the title and shows the description after the normal setup whenever a username was
        // passed.
        if (usernameForTempPassword != null){
            temporaryPasswordSetup()
        }
    }

    /**
     * Maps a showError key to a dialog. "" returns null, so the observer shows nothing. Each
     * dismiss path that keeps the screen open posts "" back, so LiveData replaying its last value
     * to a new observer does not reopen a stale dialog.
     */
    internal fun generateAlertDialog(alertText: String): AlertDialog? {
        return when (alertText) {
            "" -> {
                null
            }
            "Validation Error In Field" -> {
                AuthDialog(requireContext(), requireContext().getString(R.string.kpca_change_password_error_title), requireContext().getString(R.string.kpca_error_exists_msg)).buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                    ProgressHandler.hideProgressBar()
                    // With accessibility on, moving focus waits delayForTalkback (1000 ms) after
                    // dismissal before going to the topmost visible error.
                    if (AccessibilityUtil.isAccessibilityEnabled(this.context)) {
                        // Give TalkBack time before moving focus to the first error
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            moveToTopError()
                        }, delayForTalkback)
                    } else {
                        moveToTopError()
                    }
                    viewModel.showError.postValue("")
                }.create()
            }
            "UNRECOVERABLE_CHANGE_PASSWORD_ERROR" -> {
                // Treated as final: dismissing reports onFailure, built from the last response,
                // and closes the activity without resetting showError.
                AuthDialog(requireContext(), viewModel.generateErrorTitle(requireContext(), alertText), viewModel.generateErrorMessage(requireContext(), alertText)).buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                    viewModel.changePasswordHandler.onFailure(viewModel.buildAuthError(viewModel.changePasswordResponse))
                    activity?.finish()
                }.create()
            }
            "no_internet_connection_available" -> {
                // Only hides the progress bar shown by makePasswordRequest and resets the key.
                // Nothing is reported to the handler, so the user can retry.
                AuthDialog(requireContext(), requireContext().getString(R.string.kpca_error_no_internet_connection), requireContext().getString(R.string.kpca_error_please_check_network)).buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                    ProgressHandler.hideProgressBar()
                    viewModel.showError.postValue("")
                }.create()
            }
            else -> {
                // Any other key is passed to the view model for title and message text. Dismissing
                // reports onFailure and leaves the form open.
                AuthDialog(requireContext(), viewModel.generateErrorTitle(requireContext(), alertText), viewModel.generateErrorMessage(requireContext(), alertText)).buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                    viewModel.changePasswordHandler.onFailure(viewModel.buildAuthError(viewModel.changePasswordResponse))
                    viewModel.showError.postValue("")
                }.create()
            }
        }
    }

    /**
     * Returns a dialog only when the error has both a title and a description. Otherwise it
     * returns null and the observer shows nothing. Dismissing clears tempPasswordError.
     */
    internal fun generateTempAlertDialog(error: AuthError): AlertDialog? {
        val title = error.title
        if (title != null) {
            val description = error.description
            if (description != null) {
                return AuthDialog(requireContext(), title, description).buildDialog(requireContext().getString(R.string.kpca_dismiss_button)) {
                    if (viewModel.tempPasswordError.value != null) {
                        viewModel.tempPasswordError.postValue(null)
                    }
                }.create()
            }
        }
        return null
    }

    internal fun temporaryPasswordSetup() {
        binding?.kpcaTempPasswordDescriptionText?.visibility = View.VISIBLE
        binding?.changePwAppbar?.title = getString(R.string.kpca_temporary_password_title)
    }

    /**
     * Each field consumes both Enter events. ACTION_DOWN validates first, and the checks set
     * LiveData values synchronously, so the following up event sees the fresh error. It then
     * focuses that field's error container when an error exists, or else moves to the next field.
     */
    internal fun setErrorFocusingForAccessibility(){
        binding?.kpcaOldPwEdittext?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    checkOldPasswordFieldErrorMsg()
                } else {
                    if (viewModel.oldPasswordError.value != null) {
                        binding?.kpcaChangePwErrorOldPwContainer?.let { focusOnErrorForAccessibility(it) }
                    } else {
                        binding?.kpcaNewPwEdittextNew?.let { moveToNextEditText(it) }
                    }
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding?.kpcaNewPwEdittextNew?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    checkNewPasswordForError()
                } else {
                    if (viewModel.newPasswordError.value != null) {
                        binding?.kpcaChangePwNewPwErrorContainer?.let { focusOnErrorForAccessibility(it) }
                    } else {
                        binding?.kpcaNewPwEdittextRetype?.let { moveToNextEditText(it) }
                    }
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
        binding?.kpcaNewPwEdittextRetype?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_DOWN) {
                    checkRetypePasswordForError()
                } else {
                    if (viewModel.retypePasswordError.value != null) {
                        binding?.kpcaChangePwRetypePwErrorContainer?.let { focusOnErrorForAccessibility(it) }
                    } else {
                        // The retype field is last, so with no error Enter moves focus to Save.
                        binding?.kpcaPwChangeSaveButton?.requestFocus()
                    }
                }
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Checks the containers in screen order (old, new, retype) and focuses the edit text under the
     * first visible one. When none is visible, focus is unchanged.
     */
    private fun moveToTopError() {
       if (binding?.kpcaChangePwErrorOldPwContainer != null && binding?.kpcaChangePwErrorOldPwContainer!!.visibility == View.VISIBLE) {
            binding?.kpcaOldPwEdittext?.requestFocus()
        } else if (binding?.kpcaChangePwNewPwErrorContainer != null && binding?.kpcaChangePwNewPwErrorContainer!!.visibility == View.VISIBLE){
            binding?.kpcaNewPwEdittextNew?.requestFocus()
        } else if (binding?.kpcaChangePwRetypePwErrorContainer != null && binding?.kpcaChangePwRetypePwErrorContainer!!.visibility == View.VISIBLE) {
            binding?.kpcaNewPwEdittextRetype?.requestFocus()
        }
    }

    /**
     * Focuses the container, which carries the combined title and message label, then calls
     * hideKeyboard.
     */
    internal fun focusOnErrorForAccessibility(errorView: LinearLayout) {
        errorView.requestFocus()
        hideKeyboard()
    }

    internal fun moveToNextEditText(nextEditText: EditText) {
        nextEditText.requestFocus()
        // The safe cast leaves the manager null if the service is not an InputMethodManager, in
        // which case no keyboard is requested.
        val inputMethodManager = nextEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(nextEditText, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The first two fields advance with the IME Next action. The retype field reacts only to
     * Enter's ACTION_UP: it validates, calls hideKeyboard and consumes the event. Every other key
     * event is passed on.
     */
    internal fun setKeyboardNavigationWhenAccessibilityOff() {
        binding?.kpcaOldPwEdittext?.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding?.kpcaNewPwEdittextNew?.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding?.kpcaNewPwEdittextRetype?.setOnKeyListener { _, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
                checkRetypePasswordForError()
                hideKeyboard()
                return@setOnKeyListener true
            }
            return@setOnKeyListener false
        }
    }

    /**
     * Lets a long title wrap by clearing single-line on every TextView child the toolbar holds at
     * call time. A child added later is not changed.
     */
    private fun makeTitleMultiLine() {
        binding?.changePwAppbar?.apply {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                if (view is TextView) {
                    view.isSingleLine = false
                }
            }
        }
    }

    // Keeps TalkBack from announcing the end icon's description when it is clicked
    private fun updateTalkbackDescriptionToEmpty(view: View) {
        // Every event type other than a click is dropped without reaching super. For a click, the
        // description is blanked first and then the event is sent.
        view.accessibilityDelegate = object: View.AccessibilityDelegate() {
            override fun sendAccessibilityEvent(host: View, eventType: Int) {
                if (eventType != AccessibilityEvent.TYPE_VIEW_CLICKED)
                    return
                host.contentDescription = ""
                super.sendAccessibilityEvent(host, eventType)
            }
        }
    }

    /**
     * Looks up each layout's end-icon button by the Material library's text_input_end_icon id and
     * applies the TalkBack delegate. It then installs the toggle listeners.
     */
    private fun configureCheckedPWIcon() {
        val originalPWLayout = binding?.kpcaOldPwEdittextLayout
        val newPWLayout = binding?.kpcaNewPwEdittextLayoutNew
        val retypePWLayout = binding?.kpcaNewPwEdittextLayoutRetype
        val endIconList = mutableListOf<CheckableImageButton>()
        originalPWLayout?.let {
            val iconButton =
                it.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_end_icon)
            endIconList.add(iconButton)
        }
        newPWLayout?.let {
            val iconButton =
                it.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_end_icon)
            endIconList.add(iconButton)
        }

        retypePWLayout?.let {
            val iconButton =
                it.findViewById<CheckableImageButton>(com.google.android.material.R.id.text_input_end_icon)
            endIconList.add(iconButton)
        }

        endIconList.forEach { iconButton ->
            updateTalkbackDescriptionToEmpty(iconButton)
        }
        // First tap: the flag becomes true, the text is shown plain and the description is set to
        // the HIDE variant. Second tap: the flag becomes false, masking returns and the
        // description switches to SHOW. The cursor then goes back to the end, and the current
        // error is set again so its observer re-applies the show or hide.
        binding?.kpcaOldPwEdittextLayout?.setEndIconOnClickListener {
            originalPasswordEndIconClicked = !originalPasswordEndIconClicked
            val errorType = viewModel.oldPasswordError.value
            if (originalPasswordEndIconClicked) {
                binding?.kpcaOldPwEdittextLayout?.setEndIconContentDescription(viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.ORIGINAL, ChangePasswordEndIconsVisibility.HIDE))
                binding?.kpcaOldPwEdittext?.transformationMethod = null
            } else {
                binding?.kpcaOldPwEdittext?.transformationMethod = PasswordTransformationMethod()
                binding?.kpcaOldPwEdittextLayout?.setEndIconContentDescription(viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.ORIGINAL, ChangePasswordEndIconsVisibility.SHOW))
            }
            binding?.kpcaOldPwEdittext?.setSelection(binding?.kpcaOldPwEdittext?.text?.length ?: 0)
            viewModel.oldPasswordError.setValue(errorType)
        }
        // Same toggle as the old-password icon, applied to the new-password field and its error
        // value.
        binding?.kpcaNewPwEdittextLayoutNew?.setEndIconOnClickListener {
            newPasswordEndIconClicked = !newPasswordEndIconClicked
            val errorType = viewModel.newPasswordError.value

            if (newPasswordEndIconClicked) {
                binding?.kpcaNewPwEdittextLayoutNew?.setEndIconContentDescription(viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.NEW, ChangePasswordEndIconsVisibility.HIDE))
                binding?.kpcaNewPwEdittextNew?.transformationMethod = null
            } else {
                binding?.kpcaNewPwEdittextNew?.transformationMethod = PasswordTransformationMethod()
                binding?.kpcaNewPwEdittextLayoutNew?.setEndIconContentDescription(viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.NEW, ChangePasswordEndIconsVisibility.SHOW))
            }
            binding?.kpcaNewPwEdittextNew?.setSelection(binding?.kpcaNewPwEdittextNew?.text?.length ?: 0)
            viewModel.newPasswordError.setValue(errorType)
        }
        // Same toggle again for the retype field and its error value.
        binding?.kpcaNewPwEdittextLayoutRetype?.setEndIconOnClickListener {
            retypePasswordEndIconClicked = !retypePasswordEndIconClicked
            val errorType = viewModel.retypePasswordError.value
            if (retypePasswordEndIconClicked) {
                binding?.kpcaNewPwEdittextLayoutRetype?.setEndIconContentDescription(viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.RETYPE, ChangePasswordEndIconsVisibility.HIDE))
                binding?.kpcaNewPwEdittextRetype?.transformationMethod = null
            } else {
                binding?.kpcaNewPwEdittextRetype?.transformationMethod = PasswordTransformationMethod()
                binding?.kpcaNewPwEdittextLayoutRetype?.setEndIconContentDescription(viewModel.getEndIconContentDescription(requireContext(), ChangePasswordEndIconsType.RETYPE, ChangePasswordEndIconsVisibility.SHOW))
            }

            binding?.kpcaNewPwEdittextRetype?.setSelection(binding?.kpcaNewPwEdittextRetype?.text?.length ?: 0)
            viewModel.retypePasswordError.setValue(errorType)
        }
    }

    private fun setObservers() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with a new view. closePageFlag true finishes the activity.
        viewModel.closePageFlag.observe(viewLifecycleOwner) { bool ->
            if (bool) {
                activity?.finish()
            }
        }
        viewModel.showError.observe(viewLifecycleOwner) { alertText ->
            generateAlertDialog(alertText)?.show()
        }
        // Reads the current value rather than the lambda argument. Non-null shows the error with
        // its message; null hides the container.
        viewModel.oldPasswordError.observe(viewLifecycleOwner) { errorType ->
            viewModel.oldPasswordError.value?.let { showOldPasswordError(it) }
            if (viewModel.oldPasswordError.value == null) {
                hideOldPasswordError()
            }
        }
        viewModel.newPasswordError.observe(viewLifecycleOwner) { errorType ->
            viewModel.newPasswordError.value?.let { showNewPasswordError(it) }
            if (viewModel.newPasswordError.value == null) {
                hideNewPasswordError()
            }
        }

        viewModel.retypePasswordError.observe(viewLifecycleOwner) { errorType ->
            viewModel.retypePasswordError.value?.let { showRetypePasswordError(it) }
            if (viewModel.retypePasswordError.value == null) {
                hideRetypeNewPasswordError()
            }
        }

        // A null value, such as the ones posted by the dismiss callbacks, shows nothing.
        viewModel.tempPasswordError.observe(viewLifecycleOwner) { authError ->
            viewModel.tempPasswordError.value?.let { generateTempAlertDialog(it)?.show() }
        }
    }

    /**
     * Lets the match checks in checkForOldPasswordMatches and checkNewAndRetypePasswordsMatch run
     * on later edits even for fields the user never typed in.
     */
    private fun markAllEntriesAsAttempted() {
        if (!viewModel.originalPasswordAttempted) {
            viewModel.originalPasswordAttempted = true
        }
        if (!viewModel.newPasswordAttempted) {
            viewModel.newPasswordAttempted = true
        }
        if (!viewModel.retypePasswordAttempted) {
            viewModel.retypePasswordAttempted = true
        }
    }

    /**
     * Runs only once the new field has been attempted. If the current error is already
     * MATCHES_OLD_PASSWORD, the fresh check replaces it outright, so a null result clears it.
     * Otherwise the view model keeps whichever of the two errors ranks higher.
     */
    internal fun checkForOldPasswordMatches() {
        val oldPasswordMatchesNewCheck = viewModel.checkOldPasswordAgainstEnteredPasswords()
        if (viewModel.newPasswordAttempted) {
            viewModel.newPasswordError.value = if (viewModel.newPasswordError.value != ChangePasswordErrorType.MATCHES_OLD_PASSWORD) {
                viewModel.getHigherPriorityError(viewModel.newPasswordError.value, oldPasswordMatchesNewCheck)
            } else {
                oldPasswordMatchesNewCheck
            }
        }
    }

    /**
     * Needs both fields attempted and both texts non-blank. A current
     * NEW_PASSWORD_AND_RETYPE_DONT_MATCH is replaced by the fresh comparison, so matching
     * passwords clear it. Any other error is merged by priority.
     */
    internal fun checkNewAndRetypePasswordsMatch() {
        if (viewModel.newPasswordAttempted && viewModel.retypePasswordAttempted) {
            val retypePass = binding?.kpcaNewPwEdittextRetype?.text.toString()
            val newPass = binding?.kpcaNewPwEdittextNew?.text.toString()
            if (retypePass.isNotBlank() && newPass.isNotBlank()) {
                val checkNewPasswordsMatch = viewModel.newPWMatchesRetypePWCheck(newPass, retypePass)
                if (viewModel.retypePasswordError.value != ChangePasswordErrorType.NEW_PASSWORD_AND_RETYPE_DONT_MATCH) {
                    viewModel.retypePasswordError.value = viewModel.getHigherPriorityError(viewModel.retypePasswordError.value, checkNewPasswordsMatch)
                } else {
                    viewModel.retypePasswordError.value = checkNewPasswordsMatch
                }
            }
        }
    }

    /**
     * Validates in screen order, so all three error values are current before Save tests them.
     */
    private fun checkAllEntries() {
        checkOldPasswordFieldErrorMsg()
        checkNewPasswordForError()
        checkRetypePasswordForError()
    }

    /**
     * An empty field gives EMPTY_PASSWORD. Otherwise the field is checked against the
     * requirements, and then the mismatch check may replace that result. A null outcome is hidden
     * by the retypePasswordError observer.
     */
    internal fun checkRetypePasswordForError() {
        val retypePassword = binding?.kpcaNewPwEdittextRetype?.text.toString()

        viewModel.retypePasswordError.value = if (retypePassword.isEmpty()) {
            ChangePasswordErrorType.EMPTY_PASSWORD
        } else {
            viewModel.checkIfPWMeetsRequirements(retypePassword)
        }

        checkNewAndRetypePasswordsMatch()
        viewModel.retypePasswordError.value?.let { showRetypePasswordError(it) }
    }

    /**
     * Stores the field text, even when empty, as the value makePasswordRequest sends. It then
     * applies the same empty-or-requirements rule and the check against the old password.
     */
    internal fun checkNewPasswordForError() {
        val newPassword = binding?.kpcaNewPwEdittextNew?.text.toString()
        viewModel.newPassword = newPassword
        viewModel.newPasswordError.value = if (newPassword.isEmpty()) {
            ChangePasswordErrorType.EMPTY_PASSWORD
        } else {
            viewModel.checkIfPWMeetsRequirements(newPassword)
        }

        checkForOldPasswordMatches()
        viewModel.newPasswordError.value?.let { showNewPasswordError(it) }
    }

    /**
     * The current password is checked only for being blank. Whitespace-only text counts as blank,
     * sets EMPTY_PASSWORD and clears originalPassword. Any other text clears the error.
     */
    internal fun checkOldPasswordFieldErrorMsg() {
        binding?.kpcaOldPwEdittext?.text?.let { text ->
            if (!text.isBlank()) {
                viewModel.oldPasswordError.value = null
            } else {
                viewModel.originalPassword = null
                viewModel.oldPasswordError.value = ChangePasswordErrorType.EMPTY_PASSWORD
            }
        }
    }

    /**
     * Shows the progress bar first. It sends a request only when both stored passwords are
     * non-null and the network is available. Each of accessToken and usernameForTempPassword that
     * is non-null issues its own call. Offline, it posts the no-internet key instead, and that
     * dialog hides the progress bar.
     */
    internal fun makePasswordRequest() {
        ProgressHandler.showProgressBar(requireContext())
        if (viewModel.originalPassword != null && viewModel.newPassword != null) {
            if (networkUtils.isNetworkAvailable()) {
                accessToken?.let { viewModel.changePassword(requireContext(), it, viewModel.originalPassword!!, viewModel.newPassword!!) }
                usernameForTempPassword?.let { viewModel.tempPassword(requireContext(), it, viewModel.originalPassword!!, viewModel.newPassword!!) }
            } else {
                viewModel.showError.postValue("no_internet_connection_available")
            }
        }
    }

    /**
     * The message text is set before setErrorAccessibilityLabel, because that method reads the
     * text back into the container's description.
     */
    internal fun showNewPasswordError(changePasswordErrorType: ChangePasswordErrorType) {
        binding?.kpcaChangePwErrorNewTv?.text = viewModel.setErrorMessage(changePasswordErrorType, requireContext())
        val errorContainer = binding?.kpcaChangePwNewPwErrorContainer
        val editText = binding?.kpcaNewPwEdittextNew

        if (errorContainer != null && editText != null) {
            setErrorAccessibilityLabel(errorContainer, editText)
        }

        binding?.kpcaChangePwNewPwErrorContainer?.visibility = View.VISIBLE
    }

    /**
     * Same sequence for the current-password field: set the text, then the label, then make the
     * container visible.
     */
    internal fun showOldPasswordError(changePasswordErrorType: ChangePasswordErrorType) {
        binding?.kpcaChangePwErrorOldPwTv?.text = viewModel.setErrorMessage(changePasswordErrorType, requireContext())
        val errorContainer = binding?.kpcaChangePwErrorOldPwContainer
        val editText = binding?.kpcaOldPwEdittext

        if (errorContainer != null && editText != null) {
            setErrorAccessibilityLabel(errorContainer, editText)
        }

        binding?.kpcaChangePwErrorOldPwContainer?.visibility = View.VISIBLE
    }

    /**
     * Same sequence for the retype field.
     */
    internal fun showRetypePasswordError(changePasswordErrorType: ChangePasswordErrorType) {
        binding?.kpcaChangePwErrorRetypeTv?.text = viewModel.setErrorMessage(changePasswordErrorType, requireContext())
        val errorContainer = binding?.kpcaChangePwRetypePwErrorContainer
        val editText = binding?.kpcaNewPwEdittextRetype

        if(errorContainer != null && editText != null) {
            setErrorAccessibilityLabel(errorContainer, editText)
        }

        binding?.kpcaChangePwRetypePwErrorContainer?.visibility = View.VISIBLE
    }

    /**
     * Expects child 0 to carry the error title as its content description and child 1 to be the
     * message TextView. The label becomes "title\nmessage", and labelFor ties the container to its
     * edit text.
     */
    internal fun setErrorAccessibilityLabel(errorContainer: LinearLayout, editText: EditText) {
        val errorTitle = errorContainer.getChildAt(0).contentDescription.toString()
        val errorMessage = errorContainer.getChildAt(1) as TextView
        errorContainer.contentDescription = errorTitle + "\n" + errorMessage.text.toString()
        errorContainer.labelFor = editText.id
    }

    /**
     * GONE removes the container from layout, and moveToTopError then skips it as not visible.
     */
    internal fun hideNewPasswordError() {
        binding?.kpcaChangePwNewPwErrorContainer?.visibility = View.GONE
    }

    internal fun hideOldPasswordError() {
        binding?.kpcaChangePwErrorOldPwContainer?.visibility = View.GONE
    }

    internal fun hideRetypeNewPasswordError() {
        binding?.kpcaChangePwRetypePwErrorContainer?.visibility = View.GONE
    }

    companion object {
        /**
         * Milliseconds that the validation dialog waits after dismissal before moving focus when
         * accessibility is on.
         */
        private const val delayForTalkback = 1000L
    }
}
