/*
 * Shows a terms-and-conditions page in a WebView during an auth interrupt and lets the user accept
 * it only after scrolling to the bottom. It then sends the accepted version and the app language
 * back through the interrupt-done callback. newInstance puts the interrupt, environment config and
 * client info into the arguments bundle. onCreateView reads them back, and onViewCreated hands
 * them to the view model, which supplies the terms HTML, version and error events. The scroll
 * position, stored as a fraction, and the button state are saved across recreation, and the terms
 * are fetched only when there is no saved state.
 */
package org.kp.mdk.kpconsumerauth.ui

import analytics.KPAnalyticsError as AnalyticsError
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaFragmentAcceptTncBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.InterruptResponseArray
import org.kp.mdk.kpconsumerauth.model.InterruptResponseStringDetail
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.EventObserver
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LocaleUtils
import org.kp.mdk.kpconsumerauth.util.NetworkUtils

class AcceptTNCInterruptFragment : InterruptFragment() {

    private val TAG = AcceptTNCInterruptFragment::class.java.simpleName

    /**
     * Receives the environment config and client info before the fetch, then supplies the terms,
     * their version and error events.
     */
    @VisibleForTesting
    internal lateinit var mViewModel: TNCViewModel
    private lateinit var mAgreeButton: Button

    @VisibleForTesting
    internal var binding: KpcaFragmentAcceptTncBinding? = null
    private lateinit var mEnvironmentConfig: EnvironmentConfig
    private lateinit var mClientInfo: ClientInfo

    @VisibleForTesting
    internal lateinit var contentView: WebView

    /**
     * A fraction of the content height, not pixels; 0 means the top. For example, 0.5 with a
     * content height of 2000 scrolls to 1000.
     */
    internal var savedScrollPercentage: Float = 0f

    lateinit var networkUtils: NetworkUtils

    private lateinit var fragmentHelper: FragmentHelper

