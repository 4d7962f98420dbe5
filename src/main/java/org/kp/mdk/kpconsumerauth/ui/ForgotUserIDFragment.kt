/*
 * Collects last name, date of birth, region and medical record number, checks them locally, asks
 * ForgotUserIDViewModel for the user ID, and shows a success or failure dialog based on the
 * result. newInstance stores the environment and client info in the arguments, onCreateView reads
 * them back and inflates the layout, and onViewCreated gets dependencies from DaggerWrapper and
 * then wires observers, fields, buttons and dialogs. The view model is scoped to the activity and
 * holds the error visibilities, dialog flags, birth date, result and callback. The fragment writes
 * those values and renders them only through its observers, so the state outlives the view and is
 * cleared with resetViewValues when the user leaves. onStart then installs one of two Enter-key
 * schemes, depending on whether accessibility is on.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotUsernameFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.extension.hideKeyboard
import org.kp.mdk.kpconsumerauth.model.AlertDialogButtonOptions
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.ForgotUserIdResponse
import org.kp.mdk.kpconsumerauth.model.Result
import org.kp.mdk.kpconsumerauth.model.UserRegions
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactory
import org.kp.mdk.kpconsumerauth.ui.widget.KpCustomDialogFactoryConfiguration
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.log.KaiserDeviceLog

import analytics.KPAnalyticsError

/**
 * Must be created through newInstance: environment and clientInfo are lateinit and are only
 * assigned from the arguments, so without them onViewCreated throws
 * UninitializedPropertyAccessException when it hands them to the view model.
 */
class ForgotUserIDFragment : Fragment() {
    /**
     * Used both as the log tag and as the fragment tag for the fix-errors dialog.
     */
    private val TAG = "ForgotUserID"

    /**
     * Assigned only in onCreateView from the arguments bundle and then passed straight to the view
     * model.
     */
    private lateinit var environment: EnvironmentConfig
    private lateinit var clientInfo: ClientInfo
    /**
     * Set in onCreateView and nulled in onDestroy; the views are copied into the lateinit fields
     * below, so later code does not go through the binding.
     */
    internal var binding: KpcaForgotUsernameFragmentBinding? = null

    internal lateinit var sessionController: SessionController

    internal lateinit var networkUtils: NetworkUtils

    internal var deviceLog: KaiserDeviceLog? = null

    private lateinit var fragmentHelper: FragmentHelper

    internal lateinit var mContext: Context

    private lateinit var contextThemeWrapper: ContextThemeWrapper

    /**
     * Today's calendar fields, captured in setupDialogs just before the region dialog is built.
     */
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0

    /**
     * Display names from R.array.kpca_regions, loaded in createRegionDialog; tryGetForgottenUserId
     * passes them with the typed name to userRegions to get the region code.
     */
    private var regions: Array<String>? = null
    /**
     * Created only in createRegionDialog; tryGetForgottenUserId returns early while it is still
     * null.
     */
    internal var userRegions: UserRegions? = null

    // Dialogs
    lateinit var successAlertDialog: AlertDialog
    /**
     * successAlertDialog and failureAlertDialog are rebuilt for each result, fixErrorsAlertDialog
     * for each failed validation, and regionDialog is built once in setupDialogs and reused.
     */
    lateinit var failureAlertDialog: AlertDialog
    lateinit var fixErrorsAlertDialog: AlertDialogFragment
    lateinit var regionDialog: AlertDialog

    // View model for the forgot user ID use case
    internal lateinit var viewModel: ForgotUserIDViewModel

    /**
     * Assigned from the binding in the setup*EditText methods, which must run before any listener
     * or observer touches them.
     */
    lateinit var lastNameEditText: EditText
    lateinit var dateOfBirthEditText: EditText
    lateinit var regionEditText: EditText
    lateinit var medicalRecordNumberEditText: EditText

    lateinit var retrieveUserIDButton: Button

    /**
     * Each container holds an icon at child 0 and a message TextView at child 1, which
     * setErrorAccessibilityLabel reads by index.
     */
    lateinit var lastNameErrorContainer: LinearLayout
    lateinit var dobErrorContainer: LinearLayout
    lateinit var regionErrorContainer: LinearLayout
    lateinit var mrnErrorContainer: LinearLayout


