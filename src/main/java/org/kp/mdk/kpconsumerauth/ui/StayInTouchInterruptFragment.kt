/*
 * Shows a screen that asks the user to confirm the email address on the interrupt's user or to
 * change it. onCreateView logs an analytics event and inflates the binding. onViewCreated gets
 * helpers from the DaggerWrapper component, fills in the bolded email text, and wires up the
 * toolbar, back handling and both buttons. Confirm sends the current email to the interrupt-done
 * callback and pops this screen. Change-email stacks UpdateEmailInterruptFragment on top. The
 * binding exists only between onCreateView and onDestroyView.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentStayInTouchBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class StayInTouchInterruptFragment : InterruptFragment() {

    /**
     * Lateinit, and set from the binding in onViewCreated, so the click listeners and
     * updateEmailAddress depend on that assignment having run.
     */
    internal lateinit var mConfirmButton: Button

    internal lateinit var mChangeEmailButton: Button

    private lateinit var fragmentHelper: FragmentHelper

    internal var binding: KpcaFragmentStayInTouchBinding? = null

    internal var networkUtils: NetworkUtils? = null

    /**
     * Returns empty extras, so default view-model factories get none of this fragment's arguments
     * or saved-state entries.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        context?.let {
            val kpAnalytics = DaggerWrapper.getComponent(it).getKPAnalytics()
            val attributes = linkedMapOf("interrupt" to "Stay in Touch")
            kpAnalytics.trackEventWithDefaults("interrupt", attributes)
        }
        binding = KpcaFragmentStayInTouchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view tree, and later binding?. calls then do
        // nothing.
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()

        val user = authInterrupt.user
        binding?.stayInTouchTextview?.let { textView ->
            val updateEmailText = Html.fromHtml(
                getString(R.string.kpca_confirm_email, "<b>" + user?.email + "</b>"),
                Html.FROM_HTML_MODE_LEGACY
            )

            textView.text = updateEmailText
        }

        setupToolbar()
        activity?.let { handleOnBackPressed(it) }
        binding?.confirmEmailButton?.let {
            mConfirmButton = it
        }
        binding?.stayInTouchChangeEmailButton?.let {
            mChangeEmailButton = it
        }
        // The submit happens only with network available. Change-email clicks are then turned off
        // so that route can't open after confirming, and the back stack is popped. With no
        // network, a dialog is shown and nothing is sent.
        mConfirmButton.setOnClickListener {
            if (networkUtils?.isNetworkAvailable() == true) {
                updateEmailAddress()
                mChangeEmailButton.isClickable = false
                mChangeEmailButton.isLongClickable = false
                activity?.supportFragmentManager?.popBackStack()
            } else {
                networkUtils?.showNoNetworkDialog(activity)
            }
        }
        mChangeEmailButton.setOnClickListener {
            val updateEmailInterruptFragment = UpdateEmailInterruptFragment.newInstance(
                authInterrupt
            )
            // add rather than replace keeps this fragment underneath, and addToBackStack(null)
            // lets Back return to it.
            with(requireActivity().supportFragmentManager.beginTransaction()) {
                this.add(R.id.fragment_container, updateEmailInterruptFragment)
                this.addToBackStack(null)
                this.commit()
            }
        }
    }

    private fun handleOnBackPressed(activity: FragmentActivity) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view. Created enabled,
        // so it takes every back press while this view exists.
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    fragmentHelper.interruptFragmentOnBackPressedLogic()
                }
            }
        )
    }

    private fun setupToolbar() {
        binding?.toolbar?.let {
            it.title = getString(R.string.kpca_stay_in_touch_verify_email_toolbar_label)
            // Tint the navigation icon white
            it.navigationIcon?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP))
            // The toolbar's navigation icon uses the same exit logic as the system Back button.
            it.setNavigationOnClickListener {
                fragmentHelper.interruptFragmentOnBackPressedLogic()
            }
        }
    }

    fun updateEmailAddress() {
        // Disabled first so a second tap can't queue another submission.
        mConfirmButton.setEnabled(false)
        val userAttrs = arrayListOf<InterruptResponseArray>()
        // A null user or email is sent as an empty string, not skipped.
        val emailAddress = authInterrupt.user?.email ?: ""
        val newEmailInfoList = arrayListOf<InterruptResponseStringDetail>().apply {
            add(InterruptResponseStringDetail("emailAddress", emailAddress))
        }

        // Gson turns this one-element list into a JSON array holding a single "newEmail" entry,
        // which wraps one "emailAddress" detail.
        userAttrs.add(InterruptResponseArray("newEmail", newEmailInfoList))
        // Launched in a new scope on the main dispatcher, so the call isn't cancelled when this
        // fragment goes away. If no callback is returned, nothing is sent.
        CoroutineScope(Dispatchers.Main).launch {
            getInterruptDoneCallback()?.processInterrupt(
                authInterrupt,
                Gson().toJsonTree(userAttrs).asJsonArray
            )
        }
    }

    companion object {
        /**
         * Stores the interrupt through setAuthInterruptArg so authInterrupt can be read once the
         * view is created.
         */
        fun newInstance(authInterrupt: AuthInterrupt): StayInTouchInterruptFragment {
            val fragment = StayInTouchInterruptFragment()
            fragment.setAuthInterruptArg(authInterrupt)
            return fragment
        }
    }


}
