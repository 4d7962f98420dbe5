/*
 * Runs a password-recovery web page inside a WebView and turns each state emitted by
 * ForgotPasswordViewModel into UI actions. newInstance packs the environment and client info into
 * the arguments, and onCreateView unpacks them before it inflates the binding. onViewCreated then
 * wires the view model, web view, toolbar and back handling, observes state and starts loading, so
 * both values must already be set by that point. handleState applies each emission: it loads
 * pages, toggles the spinner, opens the browser or dialer, and shows dialogs or navigates away.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.annotation.SuppressLint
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import java.util.Locale

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaForgotPasswordFragmentBinding
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.model.state.WebViewState
import org.kp.mdk.kpconsumerauth.util.IntentResolver
import org.kp.mdk.kpconsumerauth.util.isLangCookieIncorrect
import org.kp.mdk.kpconsumerauth.util.isValidUrl
import org.kp.mdk.kpconsumerauth.util.setLanguageCookie

/**
 * Needed because setWebViewProperties turns JavaScript on for the WebView.
 */
@SuppressLint("SetJavaScriptEnabled")
class ForgotPasswordFragment : Fragment() {
    private lateinit var mProgressBar: ProgressBar
    private lateinit var mWebView: WebView
    internal lateinit var mViewModel: ForgotPasswordViewModel
    internal lateinit var mEnvironment: EnvironmentConfig
    internal lateinit var mClientInfo: ClientInfo
    /**
     * Set in onCreateView and nulled in onDestroyView, so it is only non-null while a view exists.
     */
    internal var binding: KpcaForgotPasswordFragmentBinding? = null
    /**
     * Declared as a fun interface so a lambda can be passed, as showForgotUserIDIfApplicable does
     * when installing its default.
     */
    fun interface ShowForgotUserIDListener {
        fun requestShowForgotUserID()
    }

    /**
     * May be left unset by the host, in which case showForgotUserIDIfApplicable installs a default
     * before calling it.
     */
    internal lateinit var forgotIDCallback: ShowForgotUserIDListener
    /**
     * Guard that limits the success dialog to once per fragment instance, even though LiveData
     * redelivers the last state to a new observer when the view is recreated.
     */
    internal var successDialogNotShown = true

    companion object {
        fun newInstance(
            environment: EnvironmentConfig,
            clientInfo: ClientInfo
        ) = ForgotPasswordFragment().apply {
            arguments = Bundle().apply {
                putSerializable("envConfig", environment)
                // The client info is stored with its listener cleared
                putSerializable("clientInfo", clientInfo.copy(customURLHandler = null))
            }
        }
    }