    lateinit var lastNameErrorText: TextView
    private lateinit var dobErrorText: TextView
    private lateinit var regionErrorText: TextView
    private lateinit var mrnErrorText: TextView
    /**
     * Can be set before the view exists; setObservables then copies it into the view model.
     */
    internal var callback: OnUserIDFoundListener? = null

    /**
     * @suppress
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // API 33+ uses the typed getSerializable overload and older versions use a safe cast; if
        // the key is missing or has the wrong type, the field stays uninitialized.
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(environmentKey, EnvironmentConfig::class.java)
            } else {
                (bundle.getSerializable(environmentKey)) as? EnvironmentConfig
            }?.let {
                environment = it
            }
        }
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(clientInfoKey, ClientInfo::class.java)
            } else {
                (bundle.getSerializable(clientInfoKey)) as? ClientInfo
            }?.let {
                clientInfo = it
            }
        }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        binding = KpcaForgotUsernameFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        deviceLog?.d(TAG, "Forgot User ID Destroyed")
        binding = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. With accessibility on, Enter on the text fields validates and moves
        // focus to the error; otherwise only the lighter keyboard scheme is set.
        if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            // Lets the focus chain end on the button in touch mode, which
            // setErrorFocusingForAccessibility relies on for the MRN field.
            retrieveUserIDButton.isFocusableInTouchMode = true
            setErrorFocusingForAccessibility()
        } else
            setKeyboardNavigationWhenAccessibilityOff()
        deviceLog?.d(TAG, "Forgot User ID Started")
    }

    /**
     * @suppress
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // mContext is only assigned when a context is attached.
        context?.let { mContext = it }
        // Each dependency comes from the DaggerWrapper component built for this context.
        sessionController = DaggerWrapper.getComponent(requireContext()).getSessionController()
        networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()
        deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        // Theme wrapper used for the success dialog.
        contextThemeWrapper = ContextThemeWrapper(activity, R.style.kpca_ResultDialog)
        // Uses the activity as owner, so the same instance is shared across recreations of this
        // fragment's view, and its state must be reset explicitly.
        viewModel =
                ViewModelProvider(requireActivity())[ForgotUserIDViewModel::class.java]
        // The config must be in place before any request is made through the view model.
        viewModel.environmentConfig = environment
        viewModel.clientInfo = clientInfo
        // setObservables can run before the views are assigned, because LiveData delivers only
        // once the view lifecycle reaches STARTED, after this method returns. setupDialogs must
        // follow setupTextFields because createRegionDialog reads regionEditText.
        setBackNavigation()
        setObservables()
        setupTextFields()
        setupButtons()
        setupDialogs()
    }

    internal fun setObservables() {
        // A null result is ignored by updateViews; a stored result is delivered again to a new
        // view's observer.
        viewModel.getForgotUserIdResult().observe(viewLifecycleOwner) { result: Result<ForgotUserIdResponse, AuthError>? ->
            updateViews(
                result
            )
        }
        // Pushes a listener that was set before the view existed; later calls go through
        // setOnUserIDFoundListener.
        callback?.let { viewModel.callbackLiveData.value = it }
        // The region field's focus listener sets this flag to true. It is set back to false when
        // an item is picked or a key closes the dialog, so a true value still stored when the view
        // is recreated reopens the dialog.
        viewModel.showRegionDialogLiveData.observe(viewLifecycleOwner) { show ->
            if (show)
                showRegionDialog()
        }
        viewModel.showDobDialogLiveData.observe(viewLifecycleOwner) { show ->
            if (show)
                showDobDialog()
        }
        // The field only mirrors this value; tryGetForgottenUserId reads the date from the
        // LiveData, not from the EditText.
        viewModel.birthDateLiveData.observe(viewLifecycleOwner) { date ->
            date?.let { dateOfBirthEditText.setText(it) }
        }
        // The check*ForError methods write these values instead of touching the views, so
        // visibilities are restored when the view is recreated.
        viewModel.lastNameErrorVisibilityLiveData.observe(viewLifecycleOwner) { visibility ->
            lastNameErrorContainer.visibility = visibility
        }
        viewModel.dobErrorVisibilityLiveData.observe(viewLifecycleOwner) { visibility ->
            dobErrorContainer.visibility = visibility
        }
        viewModel.regionErrorVisibilityLiveData.observe(viewLifecycleOwner) { visibility ->
            regionErrorContainer.visibility = visibility
        }
        viewModel.mrnErrorVisibilityLiveData.observe(viewLifecycleOwner) { visibility ->
            mrnErrorContainer.visibility = visibility
        }
    }

    private fun setBackNavigation() {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; values are reset
        // after popping because the activity-scoped view model outlives this fragment.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().supportFragmentManager.popBackStack()
                    viewModel.resetViewValues()
                }
            })
    }

    // Setup views for the buttons
    private fun setupButtons() {
        // The toolbar's navigation button hides the keyboard, leaves through fragmentHelper and
        // resets the shared values, like the back callback.
        binding?.forgotUserIdAppbar?.setNavigationOnClickListener {
            hideKeyboard()
            fragmentHelper.fragmentOnBackPressedLogic()
            viewModel.resetViewValues()
        }

        binding?.retrieveUserIdButton?.let { retrieveUserIDButton = it }

        // The spinner is shown first on every click. It is hidden at once when the network is
        // unavailable, by createFixErrorsAlertDialog when a field is empty, or by updateViews when
        // a result arrives. The analytics event is sent on every click, whichever path runs.
        retrieveUserIDButton.setOnClickListener {

            // Display progress spinner
            hideKeyboard()
            ProgressHandler.showProgressBar(requireContext())

            if (checkAllFields()) {
                if (!networkUtils.isNetworkAvailable()) {
                    ProgressHandler.hideProgressBar()
                    networkUtils.showNoNetworkDialog(requireContext())
                } else {
                    // clear focus on EditText's
                    lastNameEditText.clearFocus()
                    medicalRecordNumberEditText.clearFocus()
                    // Clearing focus above fires the focus-lost checks of the last name and MRN
                    // fields before the request starts.
                    tryGetForgottenUserId()
                }
            } else {
                // Runs all four checks so that every empty field is marked, not just the first
                // one.
                checkAllErrors()
                createFixErrorsAlertDialog()
                // The fix-errors dialog is shown only while an activity is attached.
                activity?.supportFragmentManager?.let {
                    fixErrorsAlertDialog.show(
                        it,
                        TAG
                    )
                }
            }

            // Analytics
            context?.let {
                DaggerWrapper.getComponent(it).getKPAnalytics().trackEventWithDefaults("Look up User ID")
            }
        }
    }

    /**
     * Builds the list dialog from the region names, with no buttons: tapping an item runs
     * positiveListener, and the current field value, if any, is preselected and scrolled to.
     */
    private fun createRegionDialog(): AlertDialog {

        val configuration = KpCustomDialogFactoryConfiguration()

        configuration.context = context
        userRegions = UserRegions()
        regions = resources.getStringArray(R.array.kpca_regions)
        configuration.content = userRegions?.getRegionNames(regions)

        configuration.title =
            resources.getString(R.string.kpca_forgot_user_id_select_a_region)
        // With no buttons and finishWhenSelectionMade set, a tap on a list item is what triggers
        // positiveListener.
        configuration.numberOfButtons = 0
        configuration.finishWhenSelectionMade = true
        // Setting the flag to false stops the observer from reopening the dialog. Writing the name
        // into the field fires its text watcher, which clears the region error.
        configuration.positiveListener =
            DialogInterface.OnClickListener { di, which ->
                configuration.dismissDialog()

                //Close the dialog and reset the MutableLiveData value to false
                viewModel.showRegionDialogLiveData.value = false

                regionEditText.setText(configuration.selectedItem as String)
                hideKeyboard()
                // get rid of cursor
                regionEditText.clearFocus()
            }

        configuration.dialogType = KpCustomDialogFactoryConfiguration.DialogType.List

        // Pre-selects the item that is currently selected
        val regionEditTextValue = regionEditText.text
        // Preselection only happens for a non-blank value; blank text leaves loadedValue unset and
        // nothing is scrolled.
        if (regionEditTextValue != null && !regionEditTextValue.isBlank()) {
            configuration.loadedValue = regionEditText.text.toString()
        }

        // The factory's return value is cast directly to AlertDialog.
        val builder = KpCustomDialogFactory.createDialog(configuration) as AlertDialog

        // Not cancelable, so only an item tap or the key listener set in displayRegionDialog
        // closes it.
        builder.setCancelable(false)
        builder.listView.isScrollbarFadingEnabled = false
        // perform scroll to selected value
        if (configuration.loadedValue != null) {
            // Finds the preselected position: for content [A, B, C] and loadedValue "B", index
            // becomes 1. If nothing matches, index stays 0 and the list shows from the top.
            var index = 0
            val contentList = configuration.content?.toArray()
            contentList?.forEach { item ->
                if (item == configuration.loadedValue) {
                    index = contentList.indexOf(item)
                }
            }
            // contentView is cast to ListView and scrolled to the index found above.
            configuration.contentView?.let {
                (it as ListView).setSelection(index)
            }
        }

        return builder
    }

