package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.Kpca2faDeviceSelectionFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.MFAConfig
import org.kp.mdk.kpconsumerauth.model.MfaFlowHandler

/**
 * Lets the user pick the device (text or email) that the passcode goes to, then shows the
 * passcode confirmation screen for it.
 */
class NativeMFASelectionFragment : Fragment() {

    private var binding: Kpca2faDeviceSelectionFragmentBinding? = null
    private var targets: List<MFAConfig> = emptyList()
    private var selected: MFAConfig? = null
    private lateinit var handler: MfaFlowHandler
    private lateinit var flowId: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        arguments?.let {
            targets = it.getSerializable("targets") as? List<MFAConfig> ?: emptyList()
            handler = it.getSerializable("mfa_flow_handler_serializable") as MfaFlowHandler
            flowId = it.getString("flowId") ?: ""
        }
        binding = Kpca2faDeviceSelectionFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        view.setOnTouchListener(NativeMfaTouchListener())
        showTarget(binding.kpca2faSmsRadio, MFAConfig.MFAType.SMS, R.string.kpca_2fa_method_text)
        showTarget(binding.kpca2faEmailRadio, MFAConfig.MFAType.EMAIL, R.string.kpca_2fa_method_email)
        binding.kpca2faContinueButton.isEnabled = false
        binding.kpca2faContinueButton.setOnClickListener { selected?.let { requestPasscode(it) } }
        binding.kpca2faAppbarSelection.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
    }

    private fun showTarget(radio: RadioButton, type: MFAConfig.MFAType, label: Int) {
        val config = targets.firstOrNull { it.type == type }
        radio.visibility = if (config == null) View.GONE else View.VISIBLE
        config ?: return
        radio.text = "${getString(label)} ${config.target}"
        radio.setOnClickListener {
            selected = config
            binding?.kpca2faSmsRadio?.isChecked = type == MFAConfig.MFAType.SMS
            binding?.kpca2faEmailRadio?.isChecked = type == MFAConfig.MFAType.EMAIL
            binding?.kpca2faContinueButton?.isEnabled = true
        }
    }

    /** Has the passcode sent to the chosen target, then asks for it. */
    private fun requestPasscode(config: MFAConfig) {
        val component = DaggerWrapper.getComponent(requireContext())
        val viewModel = ViewModelProvider(this)[NativeMFAViewModel::class.java]
        component.getExecutor().launchIO {
            val response = viewModel.requestPassCode(flowId, config.id, component.getAuthRepository())
            component.getExecutor().launchMain { if (response.isSuccessful() && isAdded) showPasscodeScreen(config) }
        }
    }

    private fun showPasscodeScreen(config: MFAConfig) {
        val passcodeFragment = NativeMFAPasscodeConfirmationFragment.newInstance(
            handler, config.target, config.id, config.type, flowId
        )
        DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
            .showAndAddToBackStackFragment(passcodeFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /** Touches on the screen stay on it, off the sign-in screen below. */
        @JvmStatic
        fun consumeTouch(view: View, event: MotionEvent) = true

        @JvmStatic
        fun newInstance(targets: List<MFAConfig>, handler: MfaFlowHandler, flowId: String) =
            NativeMFASelectionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("targets", ArrayList(targets))
                    putSerializable("mfa_flow_handler_serializable", handler)
                    putString("flowId", flowId)
                }
            }
    }
}