    /**
     * Returns empty extras, so the ViewModelProvider(this) factory gets no creation extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // onViewCreated reads this lateinit field unconditionally, so the argument must be present
        // (newInstance sets it). If it is missing or of the wrong type, the field stays
        // uninitialized and that later read throws.
        arguments?.let {
            val envConfig = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                it.getSerializable("envConfig") as? EnvironmentConfig
            }
            envConfig?.let { value ->
                mEnvironmentConfig = value
            }
        }

        arguments?.let {
            val clientInfo = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                it.getSerializable("clientInfo") as? ClientInfo
            }
            clientInfo?.let { value ->
                mClientInfo = value
            }
        }


        // Not attached to the container here, because the fragment manager adds the returned root
        // itself.
        binding = KpcaFragmentAcceptTncBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroys the WebView to release its resources, then drops the binding.
        binding?.acceptTncContentWebView?.destroy()
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved as a fraction of the content height so it can be reapplied after layout changes.
        // For example, scrollY 600 with a content height of 1200 saves 0.5.
        outState.putFloat(
            "SCROLL_PERCENTAGE",
            contentView.scrollY.toFloat() / contentView.contentHeight
        )
        // Keeps the button enabled after recreation, so a user who already reached the bottom need
        // not scroll again.
        outState.putBoolean("ACCEPT_BUTTON_ENABLED", mAgreeButton.isEnabled)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the back and toolbar listeners are registered, since both call
        // fragmentHelper when they fire.
        networkUtils = DaggerWrapper.getComponent(requireContext()).getNetworkUtils()
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()

        setupToolbar()

        activity?.let {
            handleOnBackPressed(it)
        }

        binding?.acceptTncAcceptButton?.let {
            mAgreeButton = it
        }

        // Starts disabled; only the scroll listener or the restored saved state enables it.
        mAgreeButton.apply {
            isEnabled = false
            setOnClickListener { onAcceptButtonClick() }
        }

        mViewModel = ViewModelProvider(this).get(
            TNCViewModel::class.java
        )

        binding?.acceptTncContentWebView?.let {
            contentView = it
        }
        setupScrollChangeListener()

        // Both values must be set before getTermsAndConditions runs further down.
        mViewModel.environmentConfig = mEnvironmentConfig

        mViewModel.clientInfo = mClientInfo
        mViewModel.termsAndConditions.observe(
            viewLifecycleOwner
        ) { onTermsLoaded(it) }

        // Shows a non-cancelable dialog, so the dismiss button is the only way out. That button
        // pops the back stack, hides the progress bar and finishes the activity. The same error is
        // also reported to analytics.
        mViewModel.errorMessage.observe(
            viewLifecycleOwner,
            EventObserver { error: AuthError ->
                val dialog = AlertDialog.Builder(ContextThemeWrapper(context, R.style.kpca_ResultDialog))
                dialog.setTitle(error.title)
                dialog.setMessage(error.description)
                dialog.setCancelable(false)
                dialog.setPositiveButton(context?.getString(R.string.kpca_dismiss_button)) { dialogInterface, which ->
                    onErrorDialogDismissed(dialogInterface, which)
                }

                dialog.show()

                DaggerWrapper.getComponent(requireContext()).getKPAnalytics()
                    .reportError(AnalyticsError(error.code, error.title, error.description))
            }
        )
        // The restore is posted so it runs after layout, when contentHeight reflects the loaded
        // page. On a first load savedScrollPercentage is 0, so the page stays at the top.
        contentView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                contentView.post { restoreScrollPosition() }
            }
        }
        // Fetches only on a fresh start. After recreation, the restored values are used and the
        // view model, which is scoped to this fragment, is reused.
        if (savedInstanceState == null) {
            mViewModel.getTermsAndConditions()
        } else {
            savedScrollPercentage = savedInstanceState.getFloat("SCROLL_PERCENTAGE", 0f)
            mAgreeButton.isEnabled = savedInstanceState.getBoolean("ACCEPT_BUTTON_ENABLED", false)
        }

        //Track interrupt
        context?.let {
            DaggerWrapper.getComponent(it).getKPAnalytics().trackEventWithDefaults(
                "interrupt",
                hashMapOf(
                    Pair(
                        "interrupt",
                        "TNC - version (${mViewModel.TNCVersion})"
                    )
                )
            )
        }
    }

    private fun restoreScrollPosition() {
        // contentHeight is read after the page has finished loading. For example, a fraction of
        // 0.25 and a height of 4000 give a scrollY of 1000.
        val webViewHeight = contentView.contentHeight.toFloat()
        val targetScrollY = (savedScrollPercentage * webViewHeight).toInt()
        contentView.scrollTo(0, targetScrollY)
    }

    private fun handleOnBackPressed(activity: FragmentActivity) {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // Hardware back and toolbar navigation share the same helper logic.
        activity.onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    fragmentHelper.interruptFragmentOnBackPressedLogic()
                }
            })
    }

    private fun onErrorDialogDismissed(dialog: DialogInterface, which: Int) {

        // Runs in this order: pop this fragment, hide the progress bar, then close the hosting
        // activity.
        activity?.supportFragmentManager?.popBackStack()
        ProgressHandler.hideProgressBar()
        activity?.finish()
    }

    private fun setupToolbar() {
        binding?.toolbar?.title = getString(R.string.kpca_conditions_title)
        binding?.toolbar?.setNavigationOnClickListener { onToolbarNavigationClick() }
    }

    private fun onToolbarNavigationClick() {
        fragmentHelper.interruptFragmentOnBackPressedLogic()
    }

    private fun setupScrollChangeListener() {
        contentView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            if (shouldEnableAcceptButton(scrollY, resources.displayMetrics.density)) {
                mAgreeButton.isEnabled = true
            }
        }
    }

    @VisibleForTesting
    internal fun shouldEnableAcceptButton(scrollY: Int, density: Float): Boolean {
        // Returns false once the button is enabled, so later scrolls do nothing more.
        if (mAgreeButton.isEnabled) return false
        // The content height is scaled by density to pixels, then the fragment view height and 1
        // are subtracted. For example, 1000 × 2 − 800 − 1 = 1199, so scrollY 1199 or more enables
        // the button.
        val availableScreenHeight = (contentView.contentHeight * density) -
                (view?.height ?: 0) - 1
        return scrollY >= availableScreenHeight
    }

    private fun onAcceptButtonClick() {
        // With no network, a dialog is shown and the button stays enabled so the user can retry.
        if (networkUtils.isNetworkAvailable()) {
            onAcceptTNCButtonClicked()
        } else {
            networkUtils.showNoNetworkDialog(requireContext())
        }
    }

    private fun onTermsLoaded(content: String) {
        // Base64-encoded so characters in the raw HTML, such as '#' or '%', are not read as URL
        // syntax by loadData.
        contentView.loadData(
            Base64.encodeToString(
                content.toByteArray(Charsets.UTF_8),
                Base64.NO_PADDING
            ),
            "text/html",
            "base64"
        )
    }

    private fun onAcceptTNCButtonClicked() {
        // Disabled first to block repeated taps while the response is sent.
        mAgreeButton.isEnabled = false
        val tncVersion = mViewModel.TNCVersion
        val stringResponseList = ArrayList<InterruptResponseStringDetail>()
        stringResponseList.add(
            InterruptResponseStringDetail(
                "tnc",
                tncVersion
            )
        )
        stringResponseList.add(InterruptResponseStringDetail("language", LocaleUtils.getAppLanguage()))
        // Builds a one-entry array whose id is "tnc" and whose details hold the version and
        // language pairs. Gson turns it into the JSON array that processInterrupt receives.
        val resultDataArray = InterruptResponseArray(
            id = "tnc",
            details = stringResponseList
        )
        val responseArrayList = ArrayList<InterruptResponseArray>()
        responseArrayList.add(resultDataArray)


        // If there is no done callback, nothing is sent and the button remains disabled.
        CoroutineScope(Dispatchers.Main).launch {
            getInterruptDoneCallback()?.processInterrupt(
                authInterrupt,
                Gson().toJsonTree(responseArrayList).asJsonArray
            )
        }
    }


    private fun setEnvironmentConfigArg(environmentConfig: EnvironmentConfig) {
        // Reuses any existing bundle, so keys already stored by the other argument setters are
        // kept.
        val args = arguments ?: Bundle()
        args.putSerializable("envConfig", environmentConfig)
        arguments = args
    }

    private fun setClientInfoArg(clientInfo: ClientInfo) {
        val args = arguments ?: Bundle()
        args.putSerializable("clientInfo", clientInfo)
        arguments = args
    }

    companion object {
        private const val SCROLL_PERCENTAGE = "SCROLL_PERCENTAGE"

        private const val ACCEPT_BUTTON_ENABLED = "ACCEPT_BUTTON_ENABLED"

        /**
         * Each setter merges its value into the same arguments bundle, which onCreateView reads
         * back by the "envConfig" and "clientInfo" keys.
         */
        fun newInstance(
            authInterrupt: AuthInterrupt,
            environmentConfig: EnvironmentConfig,
            clientInfo: ClientInfo
        ): AcceptTNCInterruptFragment {
            val fragmentInstance = AcceptTNCInterruptFragment()
            fragmentInstance.setAuthInterruptArg(authInterrupt)
            fragmentInstance.setEnvironmentConfigArg(environmentConfig)
            fragmentInstance.setClientInfoArg(clientInfo)
            return fragmentInstance
        }
    }

}