    private fun showRegionDialog() {
        // Avoids calling show again when the dialog is already on screen, for example when the
        // observer fires a second time.
        if (!regionDialog.isShowing) {
            displayRegionDialog()
        }
    }

    private fun displayRegionDialog() {
        if (!regionDialog.isShowing) {
            regionEditText.clearFocus()
            hideKeyboard()
            regionDialog.show()
        }

        // Set on every call and replaces the previous listener. Any key event closes the dialog,
        // clears the flag and checks the region; returning false lets the event continue.
        regionDialog.setOnKeyListener { _, _, _ ->
            regionEditText.clearFocus()
            regionDialog.dismiss()
            viewModel.showRegionDialogLiveData.value = false
            checkRegionForError()
            false
        }
    }

    private fun showDobDialog() {
        // Clearing focus means a later tap focuses the field again, which is what fires the
        // listener that opens the picker.
        dateOfBirthEditText.clearFocus()
        hideKeyboard()
        // A new picker fragment with no tag is shown on the activity's fragment manager each time.
        val newFragment = DatePickerDialogFragment.newInstance()
        newFragment.show(requireActivity().supportFragmentManager, null)
    }

    // Sets up the text fields and their listeners
    private fun setupTextFields() {
        setupLastNameEditText()
        setupDateOfBirthEditText()
        setupRegionEditText()
        setupMRNEditText()
    }

