/*
 * Shows an email address passed in through the fragment arguments and lets the user confirm it for
 * an authentication interrupt. The view binding is created in onCreateView and must exist before
 * onViewCreated wires up the toolbar, back handling and the two click targets. Both the address
 * text and the confirm button go through onButtonClick, which checks the network first. Confirming
 * packs the address into a JSON array and passes it, with authInterrupt, to the interrupt-done
 * callback. Tapping the address goes back instead.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaActivityConfirmEmailBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class ConfirmEmailInterruptFragment : InterruptFragment() {

    /**
     * Assigned from the binding in onViewCreated; being lateinit, reading it there when binding is
     * null throws instead of skipping.
     */
    private lateinit var mEmailTextView: TextView
    private lateinit var mConfirmButton: Button
    /**
     * Set in onCreateView and cleared in onDestroy; uses go through ?. so a null binding skips the
     * work.
     */
    internal var binding: KpcaActivityConfirmEmailBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KpcaActivityConfirmEmailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        handleOnBackPressed()
        binding?.let { binding ->
            mEmailTextView = binding.confirmEmailAddressTextview
            mConfirmButton = binding.confirmEmailButton
        }

        // Reads the key that newInstance writes; with no arguments the text view keeps its layout
        // text.
        arguments?.let {
            mEmailTextView.text = it.getString("kp.intent.generic.confirm.email")
        }

        // One NetworkUtils is fetched here and shared by both listeners, so connectivity is
        // checked at tap time, not at setup.
        val networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()
        mEmailTextView.setOnClickListener { onButtonClick(it, networkUtils) }
        mConfirmButton.setOnClickListener { onButtonClick(it, networkUtils) }
    }

    private fun handleOnBackPressed() {
        activity?.let { activity ->
            val onBackPressedCallback: OnBackPressedCallback =
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        this@ConfirmEmailInterruptFragment.activity?.supportFragmentManager?.popBackStack()
                    }
                }
            // Bound to viewLifecycleOwner, so the callback is removed when this fragment's view is
            // destroyed and stops popping the stack for later screens.
            activity.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner, onBackPressedCallback
            )
        }
    }

    /**
     * Offline, a tap on either view only shows the no-network dialog; online, the view id picks
     * the action, and any other id does nothing.
     */
    internal fun onButtonClick(v: View, netWorkUtils: NetworkUtils) {
        if (netWorkUtils.isNetworkAvailable()) {
            when (v.id) {
                R.id.confirm_email_button -> {
                    // Disabled before dispatch so a second tap cannot submit the address again
                    // while the callback runs.
                    mConfirmButton.isEnabled = false
                    val interruptResponseArrays = ArrayList<InterruptResponseArray>()
                    val interruptResponseStringDetails = ArrayList<InterruptResponseStringDetail>()
                    val email = mEmailTextView.text.toString()
                    // The payload is one newEmail entry holding one emailAddress detail, whose
                    // value is the exact text shown in the address view.
                    interruptResponseStringDetails.add(InterruptResponseStringDetail("emailAddress", email))
                    val interruptResponseArray = InterruptResponseArray("newEmail", interruptResponseStringDetails)
                    interruptResponseArrays.add(interruptResponseArray)
                    // Hands the confirmed address back to the interrupt handler as a JSON array
                    CoroutineScope(Dispatchers.Main).launch {
                        getInterruptDoneCallback()?.processInterrupt(
                            authInterrupt,
                            Gson().toJsonTree(interruptResponseArrays).asJsonArray
                        )
                    }
                }
                // Tapping the address acts like Back, reaching the callback from
                // handleOnBackPressed, which pops the activity's back stack.
                R.id.confirm_email_address_textview -> {
                    activity?.let { activity ->
                        activity.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        } else {
            netWorkUtils.showNoNetworkDialog(requireContext())
        }
    }

    private fun setupToolbar() {
        val toolbar: Toolbar? = binding?.toolbar

        toolbar?.apply {
            setTitle(getString(R.string.kpca_confirm_email_title))
            val drawable = navigationIcon

            drawable?.apply {
                // SRC_ATOP paints white only over the icon's opaque pixels, keeping its shape.
                setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP))
            }
            // Pops parentFragmentManager, while the back callback pops the activity's
            // supportFragmentManager.
            setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }
    }

    companion object {
        fun newInstance(genericConfirmEmail: String, authInterrupt: AuthInterrupt): ConfirmEmailInterruptFragment {
            val fragment = ConfirmEmailInterruptFragment()
            fragment.setAuthInterruptArg(authInterrupt)
            // Runs only if arguments is non-null after setAuthInterruptArg; otherwise the address
            // is dropped and onViewCreated shows none from arguments.
            fragment.arguments?.run {
                putString("kp.intent.generic.confirm.email", genericConfirmEmail)
            }
            return fragment
        }
    }
}
