package org.kp.mdk.kpconsumerauth.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaUnknownInterruptFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.util.StringUtils
import org.kp.mdk.log.KaiserDeviceLog

class UnknownInterruptFragment : InterruptFragment() {
    internal var binding: KpcaUnknownInterruptFragmentBinding? = null

    internal var deviceLog: KaiserDeviceLog? = null
    private var viewModel: UnknownInterruptViewModel? = null

    /**
     * No default creation extras, such as arguments, are passed to the view model factory.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Position 1 this is where the UI is inflated
     * This will get called after the onAttach function
     * inflater converts the layout xml file and a java object that can be used in the code */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KpcaUnknownInterruptFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Releases the binding when the fragment is destroyed */
    override fun onDestroy() {
        super.onDestroy()
        // The binding is released here rather than in onDestroyView, so every use goes through a
        // safe call.
        binding = null
    }

    /**
     * Position 2 this is where data is made present to the UI elements
     * and where data is handled from the UI elements
     * automatically called after the onCreateView */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until this runs, deviceLog is null, so a failure in goToKPOrg is not logged.
        deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()
        viewModel = ViewModelProvider(this)[UnknownInterruptViewModel::class.java]

        // The inline link and the done button both lead to goToKPOrg.
        binding?.kpcaInterruptMessage?.let { kpcaInterruptMessage ->
            with(StringUtils) { kpcaInterruptMessage.makeLinks(
                Pair(
                    getString(R.string.kpca_unknown_interrupt_link),
                    View.OnClickListener { goToKPOrg() }
                )
            ) }
        }

        binding?.doneButton?.setOnClickListener { goToKPOrg() }
        binding?.unknownInterruptAppbar?.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
            activity?.finish()
        }
    }

    /**
     * automatically called when the user clicks on link
     * open browser to the website link */
    internal fun goToKPOrg() {
        activity?.let {
            // Dispatchers.Main queues this block, so the callback runs after the rest of this
            // method has returned.
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    getInterruptDoneCallback()?.canceled()
                } catch (e: UninitializedPropertyAccessException) {
                    deviceLog?.e(
                        "Interrupt Failure",
                        "InterruptHandler not initialized."
                    )
                }
            }
            // With no network, the interrupt is still cancelled, but no browser opens and the
            // activity stays open.
            if (DaggerWrapper.getComponent(it).getNetworkUtils().isNetworkAvailable()) {
                val kpLink = "https://www.provider.example"
                val kpOrgIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(kpLink)).apply {
                        // The browser opens in its own task because this activity finishes right
                        // after.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                val packageManager = it.packageManager
                // The resolveActivity check avoids ActivityNotFoundException when no app can open
                // the link. In that case the activity is not finished.
                if (packageManager != null && kpOrgIntent.resolveActivity(packageManager) != null) {
                    context?.startActivity(kpOrgIntent, null)
                    activity?.finish()
                }
            }
        }
    }

    companion object {
        fun newInstance(authInterrupt: AuthInterrupt) = UnknownInterruptFragment().apply {
            // The interrupt is passed through the fragment arguments so it can be restored when
            // the fragment is recreated.
            setAuthInterruptArg(authInterrupt)
        }
    }
}