    // Setup dialogs to be used by the observable
    private fun setupDialogs() {

        // Stores today's date and creates the region dialog
        val c = Calendar.getInstance()
        // Called once from onViewCreated, after setupTextFields, so the region dialog can read the
        // field.
        year = c.get(Calendar.YEAR)
        month = c.get(Calendar.MONTH)
        day = c.get(Calendar.DAY_OF_MONTH)
        regionDialog = createRegionDialog()
    }

    /**
     * Before onViewCreated the view model is not initialized, so the listener is only stored and
     * setObservables pushes it later; after that it goes straight into the view model.
     */
    fun setOnUserIDFoundListener(callback: OnUserIDFoundListener) {
        this.callback = callback
        if (::viewModel.isInitialized) {
            viewModel.callbackLiveData.value = callback
        }
    }

    // Interprets view state to save network call
    internal fun checkAllFields(): Boolean {
        // Only checks for empty text, so a field holding only spaces counts as filled.
        return (!lastNameEditText.text.isNullOrEmpty()
                && !dateOfBirthEditText.text.isNullOrEmpty()
                && !regionEditText.text.isNullOrEmpty()
                && !medicalRecordNumberEditText.text.isNullOrEmpty())
    }

    internal fun createFixErrorsAlertDialog() {
        ProgressHandler.hideProgressBar()
        // Hides the spinner first because the click handler showed it before validation failed.
        fixErrorsAlertDialog = AlertDialogFragment.newInstance(
            requireContext().getString(R.string.kpca_error_invalid_entry),
            requireContext().getString(R.string.kpca_error_exists_msg), null,
            AlertDialogButtonOptions.KEEP_FRAGMENT_DISMISS
        )
    }

