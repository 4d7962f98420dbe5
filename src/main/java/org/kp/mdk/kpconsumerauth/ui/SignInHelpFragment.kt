/*
 * Shows the sign-in help menu and sends the user from it to the forgot-user-ID, forgot-password,
 * self-registration, deactivate-account or call-assistance flows. onCreateView reads the
 * environment and client info back from the arguments that newInstance stored, logs an analytics
 * view, and inflates the binding. onViewCreated then relies on those fields being set: it
 * configures the toolbar and the deactivate row, hooks system back, and wires each row's click. A
 * user ID found in the forgot-user-ID flow, whether reached directly or from the password screen,
 * goes to the registered callback before navigating back.
 */
package org.kp.mdk.kpconsumerauth.ui

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.analytics.AnalyticsTracker
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.databinding.KpcaSignInHelpFragmentBinding
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.model.ClientInfo
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.kpconsumerauth.util.FragmentHelper

internal class SignInHelpFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroy, so every access goes through a safe call.
     */
    @VisibleForTesting
    internal var binding: KpcaSignInHelpFragmentBinding? = null

    /**
     * Set only when the matching argument deserializes; otherwise the first read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEnvironment: EnvironmentConfig
    internal lateinit var mClientInfo: ClientInfo

    internal lateinit var viewModel: SignInHelpViewModel

    lateinit var forgotUserIdFragment: ForgotUserIDFragment
    lateinit var forgotPasswordFragment: ForgotPasswordFragment

    /**
     * Receives the user ID found by the forgot-user-ID flow; when null, the result is dropped.
     */
    var callback: OnUserIDFoundListener? = null

    lateinit var sessionController: SessionController

    lateinit var callDialog: AlertDialog


    lateinit var activity: FragmentHostActivity
    private lateinit var fragmentHelper: FragmentHelper



    companion object {
        // new instance constructor for creating fragment with arguments
        internal fun newInstance(
            environment: EnvironmentConfig,
            clientInfo: ClientInfo
        ): SignInHelpFragment {
            return SignInHelpFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable("envConfig", environment)
                // the stored copy has its eighth property cleared
                bundle.putSerializable(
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
                this.arguments = bundle
            }
        }
    }

    /**
     * Passes no creation extras to ViewModelProvider(this); SignInHelpViewModel takes no
     * constructor arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.arguments?.let {
            // API 33 and later use the typed getSerializable; older versions use the untyped
            // overload with a safe cast, so a missing or wrongly typed value leaves the field
            // unset.
            val envConfig = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("envConfig", EnvironmentConfig::class.java)
            } else {
                it.getSerializable("envConfig") as? EnvironmentConfig
            }
            if (envConfig != null) {
                mEnvironment = envConfig
            }
        }

        this.arguments?.let {
            val clientInfo = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("clientInfo", ClientInfo::class.java)
            } else {
                it.getSerializable("clientInfo") as? ClientInfo
            }
            if (clientInfo != null) {
                mClientInfo = clientInfo
            }
        }


        val context = context
        if (context != null) {
            // Records a view event whose extra tag is "_ADA" when accessibility is on, otherwise
            // null.
            DaggerWrapper.getComponent(context).getLibUtil().createAnalyticsEntry(
                context,
                "Sign in help",
                if (AccessibilityUtil.isAccessibilityEnabled(context)) "_ADA" else null,
                AnalyticsTracker.EventType.VIEW
            )
        }

        binding = KpcaSignInHelpFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment.
        viewModel = ViewModelProvider(this)[SignInHelpViewModel::class.java]

        fragmentHelper = DaggerWrapper.getComponent(requireContext()).getFragmentHelper()

        // setUpDeactivateAccount reads mClientInfo, so it depends on onCreateView having set it.
        setupToolbar()
        setUpDeactivateAccount()

        sessionController = DaggerWrapper.getComponent(requireContext()).getSessionController()
        // The host activity comes from the session controller and serves the back dispatcher and
        // the registration transaction.
        activity = sessionController.activity
        if (this::activity.isInitialized) {
            // Bound to viewLifecycleOwner, so the callback is removed with the view; it is enabled
            // from the start and sends back presses to fragmentHelper.
            handleOnBackPressed(activity)
        }

        binding?.forgotUserContainer?.setOnClickListener {
            showForgotUserID()
        }

        binding?.forgotPasswordContainer?.setOnClickListener {
            showForgotPassword(mEnvironment, mClientInfo)
        }

        binding?.callAssistanceContainer?.setOnClickListener {
            // Falls back to the bundled call-assistance number when the client supplies none.
            viewModel.showCallDialog(
                requireContext(),
                mClientInfo.signInHelpContactNumber
                    ?: requireContext().getString(R.string.kpca_help_call_assistance_phone_number)

            )
        }

        binding?.deactivateContainer?.setOnClickListener {
            showDeactivateAccount()
        }

        binding?.registerContainer?.setOnClickListener {
            // Added on top of this fragment rather than replacing it, and put on the back stack so
            // back returns here.
            val fragment: Fragment = SelfRegisterFragment.newInstance(mEnvironment, mClientInfo)
            if (this::activity.isInitialized) {
                activity.supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment)
                    .addToBackStack(null)
                    .commit()
            }
        }

        // Dismisses any progress indicator once the screen is wired.
        ProgressHandler.hideProgressBar()
    }

    private fun setUpDeactivateAccount() {
        // The deactivate row appears only when the client configured a deactivate URL.
        if (mClientInfo.signInHelpDeactivateURL!=null){
            binding?.deactivateContainer?.visibility = View.VISIBLE
        } else {
            binding?.deactivateContainer?.visibility= View.GONE
        }
    }

    private fun setupToolbar() {
        binding?.toolbar?.run {
            title = getString(R.string.kpca_help_page_title)
            // Tints the navigation icon blue with SRC_ATOP; this is skipped when the fragment has
            // no context.
            this@SignInHelpFragment.context?.let { ctx ->
                navigationIcon?.setColorFilter(
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(ctx, R.color.kpca_interactive_blue), BlendModeCompat.SRC_ATOP)
                )
            }
            setNavigationOnClickListener { _ ->
                fragmentHelper.fragmentOnBackPressedLogic()
            }
        }
    }

    private fun handleOnBackPressed(hostActivity: FragmentHostActivity) {
        hostActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    fragmentHelper.fragmentOnBackPressedLogic()
                }
            })
    }

    internal fun showDeactivateAccount() {
        sessionController.showDeactivateAccount()
    }

    /**
     * Builds a new password screen on each call and lets it switch to this fragment's
     * forgot-user-ID flow through the listener.
     */
    internal fun showForgotPassword(environment: EnvironmentConfig, clientInfo: ClientInfo) {

        forgotPasswordFragment = ForgotPasswordFragment.newInstance(environment, clientInfo)

        fragmentHelper.showAndAddToBackStackFragment(forgotPasswordFragment)

        forgotPasswordFragment.setShowForgotUserID(object :
            ForgotPasswordFragment.ShowForgotUserIDListener {
            override fun requestShowForgotUserID() {
                showForgotUserID()
            }
        })
    }

    private fun showForgotUserID() {

        // Uses the fields read from the arguments, and replaces any earlier forgotUserIdFragment
        // reference.
        forgotUserIdFragment = ForgotUserIDFragment.newInstance(mEnvironment, mClientInfo)
        fragmentHelper.showAndAddToBackStackFragment(forgotUserIdFragment)

        // On success, forwards the ID to callback and then navigates back through
        // SessionController's shared fragmentHelper.
        forgotUserIdFragment.setOnUserIDFoundListener(object : OnUserIDFoundListener {
            override fun onUserFound(userId: String) {
                callback?.onUserFound(userId)
                SessionController.fragmentHelper.fragmentOnBackPressedLogic()
            }
        })
    }

    /**
     * Replaces any earlier listener; only one callback is held.
     */
    fun setOnUserIDFoundListener(callback: OnUserIDFoundListener) {
        this.callback = callback
    }

}
