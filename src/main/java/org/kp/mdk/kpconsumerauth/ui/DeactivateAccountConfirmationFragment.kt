/*
 * Shows the confirmation step of account deactivation. It fetches DeactivateAccountViewModel from
 * the activity, so it shares that instance and its showError state with the disclaimer step. Once
 * the view exists it wires the buttons, starts observing showError, records that the screen was
 * shown and, with accessibility on, moves focus to the app bar. Pressing deactivate hands off to
 * the view model. A failed check comes back as a showError string, which generateAlertDialog turns
 * into a dialog or a toast and then resets to empty.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaDeactivateAccountConfirmationFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class DeactivateAccountConfirmationFragment : Fragment() {

    internal lateinit var viewModel: DeactivateAccountViewModel
    internal var binding: KpcaDeactivateAccountConfirmationFragmentBinding? = null
    private var networkUtils: NetworkUtils? = null

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The style is forced onto the context theme before inflation, so its attributes override
        // earlier ones and the inflated views pick them up.
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true);

        binding = KpcaDeactivateAccountConfirmationFragmentBinding.inflate(inflater, container, false)
        // The ViewModelProvider is scoped to the activity, so this fragment and
        // DeactivateAccountFragment get the same DeactivateAccountViewModel.
        viewModel = ViewModelProvider(requireActivity())[DeactivateAccountViewModel::class.java]


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnClickBehavior()
        setObservers()

        viewModel.sendAnalyticsEntry(requireContext(), "User Shown Deactivate Account Confirmation")

        networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()

        setFocusEntryPoint()
    }

    /**
     * Runs only with accessibility enabled. After 1000 ms on the main looper it makes the app bar
     * non-clickable. It then sends a focused event both from the view and through the
     * accessibility manager with the app bar as source. If binding is null by then, the let block
     * is skipped.
     */
    private fun setFocusEntryPoint() {
        val focusDelay = 1000
        if (AccessibilityUtil.isAccessibilityEnabled(requireContext())) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    // The view may already be gone when the delayed focus runs
                    try {
                        binding?.kpcaDeactivateAccountConfirmationAppbar?.let {
                            it.isClickable = false
                            it.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            val ev: AccessibilityEvent = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            ev.setSource(it)
                            AccessibilityUtil.getAccessibilityManager(it.context).sendAccessibilityEvent(ev)
                        }
                    } catch (e: NullPointerException) {
                    }
                }, focusDelay.toLong()
            )
        }
    }

    private fun showNoBrowserErrorToast() {
        val toast = Toast.makeText(
            requireContext(),
            R.string.kpca_web_browser_not_available,
            Toast.LENGTH_LONG
        )
        toast.show()
    }

    internal fun setObservers() {
        // Bound to viewLifecycleOwner, so the observer ends with the view and is added again when
        // the view is recreated. A new observer first receives the latest value. That is why
        // showError is reset after each error.
        viewModel.showError.observe(viewLifecycleOwner,
            Observer<String> { alertText ->
                generateAlertDialog(alertText)
            })
    }

    internal fun generateAlertDialog(alertText: String) {
        // The two strings match the ones openDeactivateAccountURL posts. Any other value,
        // including the empty reset value, shows nothing.
        if (alertText.equals("no_internet_connection_available")) {
            AuthDialog(
                requireContext(),
                requireContext().getString(R.string.kpca_error_no_internet_connection),
                requireContext().getString(R.string.kpca_error_please_check_network)
            )
                .buildDialog(
                    requireContext().getString(R.string.kpca_dismiss_button)
                ) {
                    ProgressHandler.hideProgressBar()
                    // Clearing the value here keeps a recreated view from being handed the same
                    // error and showing the dialog a second time.
                    viewModel.showError.value = ""
                }
                .create()
                .show()
        } else if (alertText.equals("Not Available")) {
            showNoBrowserErrorToast()
            // A toast needs no dismissal, so the value is cleared right after showing it.
            viewModel.showError.value = ""
        }
    }

    internal fun setOnClickBehavior() {
        // If reading the event handler throws UninitializedPropertyAccessException, only a debug
        // log is written. The analytics entry and finish still run.
        binding?.kpcaDeactivateAccountCancelButton?.setOnClickListener {
            try {
                DaggerWrapper.getComponent(requireContext()).getSessionController().mEventHandler?.onDeactivateFlowCanceled()
            } catch (e: UninitializedPropertyAccessException) {
                DaggerWrapper.getComponent(requireContext())
                    .getKaiserDeviceLog()?.d(
                        "ChangePasswordActivity",
                        "Event Handler not available or not configured"
                    )
            }

            viewModel.sendAnalyticsEntry(requireContext(), "User Canceled Deactivate Account Process")
            // Finishing the activity ends the whole flow, not just this screen.
            requireActivity().finish()
        }

        binding?.kpcaDeactivateAccountDeactivateButton?.setOnClickListener {
            viewModel.sendAnalyticsEntry(requireContext(), "User Proceeded With Deactivate Account Process")
            // On success this starts the browser and finishes the activity. Otherwise it posts an
            // error string that the observer above displays.
            viewModel.openDeactivateAccountURL(requireActivity())
        }

        binding?.kpcaDeactivateAccountConfirmationAppbar?.setNavigationOnClickListener {
            viewModel.sendAnalyticsEntry(requireContext(), "User Returned to Deactivate Account Disclosure")
            // Popping the back stack returns to the disclaimer fragment that
            // DeactivateAccountFragment's transaction put there.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    companion object {
        fun newInstance() = DeactivateAccountConfirmationFragment()
    }
}
