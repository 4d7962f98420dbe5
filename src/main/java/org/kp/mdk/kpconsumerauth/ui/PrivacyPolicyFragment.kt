/*
 * Shows the bundled privacy statement in a WebView under a toolbar. onCreateView reads the
 * optional "native" argument, logs an analytics event and inflates the binding. onViewCreated then
 * wires the toolbar, progress bar and WebView, loads the view model's encoded HTML, and loads the
 * raw resource again through prepareWebView after installing the custom client. The
 * fromNativeSignIn flag, set at creation, decides whether dismissing finishes the activity or pops
 * the back stack.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.databinding.KpcaPrivacyPolicyWebviewStandaloneBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.PrivacyScreenWebViewClient
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LoadRawHTMLResource

class PrivacyPolicyFragment : Fragment() {
    private lateinit var fragmentHelper: FragmentHelper
    /**
     * Set in onCreateView and cleared in onDestroy; views are read from it with safe calls, so a
     * null binding skips those steps.
     */
    internal var binding: KpcaPrivacyPolicyWebviewStandaloneBinding? = null

    internal lateinit var mViewModel: PrivacyPolicyViewModel
    /**
     * progressBar and contentView are assigned from the binding in onViewCreated; reading either
     * before that, or when its binding view is null, throws UninitializedPropertyAccessException.
     */
    internal lateinit var progressBar: ProgressBar
    internal lateinit var contentView: WebView

    /**
     * Stays false unless the "native" argument is present and true.
     */
    internal var fromNativeSignIn = false


    /**
     * Hides the spinner as soon as loadData is called, not when the page has finished rendering.
     */
    private fun displayPrivacyPolicy(model: PrivacyPolicyViewModel) {
        val encodedHtml = model.getEncodedHtml()
        contentView.loadData(encodedHtml, "text/html", "base64")
        progressBar.visibility = View.GONE

    }

    private fun initWebView() {
        // If the binding view is missing, contentView stays unset and the listener setup below
        // throws.
        binding?.privacyContentWebView?.let {
            contentView = it
        }

        // Back steps through the WebView history and consumes the event while history exists; on
        // the first page, or for any other key, it returns false so the host's back handling runs.
        // Key-up events also return false, so each press acts only once.
        contentView.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@OnKeyListener false
            val webView = v as WebView
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (webView.canGoBack()) {
                        webView.goBack()
                        return@OnKeyListener true
                    }
                }

                else -> {}
            }
            false
        })

    }



    private fun prepareWebView(html: String?) {

        // Encoded without '=' padding, so 4 bytes give 6 characters instead of 8; because NO_WRAP
        // is not set, the encoder also breaks lines every 76 characters.
        val base64Html: String = Base64.encodeToString( html?.toByteArray(), Base64.NO_PADDING)

        // The client gets the host activity, the WebView and its current text zoom, and is set
        // before loadData so this load goes through it.
        contentView.webViewClient = PrivacyScreenWebViewClient(requireActivity(),
            contentView, contentView.settings.textZoom)

        contentView.settings.builtInZoomControls = true
        // Zoom controls and JavaScript are switched on before loading, so they apply to this page.
        contentView.settings.javaScriptEnabled = true

        contentView.loadData(base64Html, "text/html", "base64")
    }



    /**
     * Closes any shared progress dialog first. If fromNativeSignIn is false, the host activity
     * finishes; otherwise this fragment is popped from the parent manager's stack.
     */
    internal fun onDismissButtonClicked() {
        ProgressHandler.hideProgressBar()

        when (fromNativeSignIn) {
            false -> activity?.finish()
            else -> parentFragmentManager.popBackStack()
        }
        }




    /**
     * The toolbar's navigation button runs the same dismiss path as onDismissButtonClicked.
     */
    private fun setupToolbar() {
        binding?.kpcaToolbar?.let { toolbar ->
            toolbar.title = getString(R.string.kpca_privacy_message)
            toolbar.setNavigationOnClickListener {
                onDismissButtonClicked()
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The "native" key is read only when it is present, and its value is cast to Boolean;
        // newInstance(null) writes no key, so the flag keeps its false default.
        arguments?.let {
            when(it.get("native")){
                null -> {}
                else -> {
                    fromNativeSignIn = it.get("native") as Boolean
                }
            }

        }
        context?.let {

            // Logs the event each time the view is created, but only while a context is attached.
            DaggerWrapper.getComponent(it).getKPAnalytics()
                .trackEventWithDefaults("Privacy Policy")
        }
        binding = KpcaPrivacyPolicyWebviewStandaloneBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The helper is fetched here because the back-press registration at the end of this method
        // needs it.
        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()
        setupToolbar()
        binding?.privacyProgressBar?.let {
            progressBar = it
        }

        initWebView()
        // Scoped to this fragment, so the same view model survives configuration changes while the
        // fragment lives.
        mViewModel = ViewModelProvider(this).get(PrivacyPolicyViewModel::class.java)
        progressBar.visibility = View.VISIBLE
        displayPrivacyPolicy(mViewModel)
        // Null when the fragment has no activity.
        val htmlSource = activity?.let {
            LoadRawHTMLResource.loadStaticContentFromFileID(
                it.applicationContext,
                R.raw.kpca_privacy_statement
            )
        }
        prepareWebView(htmlSource)
        activity?.let {
            // Registers back handling with the same fromNativeSignIn flag that the dismiss button
            // uses.
            fragmentHelper.handleLegalDocsViewsOnBackPressed(it, this, fromNativeSignIn)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    companion object {
        // new instance of privacy policy fragment
        fun newInstance(fromNativeSignIn: Boolean? = false): PrivacyPolicyFragment {
            val fragment = PrivacyPolicyFragment()
            // records whether this screen was opened from the native sign-in flow

            val args = Bundle().apply {
                // A null flag writes no key, so the fragment falls back to false.
                fromNativeSignIn?.let {
                    putBoolean("native", fromNativeSignIn)
                }
            }

            fragment.arguments = args

            return fragment
        }

    }

  /**
   * Replaces the fragment's default extras with an empty set, so ViewModelProvider(this) passes
   * none of them, such as the arguments, to the factory.
   */
  override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }

}
