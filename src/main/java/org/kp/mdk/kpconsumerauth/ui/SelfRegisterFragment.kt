/*
 * Shows a self-registration page in a WebView and drives it from the state published by
 * SelfRegisterViewModel. The environment config and client info arrive as serialized fragment
 * arguments, are read in onCreateView, and are used in onViewCreated to set up the WebView,
 * observers and back handling before the view model is asked to load. Each WebViewState then loads
 * the URL, toggles the progress bar, shows a network error, finishes the host, hands off to
 * sign-in or opens the dialer. The signInAvailable flag, shared by handleState and
 * onBackStackChanged, stops the sign-in hand-off from running twice in a row.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import java.util.Locale

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaSelfRegisterFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.isLangCookieIncorrect
import org.kp.mdk.kpconsumerauth.util.setLanguageCookie
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Listens to the activity's back stack so that sign-in can be offered again after any fragment
 * transaction.
 */
class SelfRegisterFragment : Fragment(),
    FragmentManager.OnBackStackChangedListener {
    private val TAG = SelfRegisterFragment::class.java.simpleName
    internal lateinit var mViewModel: SelfRegisterViewModel
    private lateinit var mEnvironment: EnvironmentConfig
    private lateinit var mClientInfo: ClientInfo
    internal lateinit var fragmentHelper: FragmentHelper
    private lateinit var mWebView: WebView
    private lateinit var mProgressBar: ProgressBar
    /**
     * Set to false once a sign-in hand-off has run, and set back to true only by
     * onBackStackChanged.
     */
    private var signInAvailable = true
    /**
     * Non-null only between onCreateView and onDestroyView, so code that reads it uses safe calls.
     */
    internal var binding: KpcaSelfRegisterFragmentBinding? = null
    internal var deviceLog: KaiserDeviceLog? = null
    /**
     * The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed and
     * is not added twice across view re-creation.
     */
    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressedLogic(mWebView, mViewModel.getWebViewUrl())
            }
        })
    }

    private fun observeViewModel() {
        mViewModel.state.observe(viewLifecycleOwner) { state -> handleState(state) }
        // A true value swaps the toolbar title for the forgot-password label, and a failure to
        // read the string is only logged.
        mViewModel.refreshTitle.observe(viewLifecycleOwner) { refresh ->
            if (refresh) {
                try {
                    setUpToolbar(getString(R.string.kpca_forgot_password_label))
                } catch (e: Exception) {
                    deviceLog?.e(TAG, "Unable to set title")
                }
            }
        }
    }

    /**
     * Does nothing when the binding is null, and the navigation icon uses the same back path as
     * the host.
     */
    private fun setUpToolbar(title: String?) {
        binding?.kpcaSelfRegisterFragmentToolbar?.webviewToolbar?.apply {
            setTitle(title)
            setNavigationOnClickListener { fragmentHelper.fragmentOnBackPressedLogic() }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebViewProperties() {
        mWebView.settings.apply {
            javaScriptEnabled = true
            // Every page load goes to the network instead of the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE

            // Appends the app identity to the default agent; for example, appName "App" and
            // appVersion "3.1" give "<default agent> App/3.1".
            val userAgentString = String.format(
                "%s %s/%s",
                mWebView.settings.userAgentString,
                mClientInfo.appName,
                mClientInfo.appVersion
            )

            userAgentString.let { this.userAgentString = userAgentString }
            domStorageEnabled = true
            mWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
            // The client comes from the view model, so the view model handles page events for this
            // WebView.
            mWebView.webViewClient = mViewModel.getWebViewClient()
            mWebView.setWebChromeClient(WebChromeClient())
        }
    }

    /**
     * Steps back through WebView history unless there is none or the page is the first
     * registration URL; for example, on firstPageUrl with history present, the fragment itself is
     * left.
     */
    internal fun backPressedLogic(backPressedWebView: WebView, firstPageUrl: String) {
        val b2 = backPressedWebView.url == firstPageUrl

        if (backPressedWebView.canGoBack() && !b2) {
            backPressedWebView.goBack()
        } else {
            fragmentHelper.fragmentOnBackPressedLogic()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // API 33 and later use the typed getSerializable, and older releases use the deprecated
        // untyped one; a missing or wrong-typed value leaves the lateinit field unset, so the
        // fragment must be built through newInstance.
        arguments?.let {

            (if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("envConfig")
            } as? EnvironmentConfig)?.let {
                mEnvironment = it
            }

        }
        arguments?.let {

            (if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("clientInfo")
            } as? ClientInfo)?.let {
                mClientInfo = it
            }

        }

        binding = KpcaSelfRegisterFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references after the view is gone and undoes the listener registration
        // made in onViewCreated.
        binding = null
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model and its state outlive a configuration
        // change.
        mViewModel = ViewModelProvider(this)[SelfRegisterViewModel::class.java]
        binding?.selfRegisterWebView?.let { mWebView = it }
        binding?.selfRegisterProgressLoading?.let { mProgressBar = it }
        deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()

        try {
            setUpToolbar(getString(R.string.kpca_help_register_button))
        } catch (e: Exception) {
            deviceLog?.e(TAG, "Unable to setup toolbar")
        }

        // The WebView must already be taken from the binding here, because the settings and client
        // are applied to mWebView.
        setWebViewProperties()
        observeViewModel()
        handleOnBackPressed(SessionController.activity)

        // Loading starts only after the WebView client, observers and back callback are in place.
        mViewModel.loadWebView(mEnvironment)

        requireActivity().supportFragmentManager.also { manager ->
            manager.addOnBackStackChangedListener(this)
        }

        deviceLog = DaggerWrapper.getComponent(requireContext()).getKaiserDeviceLog()
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
    }

    override fun onBackStackChanged() {
        // Any push or pop on the back stack re-enables the sign-in hand-off.
        signInAvailable = true
    }

    companion object {

        /**
         * Passes the arguments as Serializable, copying clientInfo with customURLHandler set to
         * null so that the handler is not written into the bundle.
         */
        internal fun newInstance(environment: EnvironmentConfig, clientInfo: ClientInfo): SelfRegisterFragment {
            val fragment =
                SelfRegisterFragment()
            val bundle = Bundle()
            bundle.putSerializable("envConfig", environment)
            bundle.putSerializable("clientInfo", clientInfo.copy(customURLHandler = null))
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Applies the state in a fixed order: load, progress, then a network error that returns early,
     * which skips the finish, sign-in and dial handling for that state.
     */
    internal fun handleState(state: WebViewState?) {
        state?.let {
        
            if (state.showWebView) {
                // Before loading, the language cookie on the environment URL is set to the device
                // language, such as "en", when the current one does not match.
                if (mViewModel.getWebViewUrl().isLangCookieIncorrect()) {
                    mViewModel.envUrl.setLanguageCookie(Locale.getDefault().language)
                }
                mWebView.loadUrl(mViewModel.getWebViewUrl())
            }

            if (state.showProgressIndicator) {
                mProgressBar.visibility = View.VISIBLE
            } else {
                mProgressBar.visibility = View.GONE
            }

            if (state.showNetworkError) {
                showDialog(
                    context,
                    R.string.kpca_error_no_internet_connection, getString(R.string.kpca_error_please_check_network)
                )
                return@let
            }

            if (state.finish) {
                fragmentHelper.finishFragmentHostActivity()
            }

            // Runs only once per back stack change; the client either takes over through its event
            // handler or the host is closed and standard authentication starts.
            if (state.showSignIn && signInAvailable) {
                val sessionController =
                    DaggerWrapper.getComponent(requireContext()).getSessionController()
                if (mClientInfo.shouldOverrideDefaultRegistrationSignInBehavior) {
                    // Marks this state object as finished for later readers, while the finish
                    // check above has already run for this pass.
                    state.finish = true
                    sessionController.mEventHandler?.overrideRegistrationSignInFlowBehavior()
                } else {
                    fragmentHelper.finishFragmentHostActivity()
                    sessionController.authenticate()
                }
                signInAvailable = false

            }

            if (state.dialDestination != null) {
                // The destination is parsed as a URI for ACTION_DIAL and resolved only while the
                // fragment is attached and has a context.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(state.dialDestination))
                context?.let { ctx ->
                    IntentResolver.resolveCallIntents(
                        ctx,
                        intent
                    )
                }
            }
        }
    }

    /**
     * Builds a non-cancelable themed dialog whose dismiss button leaves through the shared back
     * logic.
     */
    internal fun showDialog(context: Context?, title: Int, message: String) {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.kpca_ResultDialog
            )
        )
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(context?.getString(R.string.kpca_dismiss_button),
            DialogInterface.OnClickListener { _, _ ->
                run { fragmentHelper.fragmentOnBackPressedLogic() }
            })
        builder.setOnCancelListener { fragmentHelper.fragmentOnBackPressedLogic() }
        builder.show()
    }
}