    // Updates the views with the forgot user ID result
    internal fun updateViews(result: Result<ForgotUserIdResponse, AuthError>?) {
        // Null results do nothing. A success whose userid is null hides the spinner but shows no
        // dialog.
        result?.let {

            // Hide progress spinner
            ProgressHandler.hideProgressBar()

            // map handles the success value and mapFailure the AuthError; each branch builds and
            // shows its own non-cancelable dialog.
            it.map { response ->
                response.userid?.let { userID ->
                    val builder: AlertDialog.Builder = AlertDialog.Builder(contextThemeWrapper)

                    // Sets the title message in the alert dialog
                    builder.setTitle(R.string.kpca_dialog_user_id_retrieved_title)
                    // Sets the body message in the alert dialog
                    builder.setMessage(R.string.kpca_dialog_user_id_retrieved_body)

                    // Makes the alert dialog not dismissable when clicking off of
                    builder.setCancelable(false)

                    // Sets the positive button
                    builder.setPositiveButton(
                        R.string.kpca_sign_in
                    ) { _, _ ->

                        // Sends the success callback to the caller
                        (viewModel.callbackLiveData.value as OnUserIDFoundListener?)?.onUserFound(
                            userID
                        )
                        // After the listener gets the ID, it is also stored as the username
                        // autofill hint, then the user leaves and the shared values and result are
                        // reset.
                        sessionController.autoFillUsernameHint = userID
                        fragmentHelper.fragmentOnBackPressedLogic()
                        viewModel.resetViewValues()
                        viewModel.resetResult()
                    }

                    successAlertDialog = builder.create()
                    successAlertDialog.show()

                }
            }.mapFailure { error ->
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(
                        ContextThemeWrapper(
                            context,
                            R.style.kpca_ResultDialog
                        )
                    )
                // Sets the title message in the alert dialog
                builder.setTitle(error.title)
                // Sets the body message in the alert dialog
                builder.setMessage(error.description)

                // Makes the alert dialog not dismissable when clicking off of
                builder.setCancelable(false)

                // Sets the dismiss button
                builder.setNegativeButton(
                    context?.getString(R.string.kpca_dismiss_button)
                ) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.resetResult()
                }
                // Only ACCOUNT_LOCKED gets extra buttons; every other code keeps just the negative
                // dismiss button set above.
                when (BusinessErrorCode.getEnum(error.code)) {
                    BusinessErrorCode.ACCOUNT_LOCKED -> {
                        // For a locked account, the call button goes in the positive slot and a
                        // second dismiss button in the neutral slot, next to the negative one.
                        AuthErrorDialog.addCallButton(
                            builder,
                            requireContext(),
                            AuthErrorDialog.ButtonPosition.POSITIVE,
                            false
                        )

                        builder.setNeutralButton(
                            context?.getString(R.string.kpca_dismiss_button)
                        ) { dialog, _ ->
                            dialog.dismiss()
                            viewModel.resetResult()
                        }
                    }
                    else -> {}
                }
                failureAlertDialog = builder.create()
                failureAlertDialog.show()
                // Every failure is also reported to analytics with its code, title and
                // description.
                DaggerWrapper.getComponent(requireContext()).getKPAnalytics().reportError(
                    KPAnalyticsError(
                        error.code, error.title,
                        error.description
                    )
                )
            }
        }
    }

    //try to get the forgotten user ID
    private fun tryGetForgottenUserId() {

        var formattedDate: String? = null
        try {
            // Parsing and then formatting with the same pattern normalizes the date: "1/5/1990"
            // becomes "01/05/1990". SimpleDateFormat is lenient by default, so "13/01/1990"
            // becomes "01/01/1991".
            val birthDate =
                SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).parse(viewModel.birthDateLiveData.value)
            formattedDate = SimpleDateFormat(
                "MM/dd/yyyy",
                Locale.getDefault()
            ).format(birthDate)
        } catch (parseException: ParseException) {
            // After a parse failure formattedDate stays null and no request is made below.
            deviceLog?.d(TAG, "Failed to parse date.")
        }

        // Gets the medical record number to be passed into Forgot UserID API
        val medicalRecordNumber = medicalRecordNumberEditText.text.toString()

        // return if regions is not initialized
        if (userRegions == null) {
            // userRegions is created with the region dialog, so no request is made until
            // setupDialogs has run.
            return
        }

        // selectedRegion field does not need to be marked as @Nullable as this IF is guarding against bad values
        var selectedRegion = ""
        // Maps the displayed name back to a region code; if regions is null or empty, an empty
        // code is sent.
        if (regions?.isNotEmpty() == true) {
            selectedRegion = userRegions!!.getSelectedRegionCode(
                regions!!, regionEditText.text.toString()
            )
        }

        // Gets the last name to be passed into Forgot UserID API
        val lastName = lastNameEditText.text.toString()

        // Calls view model forgotUserID with the specifies arguments above
        formattedDate?.let {
            // The request is made only when the date parsed.
            viewModel.getForgottenUserId(it, medicalRecordNumber, selectedRegion, lastName)
        }
    }

    // Check all errors and sets errors for the appropriate fields
    private fun checkAllErrors() {

        // Checks last name field
        checkLastNameForError()

        // Checks date of birth field
        checkDobForError()

        // Checks region field
        checkRegionForError()
        // Checks medical record number field
        checkMrnForError()
    }

    // Checks last name field error
    internal fun checkLastNameForError() {
        // Shows the error and sets its spoken label when the field is empty, otherwise hides it;
        // the observer applies the visibility to the container.
        if (lastNameEditText.text.isNullOrEmpty()) {
            viewModel.lastNameErrorVisibilityLiveData.value = View.VISIBLE
            setErrorAccessibilityLabel(
                lastNameErrorContainer,
                lastNameEditText
            )
        } else viewModel.lastNameErrorVisibilityLiveData.value = View.GONE
    }

    // Checks DOB field error
    internal fun checkDobForError() {
        // Same rule as the last name check, applied to the date field that the picker fills.
        if (dateOfBirthEditText.text.isNullOrEmpty()) {
            viewModel.dobErrorVisibilityLiveData.value = View.VISIBLE
            setErrorAccessibilityLabel(
                dobErrorContainer,
                dateOfBirthEditText
            )
        } else viewModel.dobErrorVisibilityLiveData.value = View.GONE
    }

    // Checks region field error
    internal fun checkRegionForError() {
        // Same rule, also called when a key closes the region dialog.
        if (regionEditText.text.isNullOrEmpty()) {
            viewModel.regionErrorVisibilityLiveData.value = View.VISIBLE
            setErrorAccessibilityLabel(
                regionErrorContainer,
                regionEditText
            )
        } else viewModel.regionErrorVisibilityLiveData.value = View.GONE
    }

    // Checks MRN field error
    internal fun checkMrnForError() {
        // Same rule, also called from both Enter-key handlers of the MRN field.
        if (medicalRecordNumberEditText.text.isNullOrEmpty()) {
            viewModel.mrnErrorVisibilityLiveData.value = View.VISIBLE
            setErrorAccessibilityLabel(
                mrnErrorContainer,
                medicalRecordNumberEditText
            )
        } else viewModel.mrnErrorVisibilityLiveData.value = View.GONE
    }

    /**
     * Joins the icon's description and the message with a newline, for example "Error" and "Enter
     * your last name" become "Error\nEnter your last name", and marks the container as the label
     * of its field.
     */
    internal fun setErrorAccessibilityLabel(errorContainer: LinearLayout, editText: EditText) {
        val errorIcon = errorContainer.getChildAt(0).contentDescription.toString()
        val description = errorContainer.getChildAt(1) as TextView
        errorContainer.contentDescription = errorIcon + "\n" + description.text.toString()
        errorContainer.labelFor = editText.id
    }

    /**
     * The error is checked when focus leaves the field. While the user types, it is rechecked only
     * for non-empty text, so typing hides the error but deleting everything does not show it until
     * focus leaves.
     */
    private fun setupLastNameEditText() {

        binding?.kpcaForgotUserIdLastNameEdittext?.let { lastNameEditText = it }
        binding?.kpcaForgotUserIdErrorLastNameContainer?.let { lastNameErrorContainer = it }
        binding?.kpcaForgotUserIdErrorLastNameText?.let { lastNameErrorText = it }

        lastNameEditText.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    checkLastNameForError()
                }
            }

        lastNameEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Here lastNameEditText is the changed text s, not the field.
                s?.let { lastNameEditText ->
                    if (lastNameEditText.isNotEmpty()) {
                        checkLastNameForError()
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setupDateOfBirthEditText() {


        // Focus opens the date picker. Text arrives through the birthDateLiveData observer, and
        // the watcher hides the error once a date is written.
        binding?.kpcaForgotUserIdDobEdittext?.let { dateOfBirthEditText = it }
        binding?.kpcaForgotUserIdErrorDobContainer?.let { dobErrorContainer = it }
        binding?.kpcaForgotUserIdErrorDobText?.let { dobErrorText = it }
        // Shows the calendar when user clicks on the EditText
        dateOfBirthEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus) {
                    showDobDialog()
                }
            }

        dateOfBirthEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                s?.let {
                    if (it.isNotEmpty()) checkDobForError()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Focus only sets the view model flag; the showRegionDialogLiveData observer opens the dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupRegionEditText() {

        binding?.kpcaForgotUserIdRegionEdittext?.let { regionEditText = it }
        binding?.kpcaForgotUserIdErrorRegionContainer?.let { regionErrorContainer = it }
        binding?.kpcaForgotUserIdErrorRegionText?.let { regionErrorText = it }

        regionEditText.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus: Boolean ->
                if (hasFocus)
                    viewModel.showRegionDialogLiveData.value = true
            }

        regionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                s?.let {
                    // A region written by the dialog listener is non-empty, so this always hides
                    // the region error.
                    if (it.isNotEmpty()) checkRegionForError()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Same focus-lost and typing checks as the last name field, plus an accessibility delegate.
     */
    private fun setupMRNEditText() {

        binding?.kpcaForgotUserIdMrnEdittext?.let { medicalRecordNumberEditText = it }
        binding?.kpcaForgotUserIdErrorMrnContainer?.let { mrnErrorContainer = it }
        binding?.kpcaForgotUserIdErrorMrnText?.let { mrnErrorText = it }

        medicalRecordNumberEditText.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus: Boolean ->
                if (!hasFocus) {
                    checkMrnForError()
                }
            }

        medicalRecordNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                s?.let {
                    if (it.isNotEmpty()) checkMrnForError()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Replaces the field's spoken description with a fixed string resource whenever its node
        // info is built.
        medicalRecordNumberEditText.accessibilityDelegate = object :
            View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.contentDescription = resources.getString(
                    R.string.kpca_forgot_user_id_text_edit_medical_record_number_accessibility
                )
            }
        }
    }

    /**
     * Focuses the first field with a visible error, in the order last name, date of birth, region,
     * MRN; does nothing when no error is visible.
     */
    internal fun moveToTopError() {
        when {
            lastNameErrorContainer.visibility == View.VISIBLE -> lastNameEditText.requestFocus()

            dobErrorContainer.visibility == View.VISIBLE -> dateOfBirthEditText.requestFocus()

            regionErrorContainer.visibility == View.VISIBLE -> regionEditText.requestFocus()

            mrnErrorContainer.visibility == View.VISIBLE -> medicalRecordNumberEditText.requestFocus()
        }
    }

    /**
     * Enter on key down runs the field check. On key up, focus goes to the error container if the
     * error is showing and the keyboard is hidden; otherwise focus moves on to the next target.
     * Every Enter event is consumed; other keys pass through.
     */
    internal fun setErrorFocusingForAccessibility() {

        lastNameEditText.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    when {
                        event.action == KeyEvent.ACTION_DOWN -> {

                            checkLastNameForError()
                        }
                        lastNameErrorContainer.visibility == View.VISIBLE -> {
                            lastNameErrorContainer.requestFocus()
                            hideKeyboard()
                        }
                        else -> dateOfBirthEditText.requestFocus()
                    }
                    true
                }
                else -> {
                    false
                }
            }
        }

        // Same scheme for the MRN field, but the next target is the retrieve button.
        medicalRecordNumberEditText.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_ENTER -> {
                    when {
                        event.action == KeyEvent.ACTION_DOWN -> {
                            checkMrnForError()
                        }
                        mrnErrorContainer.visibility == View.VISIBLE -> {
                            mrnErrorContainer.requestFocus()
                            hideKeyboard()
                        }
                        else -> retrieveUserIDButton.requestFocus()
                    }
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Without accessibility, the last name field gets a Next IME action. Enter released on the MRN
     * field checks it and hides the keyboard, and the event is consumed.
     */
    internal fun setKeyboardNavigationWhenAccessibilityOff() {
        lastNameEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
        medicalRecordNumberEditText.setOnKeyListener { _, keyCode, event ->
            when {
                keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP -> {
                    this.checkMrnForError()
                    hideKeyboard()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    companion object {

        private const val delayForTalkback = 1500L
        /**
         * Keys shared by newInstance and onCreateView; they must match for the arguments to be
         * found.
         */
        private const val environmentKey = "environment"
        private const val clientInfoKey = "clientInfoKey"

        /**
         * Puts the environment and a copy of the client info into the arguments bundle that
         * onCreateView reads.
         */
        @JvmStatic
        fun newInstance(environment: EnvironmentConfig, clientInfo: ClientInfo) =
            ForgotUserIDFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(environmentKey, environment)
                    // Only a copy with customURLHandler set to null goes into the arguments bundle,
                    // so the handler is never saved with the fragment's state.
                    putSerializable(clientInfoKey, clientInfo.copy(customURLHandler = null))
                }
            }

    }
}
