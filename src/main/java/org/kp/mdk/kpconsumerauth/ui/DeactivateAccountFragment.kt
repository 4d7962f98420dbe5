/*
 * Shows the disclaimer screen that opens the deactivation flow, using the same activity-scoped
 * view model as the confirmation screen. Continue notifies the host's event handler if it can be
 * reached, then swaps the confirmation fragment into deactivate_account_container. The app bar's
 * navigation button cancels instead: it notifies the handler, logs the cancel and finishes the
 * activity.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaDeactivateAccountDisclaimerFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

class DeactivateAccountFragment : Fragment() {

    internal lateinit var viewModel: DeactivateAccountViewModel
    internal var binding: KpcaDeactivateAccountDisclaimerFragmentBinding? = null

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        requireContext().theme.applyStyle(R.style.kpca_Non_Transparent, true);

        binding = KpcaDeactivateAccountDisclaimerFragmentBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(requireActivity())[DeactivateAccountViewModel::class.java]


        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setOnClickBehavior()
    }

    internal fun setOnClickBehavior() {
        binding?.kpcaDeactivateAccountContinueButton?.setOnClickListener {
            try {
                // A thrown UninitializedPropertyAccessException only produces a debug log, so
                // navigation to the confirmation screen still happens.
                DaggerWrapper.getComponent(requireContext()).getSessionController().mEventHandler?.onDeactivateContinueClicked()
            } catch (e: UninitializedPropertyAccessException) {
                DaggerWrapper.getComponent(requireContext())
                    .getKaiserDeviceLog()?.d(
                        "ChangePasswordActivity",
                        "Event Handler not available or not configured"
                    )
            }

            // replace removes this fragment's view. addToBackStack(null) makes the transaction
            // reversible, so the confirmation screen's popBackStack brings the disclaimer back.
            requireActivity().supportFragmentManager.beginTransaction().replace(R.id.deactivate_account_container,
            DeactivateAccountConfirmationFragment.newInstance(), null
            ).
            addToBackStack(null).
            commit()
        }

        // Unlike the confirmation screen's back arrow, which pops to this screen, this one ends
        // the activity.
        binding?.kpcaDeactivateAccountAppbar?.setNavigationOnClickListener {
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
            requireActivity().finish()
        }
    }

    companion object {
        fun newInstance() = DeactivateAccountFragment()
    }
}
