/*
 * Shows an interrupt screen where the user confirms an email address and a mobile phone number,
 * then hands them to the interrupt-done callback as a JSON array. onCreateView inflates the
 * binding. onViewCreated fetches NetworkUtils and FragmentHelper from the Dagger component before
 * setupToolbar and initializeViews wire the views, because the listeners rely on those lateinit
 * fields. Every text change in either field goes through enableConfirmButton, which enables the
 * confirm button only while both values pass the StringUtils checks. On confirm,
 * updateContactInformation builds a newEmail entry and, when the phone is long enough, a phone
 * entry from getPhoneBody.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.fragment.app.FragmentActivity

import androidx.core.view.ViewCompat
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import java.util.ArrayList
import java.util.regex.Pattern

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentStayInTouchV2Binding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseBooleanDetail
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils
import org.kp.mdk.kpconsumerauth.util.StringUtils

/**
 * Built through newInstance, which sets the AuthInterrupt argument that initializeViews and
 * updateContactInformation read through authInterrupt.
 */
class StayInTouchInterruptFragmentV2(
) : InterruptFragment() {

    private val TAG =
        StayInTouchInterruptFragmentV2::class.java.simpleName

    private val LOG_ERR_MSG = "Unable to format phone number"

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through a safe call
     * and yields null once the view is gone.
     */
    internal var binding: KpcaFragmentStayInTouchV2Binding? = null
    internal lateinit var mNetworkUtil: NetworkUtils

    /**
     * Assigned from the binding in initializeViews; if the binding were null at that point, the
     * first later access throws UninitializedPropertyAccessException.
     */
    internal lateinit var mEmailInput: EditText
    internal lateinit var mPhoneInput: EditText
    internal lateinit var mConfirmButton: Button

    private lateinit var fragmentHelper: FragmentHelper

    /**
     * The callback is tied to viewLifecycleOwner, so it is removed with the view; it is created
     * enabled, so it takes every back press while the view exists and runs the same logic as the
     * toolbar navigation icon.
     */
    private fun handleOnBackPressed(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    fragmentHelper.interruptFragmentOnBackPressedLogic()
                }
            },
        )
    }

    private fun initializeViews() {
        binding?.stayInTouchEmailInput?.also {
            mEmailInput = it
        }

        val user = authInterrupt.user
        user?.email?.let {
            mEmailInput.setText(it)
        }

        // Added after the pre-fill setText, so filling the email does not run this watcher while
        // mPhoneInput is still unassigned.
        mEmailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                enableConfirmButton(mEmailInput.text, mPhoneInput.text)
            }
        })

        ViewCompat.setAccessibilityDelegate(mEmailInput,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    // The cursor is moved to the end of the text each time accessibility node info
                    // is built.
                    mEmailInput.setSelection(mEmailInput.text.length)

                    // A valid email gets the entered prefix, an invalid non-empty one also gets
                    // the not-valid suffix, and an empty field keeps the text that super supplied.
                    if (StringUtils.isEmailValid(mEmailInput.text, requireContext())) {
                        info.setText(
                            getString(R.string.kpca_email_currently_entered) +
                                    info.text,
                        )
                    } else if (!StringUtils.isEmailValid(mEmailInput.text, requireContext()) && !mEmailInput.text.isNullOrEmpty()) {
                        info.setText(
                            getString(R.string.kpca_email_currently_entered) +
                                    info.text +
                                    getString(R.string.kpca_email_not_valid),
                        )
                    }

                    // Hint and content description are cleared on every call, so only the composed
                    // text describes the field.
                    info.unwrap().setHintText("")
                    info.setContentDescription("")
                }
            }
        )

        binding?.stayInTouchPhoneInput?.also {
            mPhoneInput = it
        }
        val user1 = authInterrupt.user
        // The platform formatting watcher is added only when the user has a mobile phone, and
        // before setText so the pre-fill passes through it; the custom watcher below is added
        // later, so it skips the pre-fill but runs with this one on every later edit.
        user1?.mobilePhone?.let {
            val phoneWatcher = PhoneNumberFormattingTextWatcher()
            mPhoneInput.addTextChangedListener(phoneWatcher)
            mPhoneInput.setText(it)
        }

        // Formats the typed digits as XXX-XXX-XXXX while keeping the cursor position
        mPhoneInput.addTextChangedListener(object : TextWatcher {
            // Number of characters after the cursor, used to place the cursor the same distance
            // from the end after reformatting.
            private var cursorComplement = 0
            // True when characters are being removed (count > after), so deletions are never
            // reformatted and the user can backspace over dashes.
            private var backspacingFlag = false
            // setText inside afterTextChanged re-enters this watcher; the flag makes that nested
            // call skip formatting and reset the flag.
            private var editedFlag = false

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                cursorComplement = s.length - mPhoneInput.selectionStart
                backspacingFlag = count > after
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                val string = s.toString()
                // Keeps only the digits, so any dashes already present are rebuilt from scratch.
                val phone = Pattern.compile("[^\\d]").matcher(string).replaceAll("")

                if (!editedFlag) {
                    when {
                        // Example: typing the seventh digit gives digits "5551234", which becomes
                        // "555-123-4"; with the cursor at the end, cursorComplement is 0 and the
                        // selection goes to 9.
                        phone.length >= 6 && !backspacingFlag -> {
                            editedFlag = true
                            val ans = "${phone.substring(0, 3)}-${phone.substring(3, 6)}-${phone.substring(6)}"
                            mPhoneInput.setText(ans)
                            mPhoneInput.setSelection(mPhoneInput.text.length - cursorComplement)
                        }
                        // Three to five digits get one dash: "5551" becomes "555-1", and exactly
                        // three digits give "555-".
                        phone.length >= 3 && !backspacingFlag -> {
                            editedFlag = true
                            val ans = "${phone.substring(0, 3)}-${phone.substring(3)}"
                            mPhoneInput.setText(ans)
                            mPhoneInput.setSelection(mPhoneInput.text.length - cursorComplement)
                        }
                    }
                } else {
                    editedFlag = false
                }
                // Runs for both the outer and the nested call, so the button state always reflects
                // the final text.
                enableConfirmButton(mEmailInput.text, mPhoneInput.text)
            }
        })

        ViewCompat.setAccessibilityDelegate(mPhoneInput,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)

                    // The inner check repeats the outer one; unlike the email field, an empty
                    // phone takes the not-valid branch and gets the suffix.
                    if (StringUtils.isPhoneValid(mPhoneInput.text)) {
                        if (!mPhoneInput.text.isNullOrEmpty() && StringUtils.isPhoneValid(mPhoneInput.text)) {
                            info.setText(
                                getString(R.string.kpca_phone_entered) +
                                        info.text,
                            )
                        }
                    } else {
                        info.setText(
                            getString(R.string.kpca_phone_entered) +
                                    info.text +
                                    getString(R.string.kpca_phone_not_valid),
                        )
                    }

                    info.unwrap().setHintText("")
                    info.setContentDescription("")
                }
            }
        )

        binding?.confirmContactInfoButton?.also { mConfirmButton = it }
        // Needed once here, because the pre-filled text was set without this fragment's watchers
        // calling enableConfirmButton.
        enableConfirmButton(mEmailInput.text, mPhoneInput.text)
        mConfirmButton.setOnClickListener {
            updateContactInformation()
        }
    }

    private fun setupToolbar() {
        binding?.toolbar?.apply {
            title = getString(R.string.kpca_stay_in_touch_toolbar_label)
            // The navigation icon is tinted with SRC_ATOP, and its click runs the same back logic
            // as the system back callback.
            navigationIcon?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(-1, BlendModeCompat.SRC_ATOP))

            setNavigationOnClickListener {
                fragmentHelper.interruptFragmentOnBackPressedLogic()
            }
        }
    }

    /**
     * Needs mConfirmButton assigned, so it must not run before initializeViews.
     */
    internal fun enableConfirmButton(email: CharSequence, phone: CharSequence) {
        mConfirmButton.isEnabled =
            StringUtils.isEmailValid(email, requireContext()) && StringUtils.isPhoneValid(phone)
    }

    /**
     * Builds one phone entry with ten details in a fixed order; extension is always an empty
     * string and deletePhone is the only boolean detail. With the defaults, areaCode "555",
     * exchange "123" and subscriber "4567" give a mobile SMS number, primary "Y", country "1".
     */
    internal fun getPhoneBody(
        type: String = "mobile",
        label: String = "SMS",
        primaryInd: String = "Y",
        countryCode: String = "1",
        areaCode: String,
        exchange: String,
        subscriber: String,
        sourceSystem: String = "KP_EBIZ",
        deletePhone: Boolean = false,
    ): InterruptResponseArray {
        val details = arrayListOf(
            InterruptResponseStringDetail("type", type),
            InterruptResponseStringDetail("label", label),
            InterruptResponseStringDetail("primaryInd", primaryInd),
            InterruptResponseStringDetail("country", countryCode),
            InterruptResponseStringDetail("areaCode", areaCode),
            InterruptResponseStringDetail("exchange", exchange),
            InterruptResponseStringDetail("subscriber", subscriber),
            InterruptResponseStringDetail(
                "sourceSystem",
                sourceSystem
            ),
            InterruptResponseStringDetail("extension", ""),
            InterruptResponseBooleanDetail("deletePhone", deletePhone),
        )

        return InterruptResponseArray("phone", details)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The analytics event is sent on each view creation, and only while the fragment has a
        // context.
        context?.let {
            DaggerWrapper.getComponent(it).getKPAnalytics().trackEventWithDefaults(
                "interrupt",
                linkedMapOf("interrupt" to "Stay in Touch")
            )
        }
        binding = KpcaFragmentStayInTouchV2Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Only text longer than 9 characters is reformatted: "5551234567" becomes "555-123-4567", and
     * an already formatted value is rebuilt unchanged. This setText also passes through the text
     * watchers. A dash-stripped value shorter than 6 makes substring throw, which is caught and
     * logged.
     */
    override fun onResume() {
        super.onResume()
        if ((binding?.stayInTouchPhoneInput?.text?.length ?: 0) > 9) {
            try {
                var phoneInput = binding?.stayInTouchPhoneInput?.text.toString()
                phoneInput = phoneInput.replace("-", "")
                binding?.stayInTouchPhoneInput?.let {
                    it.setText(
                        "${phoneInput.substring(0, 3)}-${phoneInput.substring(3, 6)}-${phoneInput.substring(6)}"
                    )
                }

                // Falls back to an empty string when the binding or text is null, which fails
                // validation and disables the button.
                val email = binding?.stayInTouchEmailInput?.text ?: ""
                val phone = binding?.stayInTouchPhoneInput?.text ?: ""
                enableConfirmButton(email, phone)
            } catch (e: Exception) {
                Log.e(TAG, LOG_ERR_MSG)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups run before setupToolbar and initializeViews, whose listeners use
        // fragmentHelper and mNetworkUtil.
        mNetworkUtil = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        setupToolbar()
        initializeViews()
        activity?.let {
            handleOnBackPressed(it)
        }
    }

    internal fun updateContactInformation() {
        val isNetworkAvailable = mNetworkUtil.isNetworkAvailable()
        if (isNetworkAvailable) {
            // Disabling stops repeat taps while the interrupt is processed, though any later edit
            // re-enables the button through the watchers.
            mConfirmButton.isEnabled = false
            val email = mEmailInput.text.toString()
            val details = ArrayList<InterruptResponseStringDetail>()
            val bodies = ArrayList<InterruptResponseArray>()

            details.add(InterruptResponseStringDetail("emailAddress", email))
            bodies.add(InterruptResponseArray("newEmail", details))

            // The phone entry is added only when the dash-stripped text is longer than 6
            // characters: "555-123-4567" splits into 555, 123 and 4567. Anything shorter sends the
            // email entry alone.
            if (!mPhoneInput.text.isNullOrEmpty()) {
                val phone = mPhoneInput.text.toString().replace("-", "")
                if (phone.length > 6) {
                    val area = phone.substring(0, 3)
                    val exchange = phone.substring(3, 6)
                    val subscriber = phone.substring(6)
                    bodies.add(
                        getPhoneBody(
                            areaCode = area,
                            exchange = exchange,
                            subscriber = subscriber
                        )
                    )
                }
            }
            CoroutineScope(Dispatchers.Main).launch {
                // If no callback is returned, nothing is processed. Gson turns the list of entries
                // into a JSON array.
                getInterruptDoneCallback()?.processInterrupt(
                    authInterrupt, Gson().toJsonTree(bodies).asJsonArray
                )
            }
        } else if (!isNetworkAvailable){
            // The offline branch shows the no-connection dialog and hides the progress bar,
            // leaving the inputs as they are.
            SessionController.showDialog(requireContext().getString(R.string.kpca_error_no_internet_connection), requireContext().getString(R.string.kpca_error_please_check_network))
            ProgressHandler.hideProgressBar()
        }
    }

    companion object {
        /**
         * Sets the AuthInterrupt argument before the fragment is attached.
         */
        fun newInstance(authInterrupt: AuthInterrupt) = StayInTouchInterruptFragmentV2().apply {
            setAuthInterruptArg(authInterrupt)
        }
    }
}