    /**
     * Bound to viewLifecycleOwner, so the callback is removed with the view; being enabled, it
     * takes every back press while the view lives.
     */
    private fun handleOnBackPressed(activity: FragmentHostActivity) {
        activity.onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeFragment()
            }
        })
    }

    private fun popBackStackImmediateIfApplicable(state: WebViewState) {
        if (state.finish) {
            activity?.supportFragmentManager?.popBackStackImmediate()
        }
    }

    private fun setUpToolbar() {
        val toolbar = binding?.kpcaForgotpasswordToolbar?.webviewToolbar
        toolbar?.title = getString(R.string.kpca_forgot_password_label)
        toolbar?.setNavigationOnClickListener {
            activity?.let {
                closeFragment()
            }
        }
    }

    private fun setWebViewProperties() {
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Appends app name and version to the WebView default, e.g. appName "App" and appVersion
        // "3.1" give "<default agent> App/3.1".
        val kpWebViewUserAgent = String.format(
            "%s %s/%s",
            mWebView.settings.userAgentString,
            mClientInfo.appName,
            mClientInfo.appVersion
        )
        mWebView.settings.userAgentString = kpWebViewUserAgent
        mWebView.settings.domStorageEnabled = true
        mWebView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY
        mWebView.webViewClient = mViewModel.getWebViewClient()
        mWebView.webChromeClient = WebChromeClient()
    }


    fun setShowForgotUserID(showForgotUserIDListener: ShowForgotUserIDListener) {
        forgotIDCallback = showForgotUserIDListener
    }

    /**
     * popBackStack only enqueues the pop, so the count read right after still includes the entry
     * being popped; a count of 1 means nothing else remains and the host activity is finished too.
     */
    internal fun closeFragment() {
        parentFragmentManager.popBackStack()
        if (activity?.supportFragmentManager?.backStackEntryCount == 1) {
            SessionController.makeSureFragmentHostActivityIsFinished()
        }
    }

    internal fun createAndResolveBrowserIntent(url: String) {
        requireContext().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
    }

    /**
     * A ViewModel built by the default factory therefore receives none of the extras the fragment
     * would normally supply, such as a SavedStateHandle.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }

    /**
     * A null state is ignored; each flag is checked on its own in a fixed order, so one state can
     * trigger several actions at once.
     */
    internal fun handleState(state: WebViewState?) {
        state?.let {
            if (it.showSystemError) {
                // Clears the page so the system error dialog is not shown over stale content.
                mWebView.loadData("", "text/html", "UTF-8")
            }
            if (it.showWebView) {
                // Before loading, a wrong language cookie is replaced using the device language,
                // e.g. "en", keyed on the environment URL.
                if (mViewModel.getWebViewUrl().isLangCookieIncorrect()) {
                    mViewModel.getEnvUrl().setLanguageCookie(Locale.getDefault().language)
                }
                mWebView.loadUrl(mViewModel.getWebViewUrl())
            }
            if (it.showProgressIndicator) {
                mProgressBar.visibility = View.VISIBLE
            } else {
                mProgressBar.visibility = View.GONE
            }
            // An invalid destination falls back to opening the environment URL in the browser
            // instead.
            it.browserDestination?.let { url ->
                if (isValidUrl(url))
                    createAndResolveBrowserIntent(url)
                else
                    createAndResolveBrowserIntent(mViewModel.getEnvUrl())
            }
            // Dialogs are raised before popBackStackImmediateIfApplicable, so a finishing state
            // still shows them first.
            showNetworkErrorIfApplicable(it)
            showSystemErrorIfApplicable(it)
            showSuccessDialogIfApplicable(it)
            showForgotUserIDIfApplicable(it)
            popBackStackImmediateIfApplicable(it)
            if (it.dialDestination != null) {
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.parse(it.dialDestination))
                // Resolution of the dial intent is left to IntentResolver; nothing happens if the
                // fragment is detached.
                context?.let { it1 ->
                    IntentResolver.resolveCallIntents(
                        it1, dialIntent
                    )
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // API 33 and up use the typed getSerializable; if a key is missing or of the wrong type,
        // the lateinit field stays unset and onViewCreated fails on first access.
        arguments?.let {
            val envConfig =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("envConfig", EnvironmentConfig::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    (it.getSerializable("envConfig") as? EnvironmentConfig)
                }
            envConfig?.let { config -> mEnvironment = config }
        }
        arguments?.let {
            val clientInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("clientInfo", ClientInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    (it.getSerializable("clientInfo") as? ClientInfo)
                }
            clientInfo?.let { info -> mClientInfo = info }
        }
        binding = KpcaForgotPasswordFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared in onDestroyView, so it does not outlive a view that has
        // been torn down.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same ViewModel is reused across view recreation.
        mViewModel = ViewModelProvider(this)[ForgotPasswordViewModel::class.java]
        binding?.kpWebView?.let { mWebView = it }
        binding?.kpProgressLoading?.let { mProgressBar = it }
        setUpToolbar()
        // Registers on SessionController.activity rather than this fragment's own activity
        // reference.
        handleOnBackPressed(SessionController.activity)
        setWebViewProperties()
        // The observer is attached before loadWebView so the states it produces reach handleState
        // while the view is alive.
        mViewModel.state.observe(viewLifecycleOwner) { state -> handleState(state) }
        mViewModel.loadWebView(mEnvironment)
    }

    /**
     * Not cancelable, so only the dismiss button closes it; with a success state it pops all
     * fragments and restarts authentication, otherwise it pops a single entry.
     */
    internal fun showDialog(title: Int, message: String, state: WebViewState? = null) {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(context, R.style.kpca_ResultDialog)
        )
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(context?.getString(R.string.kpca_dismiss_button)) { di: DialogInterface, i: Int ->
            di.dismiss()
            activity?.let {
                if (state != null && state.showSuccess) {
                    SessionController.fragmentHelper.popFragments(requireContext())
                    SessionController.authenticate()
                } else {
                    it.supportFragmentManager.popBackStackImmediate()
                }
            }
        }
        builder.show()
    }

    private fun showSuccessDialogIfApplicable(state: WebViewState) {
        if (state.showSuccess && successDialogNotShown) {
            // Cleared before showing so a second success emission during display cannot open
            // another dialog.
            successDialogNotShown = false
            val title = R.string.kpca_forgot_password_recovered_title
            val message = resources.getString(R.string.kpca_forgot_password_recovered_message)
            showDialog(title, message, state)
        }
    }

    /**
     * This fragment is popped first, then the callback opens the user ID flow; the default builds
     * ForgotUserIDFragment from SessionController's stored environment and client info.
     */
    internal fun showForgotUserIDIfApplicable(state: WebViewState) {
        if (state.showForgotUserID) {
            activity?.supportFragmentManager?.popBackStackImmediate()
            if (!this::forgotIDCallback.isInitialized) {
                setShowForgotUserID {
                    val forgotMyUserIDFragment = ForgotUserIDFragment.newInstance(
                        SessionController.mEnvironmentConfig,
                        SessionController.mClientInfo
                    )
                    forgotMyUserIDFragment.setOnUserIDFoundListener(userIDCallback)
                    SessionController.fragmentHelper.showAndAddToBackStackFragment(
                        forgotMyUserIDFragment
                    )
                }
            }
            forgotIDCallback.requestShowForgotUserID()
        }
    }

    internal fun showNetworkErrorIfApplicable(state: WebViewState) {
        if (state.showNetworkError) {
            // The state is passed on, so dismissing pops one entry unless the same state also
            // carries showSuccess.
            val title = R.string.kpca_error_no_internet_connection
            val message = getString(R.string.kpca_error_please_check_network)
            showDialog(title, message, state)
        }
    }

    internal fun showSystemErrorIfApplicable(state: WebViewState) {
        if (state.showSystemError) {
            // Same dismissal path as the network error: one pop unless showSuccess is also set.
            val title = R.string.kpca_error_general_service
            val message = getString(R.string.kpca_error_general_service_msg)
            showDialog(title, message, state)
        }
    }

    /**
     * Handed to ForgotUserIDFragment by the default callback; a found ID is remembered and the
     * host activity is finished.
     */
    private var userIDCallback: OnUserIDFoundListener = object : OnUserIDFoundListener {
        override fun onUserFound(userId: String) {
            SessionController.rememberMe(userId)
            SessionController.makeSureFragmentHostActivityIsFinished()
        }
    }
}
