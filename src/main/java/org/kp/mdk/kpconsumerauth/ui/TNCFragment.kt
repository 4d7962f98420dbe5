/*
 * Shows the terms and conditions as HTML in a WebView, with the fragment built from serialized
 * arguments. newInstance packs the environment config, the client info and an optional native
 * sign-in flag into arguments, and onCreateView reads them back and inflates the binding.
 * onViewCreated then gets the helper and ViewModel, gives the ViewModel the config, subscribes to
 * terms, loading and error data, and asks for the terms when the network is up. The scroll
 * position is saved as a fraction of the content height and restored after layout. Dismissal
 * either finishes the activity or pops the back stack, depending on the flag.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics.KPAnalyticsError
import app.analytics.AnalyticsTracker
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaTncWebviewBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.EventObserver
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

/**
 * Bundle key for the scroll fraction written in onSaveInstanceState and read back in
 * onViewCreated.
 */
private const val SCROLL_PERCENTAGE = "SCROLL_PERCENTAGE"
/**
 * Argument key for the sign-in flag; getBoolean returns false when the key was never written.
 */
private const val NATIVE_SIGN_IN = "native"

internal class TNCFragment : Fragment() {

    private lateinit var mEnvironmentConfig: EnvironmentConfig
    private lateinit var mClientInfo: ClientInfo
    private lateinit var mViewModel: TNCViewModel
    internal var binding: KpcaTncWebviewBinding? = null
    /**
     * Decides in onDismissButtonClicked whether to finish the activity or pop the back stack, and
     * is also passed to the back-press handling.
     */
    internal var fromNativeSignIn: Boolean = false
    /**
     * Stored as scrollY divided by contentHeight, so scrollY 600 over a contentHeight of 2000
     * gives 0.3.
     */
    internal var savedScrollPercentage: Float = 0f
    private lateinit var fragmentHelper: FragmentHelper

    companion object {
        fun newInstance(
            environment: EnvironmentConfig,
            clientInfo: ClientInfo,
            fromNativeSignIn: Boolean? = false
        ): TNCFragment {
            val fragment = TNCFragment()
            val args = Bundle()

            args.putSerializable("envConfig", environment)
            // The eighth property is cleared before the client info is stored in the arguments
            args.putSerializable(
                "clientInfo",
                clientInfo.copy(
                    clientInfo.component1(),
                    clientInfo.component2(),
                    clientInfo.component3(),
                    clientInfo.component4(),
                    clientInfo.component5(),
                    clientInfo.component6(),
                    clientInfo.component7(),
                    null
                )
            )

            // A null flag writes nothing, so the fragment later reads false.
            fromNativeSignIn?.let {
                args.putBoolean(NATIVE_SIGN_IN, it)
            }

            fragment.arguments = args
            return fragment
        }
    }

