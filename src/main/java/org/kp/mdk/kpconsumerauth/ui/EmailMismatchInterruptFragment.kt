/*
 * Shows the interrupt user's two stored email addresses in a list, lets the user pick one or open
 * a screen to enter a new address, and sends the pick back through the interrupt-done callback.
 * onCreateView logs an analytics event and inflates the binding. onViewCreated pulls NetworkUtils
 * and FragmentHelper from the DI component, then wires the toolbar, the back handling, the
 * new-email button and the list adapter. A list click checks the network first, then
 * onEmailAddressClicked turns the address into a JSON array. The binding is shared state that is
 * cleared in onDestroy, so every view access uses safe calls.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentEmailMismatchBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

/**
 * Create instances through newInstance so that authInterrupt, which is read in onViewCreated and
 * in the click handlers, is supplied.
 */
internal class EmailMismatchInterruptFragment : InterruptFragment() {
    /**
     * Set in onCreateView and cleared in onDestroy; once it is null, every binding?. access in
     * this class does nothing.
     */
    internal var binding: KpcaFragmentEmailMismatchBinding? = null
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var networkUtils: NetworkUtils
    private lateinit var fragmentHelper: FragmentHelper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // When the fragment has no context, the analytics event is skipped without any error.
        context?.let {
            val kpAnalytics = DaggerWrapper.getComponent(it).getKPAnalytics()
            kpAnalytics.trackEventWithDefaults(
                "interrupt", hashMapOf("interrupt" to "Acme Epic Email")
            )
        }
        // attachToParent is false because the fragment manager attaches the returned root to
        // container itself.
        binding = KpcaFragmentEmailMismatchBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()
        // Both helpers are assigned before the toolbar and back callbacks are registered, because
        // those listeners call fragmentHelper.
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        // When there is no host activity, none of the listeners or the adapter are set, and the
        // view stays inert.
        activity?.let { fragmentActivity ->
            setupToolbar()
            handleOnBackPressed(fragmentActivity)
            binding?.newEmailButton?.setOnClickListener {
                val updateEmailInterruptFragment =
                    UpdateEmailInterruptFragment.newInstance(authInterrupt)
                // add keeps this fragment underneath the new one, and addToBackStack(null) lets
                // back pop to this list.
                fragmentActivity.supportFragmentManager.beginTransaction().apply {
                    add(R.id.fragment_container, updateEmailInterruptFragment)
                    addToBackStack(null)
                }.commit()
            }
            val user = authInterrupt.user

            // empty entries are shown when there is no user; missing emails become empty strings
            var emailList = arrayOf("", "")
            if (user != null) {
                // There are always exactly two rows; for example, email "a@b" with a null
                // epicEmail gives ["a@b", ""].
                emailList = arrayOf(user.email ?: "", user.epicEmail ?: "")
            }

            val emailMismatchAdapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
                fragmentActivity,
                R.layout.kpca_fragment_email_mismatch_row,
                R.id.email_mismatch_row_text_view,
                emailList
            ) {
                override fun getView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    // super.getView binds emailList[position] into the TextView with the given id.
                    val v: View = super.getView(position, convertView, parent)
                    val emailTextViewText =
                        v.findViewById<TextView>(R.id.email_mismatch_row_text_view).text.toString()
                    // For example, row text "a@b" becomes "a@b. " followed by the select-email
                    // string; if the activity is gone, the suffix reads "null".
                    v.contentDescription =
                        "$emailTextViewText. ${activity?.getString(R.string.kpca_ada_select_email)}"
                    return v
                }
            }
            // swallow all touches on the root view
            view.setOnTouchListener(EmailMismatchTouchListener())
            binding?.epicMismatchListview?.adapter = emailMismatchAdapter
            // The address is read from the tapped row's TextView rather than looked up in
            // emailList by position.
            binding?.epicMismatchListview?.setOnItemClickListener { _, clickedView, _, _ ->
                val emailAddressTextViewText =
                    clickedView.findViewById<TextView>(R.id.email_mismatch_row_text_view).text.toString()
                // When offline, only the dialog is shown and the list stays enabled, so the user
                // can tap again.
                if (!networkUtils.isNetworkAvailable()) {
                    networkUtils.showNoNetworkDialog(requireContext())
                } else {
                    onEmailAddressClicked(emailAddressTextViewText)
                    //disable the list after an email is clicked
                    binding?.epicMismatchListview?.isEnabled = false
                }
            }
        }
    }

    private fun handleOnBackPressed(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The system back button and the toolbar navigation button both run the same
                    // interruptFragmentOnBackPressedLogic.
                    fragmentHelper.interruptFragmentOnBackPressedLogic()
                }
            })
    }

    private fun onEmailAddressClicked(email: String) {
        // Builds a single response entry named "newEmail" with one detail, "emailAddress", set to
        // the picked address; Gson turns the list into a one-element JsonArray.
        val interruptResponse = arrayListOf(
            InterruptResponseArray(
                "newEmail",
                arrayListOf(InterruptResponseStringDetail("emailAddress", email))
            )
        )
        // The callback runs on the main dispatcher; when getInterruptDoneCallback returns null,
        // nothing is sent.
        CoroutineScope(Dispatchers.Main).launch {
            getInterruptDoneCallback()?.processInterrupt(authInterrupt, Gson().toJsonTree(interruptResponse).asJsonArray)
        }

    }

    private fun setupToolbar() {
        binding?.toolbar?.let { toolBar ->
            toolBar.title = getString(R.string.kpca_choose_email_title)
            toolBar.navigationIcon?.let {
                // BlendModeColorFilter exists only from API 29 (Q), so older devices use the
                // PorterDuff overload; both tint the icon white with SRC_IN.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    it.colorFilter =
                        BlendModeColorFilter(
                            ContextCompat.getColor(requireContext(), R.color.kpca_white),
                            BlendMode.SRC_IN
                        )
                } else {
                    it.setColorFilter(
                        ContextCompat.getColor(requireContext(), R.color.kpca_white),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
            // Handle back button click
            toolBar.setNavigationOnClickListener {
                fragmentHelper.interruptFragmentOnBackPressedLogic()
            }

        }
    }

    companion object {
        /** The root view's touch handler: every touch is consumed. */
        @JvmStatic
        fun onListTouched(view: View, event: MotionEvent): Boolean = true

        /**
         * Stores the interrupt with setAuthInterruptArg, where authInterrupt reads it later.
         */
        fun newInstance(authInterrupt: AuthInterrupt): EmailMismatchInterruptFragment {
            return EmailMismatchInterruptFragment().apply {
                setAuthInterruptArg(authInterrupt)
            }
        }
    }
}