    private fun observeViewModel() {
        // Both values must be set before getTermsAndConditions runs, which is why onViewCreated
        // calls this before it fetches.
        mViewModel.environmentConfig = mEnvironmentConfig
        mViewModel.clientInfo = mClientInfo
        mViewModel.termsAndConditions.observe(viewLifecycleOwner) {
            // The HTML is sent Base64-encoded from UTF-8 bytes with the "base64" encoding, so
            // characters such as # or % in the markup are not read as URL syntax.
            binding?.tncContentWebView?.loadData(
                Base64.encodeToString(it.toByteArray(Charsets.UTF_8), Base64.NO_PADDING),
                "text/html",
                "base64"
            )
        }
        mViewModel.isLoading.observe(viewLifecycleOwner) { setProgressBar(it) }
        // Each error shows a dialog that cannot be cancelled, and its one button pops the back
        // stack, hides the progress bar and finishes the activity; the error is reported to
        // analytics right after the dialog is shown.
        mViewModel.errorMessage.observe(viewLifecycleOwner, EventObserver { error: AuthError ->
            val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
            builder.setTitle(error.title)
            builder.setMessage(error.description)
            builder.setCancelable(false)
            builder.setPositiveButton(context?.getString(R.string.kpca_dismiss_button)) { _, _ ->
                activity?.supportFragmentManager?.popBackStackImmediate()
                ProgressHandler.hideProgressBar()
                activity?.finish()
            }
            builder.show()
            AnalyticsTracker.AnalyticsHelper.reportError(
                DaggerWrapper.getComponent(requireContext()).getKPAnalytics(),
                KPAnalyticsError(error.code, error.title, error.description)
            )
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // API 33 and up use the typed getSerializable, while older versions cast with as?; a
        // missing or wrong value leaves the lateinit field unset, and observeViewModel would then
        // throw when it reads it.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                it.getSerializable("envConfig") as? EnvironmentConfig
            }
        }?.let {
            mEnvironmentConfig = it
        }
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                it.getSerializable("clientInfo") as? ClientInfo
            }
        }?.let {
            mClientInfo = it
        }
        arguments?.let {
            fromNativeSignIn = it.getBoolean(NATIVE_SIGN_IN)
        }

        context?.let {
            DaggerWrapper.getComponent(it).getKPAnalytics().trackEventWithDefaults(
                "Terms and Condition"
            )
        }
        // The binding is created here, so setupToolbar and the observers in onViewCreated can
        // reach its views.
        binding = KpcaTncWebviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed here, and the binding is cleared so later binding?. calls do
        // nothing.
        binding?.tncContentWebView?.destroy()
        binding = null
    }

    internal fun onDismissButtonClicked() {
        ProgressHandler.hideProgressBar()
        if (!fromNativeSignIn) {
            activity?.finish()
        } else {
            parentFragmentManager.popBackStack()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are null once the binding is gone; in that case the last saved fraction is
        // written again.
        val contentHeight = binding?.tncContentWebView?.contentHeight?.toFloat()
        val scrollY = binding?.tncContentWebView?.scrollY?.toFloat()
        if (contentHeight != null && scrollY != null) {
            savedScrollPercentage = scrollY / contentHeight
        }
        outState.putFloat(SCROLL_PERCENTAGE, savedScrollPercentage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        // Needs the binding from onCreateView, because the toolbar is set through it.
        setupToolbar()
        // Scoped to this fragment, so the same ViewModel and its LiveData values survive
        // recreation.
        mViewModel = ViewModelProvider(this)[TNCViewModel::class.java]
        observeViewModel()

        val networkUtils = context?.let {
            DaggerWrapper.getComponent(it).getNetworkUtils()
        }

        // Content is fetched on a fresh start or when the ViewModel holds no terms and no request is
        // running; otherwise the ViewModel kept by ViewModelProvider redelivers the last terms.
        if (savedInstanceState == null ||
            (mViewModel.termsAndConditions.value == null && mViewModel.isLoading.value != true)
        ) {
            if (networkUtils?.isNetworkAvailable() == true) {
                mViewModel.getTermsAndConditions()
            } else {
                // Dismissing the no-network dialog takes the same exit path as the toolbar's
                // navigation button.
                networkUtils?.showNoNetworkDialog(activity, null, null) {
                    onDismissButtonClicked()
                }
                ProgressHandler.hideProgressBar()
            }
        }
        if (savedInstanceState != null) {
            savedScrollPercentage = savedInstanceState.getFloat(SCROLL_PERCENTAGE, 0f)
            // post waits until the view has been laid out; with a fraction of 0.3 and a
            // contentHeight of 2000 it scrolls to 600, and a null height scrolls to 0.
            binding?.tncContentWebView?.post {
                val targetScrollY = binding?.tncContentWebView?.contentHeight?.times(savedScrollPercentage)?.toInt()
                binding?.tncContentWebView?.scrollTo(0, targetScrollY ?: 0)
            }
        }
        activity?.let {
            // Back presses are handled by the helper, using the same flag that
            // onDismissButtonClicked uses.
            fragmentHelper.handleLegalDocsViewsOnBackPressed(it, this, fromNativeSignIn)
        }
    }

    private fun setProgressBar(isLoading: Boolean?) {
        // A null value leaves the visibility as it is.
        if (isLoading == true) {
            binding?.tncProgressBar?.visibility = View.VISIBLE
        } else if (isLoading == false) {
            binding?.tncProgressBar?.visibility = View.GONE
        }
    }

    private fun setupToolbar() {
        binding?.apply {
            // Runs only when the binding exists; the navigation button dismisses the screen the
            // same way as the error and no-network paths.
            kpcaToolbar.title = getString(R.string.kpca_conditions_title)
            kpcaToolbar.setNavigationOnClickListener { onDismissButtonClicked() }
        }
    }

}
