/*
 * Drives screen navigation for the sign-in flow, working mostly on the activities held by
 * SessionController. The back-press methods read the back-stack count and either pop a fragment or
 * finish the activity. The show methods either hand off to controller actions or, inside the
 * executor's launchMain, call SessionController.startActivity() and then commit a transaction into
 * R.id.fragment_container. The front-door methods wait until the process lifecycle is started
 * before launching, and the start methods build the intents. All of these share state through
 * SessionController's properties rather than through fields of this class.
 */
package org.kp.mdk.kpconsumerauth.util

import android.content.Context
import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.EnvPickerScreenAction
import org.kp.mdk.kpconsumerauth.controller.ForgotUserIdAction
import org.kp.mdk.kpconsumerauth.controller.NativeSignInAction
import org.kp.mdk.kpconsumerauth.controller.RegistrationWebViewAction
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.controller.ShowDeactivateAccountAction
import org.kp.mdk.kpconsumerauth.controller.ShowDeveloperScreenAction
import org.kp.mdk.kpconsumerauth.controller.ShowPrivacyPolicyWebViewAction
import org.kp.mdk.kpconsumerauth.controller.ShowSignInHelpViewAction
import org.kp.mdk.kpconsumerauth.controller.TermsAndConditionsWebViewAction
import org.kp.mdk.kpconsumerauth.controller.showBiometricForGateCheck
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.ui.FragmentHostActivity
import org.kp.mdk.kpconsumerauth.ui.FrontDoorActivity
import org.kp.mdk.kpconsumerauth.ui.NativeSignInFragment
import org.kp.mdk.kpconsumerauth.ui.OnUserIDFoundListener
import org.kp.mdk.kpconsumerauth.ui.PrivacyPolicyFragment
import org.kp.mdk.kpconsumerauth.ui.ProgressHandler
import org.kp.mdk.kpconsumerauth.ui.SignInHelp
import org.kp.mdk.kpconsumerauth.ui.SignInHelpFragment
import org.kp.mdk.kpconsumerauth.ui.TNCFragment
import analytics.KPAnalyticsError
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Helper class that contains logic for working with Activities and Fragments.
 */
class FragmentHelper {

    /**
     * Log tag taken from the class's simple name; popFragments uses it for its debug message.
     */
    private val TAG = FragmentHelper::class.java.simpleName

    /**
     * Finish Activity if the BackStackEntry is zero.
     */
    internal fun finishActivityOnEmptyBackStack() {
        // Finishes only when the count is exactly zero, so an activity that still has even one
        // entry stays open.
        if (SessionController.activity.supportFragmentManager.backStackEntryCount == 0) {
            SessionController.activity.finish()
        }
    }

    /**
     * Finish the FragmentHostActivity.
     */
    internal fun finishFragmentHostActivity() {
        SessionController.activity.finish()
    }

    /**
     * This performs logic only used in fragments when the back button is pressed.
     */
    internal fun fragmentOnBackPressedLogic() {
        // With one entry or fewer, popping would leave an empty container, so the activity is
        // finished instead. Compare finishActivityOnEmptyBackStack, which checks for exactly zero.
        // The pop runs at once, so that a second call right after it reads the count it left.
        if (SessionController.activity.supportFragmentManager.backStackEntryCount <= 1) {
            SessionController.activity.finish()
        } else {
            SessionController.activity.supportFragmentManager.popBackStackImmediate()
        }
    }

    /**
     * Handles the back button for the legal docs views.
     */
    internal fun handleLegalDocsViewsOnBackPressed(
        activity: FragmentActivity, fragment: Fragment, fromNativeSignIn: Boolean = false
    ) {
        // The callback is bound to the fragment's viewLifecycleOwner, so it is removed when the
        // view is destroyed. This call must therefore come after the fragment's view exists,
        // because reading viewLifecycleOwner with no view throws IllegalStateException.
        activity.onBackPressedDispatcher.addCallback(
            fragment.viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    ProgressHandler.hideProgressBar()
                    // From native sign-in, the legal doc was pushed onto the existing stack, so
                    // popping returns to the sign-in screen. From anywhere else, the whole
                    // activity is closed.
                    if (!fromNativeSignIn) activity.finish()
                    else activity.supportFragmentManager.popBackStackImmediate()
                }
            })
    }

    /**
     * This performs logic when an interrupt occurs and the back button is pressed.
     */
    internal fun interruptFragmentOnBackPressedLogic() {
        // Both branches call interruptHandler.canceled() before changing the UI, so the interrupt
        // is reported as canceled before the screen goes away. Unlike fragmentOnBackPressedLogic,
        // the pop here is the asynchronous popBackStack, queued inside a Main-dispatcher
        // coroutine.
        if (SessionController.activity.supportFragmentManager.backStackEntryCount <= 1) {
            CoroutineScope(Dispatchers.Main).launch {
                SessionController.interruptHandler.canceled()
                SessionController.activity.finish()
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                SessionController.interruptHandler.canceled()
                SessionController.activity.supportFragmentManager.popBackStack()
            }
        }
    }

    /**
     * Pop all fragments off the back stack.
     */
    internal fun popFragments(context: Context) {
        val fragmentManager = SessionController.activity.supportFragmentManager
        try {
            // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry. FragmentManager
            // throws IllegalStateException when this runs after its state was saved, for example
            // while the app is backgrounded. That case is only logged, so the stack is left
            // unchanged.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } catch (e: IllegalStateException) {
            val kaiserDeviceLog = DaggerWrapper.getComponent(context).getKaiserDeviceLog()
            kaiserDeviceLog?.d(TAG, "Pop Fragments failed while app was in the background")
        }
    }

    /**
     * Handle showing the correct legal docs fragment based on the given deep link path.
     */
    internal fun resolveHelpFragments(data: String, context: Context) {
        // Takes the controller instance from the DI component. A non-null customURLHandler on the
        // client info means the host app handles each help link itself.
        val sessionController = DaggerWrapper.getComponent(context).getSessionController()
        val fragmentManager = sessionController.activity.supportFragmentManager
        val customURLHandler = sessionController.mClientInfo.customURLHandler

        // MENU adds the help fragment with a back-stack entry and then flushes pending
        // transactions so it is attached before returning. TERMS and PRIVACYPOLICY use commitNow,
        // which cannot record a back-stack entry, so those screens are added without one.
        if (data == SignInHelp.MENU.path) {
            if (customURLHandler == null) {
                fragmentManager.commit {
                    add(
                        R.id.fragment_container, SignInHelpFragment.newInstance(
                            sessionController.mEnvironmentConfig, sessionController.mClientInfo
                        )
                    )
                    addToBackStack(null)
                }
                fragmentManager.executePendingTransactions()
            } else {
                // When the host handles the link, this activity is finished first and then the
                // matching handler is called; the same order is used for all three paths.
                sessionController.activity.finish()
                customURLHandler.handleSignInHelp()
            }
        } else if (data == SignInHelp.TERMS.path) {
            if (customURLHandler == null) {
                fragmentManager.commitNow {
                    add(
                        R.id.fragment_container, TNCFragment.newInstance(
                            SessionController.mEnvironmentConfig, SessionController.mClientInfo
                        )
                    )
                }
            } else {
                sessionController.activity.finish()
                customURLHandler.handleTNC()
            }
        } else if (data == SignInHelp.PRIVACYPOLICY.path) {
            if (customURLHandler == null) {
                fragmentManager.commitNow {
                    add(
                        R.id.fragment_container, PrivacyPolicyFragment.newInstance(),
                    )
                }
            } else {
                sessionController.activity.finish()
                customURLHandler.handlePrivacyPolicy()
            }
        } else {
            // Any path that matches none of the three SignInHelp values only writes a debug log,
            // and no screen is shown.
            val kaiserDeviceLog = DaggerWrapper.getComponent(context).getKaiserDeviceLog()
            kaiserDeviceLog?.d(
                    "Invalid URI", context.getString(R.string.kpca_error_deeplink_error)
            )
        }
    }

    internal fun showNativeOAuthSignInFragment(addToBackStack: Boolean = true) {
        // With addToBackStack true, this constructs a NativeSignInAction. Otherwise showFragment
        // replaces the container's content with a new NativeSignInFragment, so back cannot return
        // to the previous screen.
        if (addToBackStack) NativeSignInAction() else showFragment(NativeSignInFragment.newInstance())
    }

    /**
     * The user-ID callback is passed into the action, which is then invoked at once.
     */
    internal fun showSignInHelpFragment(userIDFoundCallback: OnUserIDFoundListener) = ShowSignInHelpViewAction(userIDFoundCallback)()

    internal fun showRegistrationFragment() = RegistrationWebViewAction()

    internal fun showForgotUserIDFragment() = ForgotUserIdAction()

    internal fun showPrivacyPolicy(context: Context) = ShowPrivacyPolicyWebViewAction(context)()

    internal fun showTermsAndConditions(context: Context) = TermsAndConditionsWebViewAction()

    internal fun showEnvPickerFragment(delayEnvPickerSwitch: Int) = EnvPickerScreenAction(delayEnvPickerSwitch)()

    internal fun showDeveloperFragment() = ShowDeveloperScreenAction()

    internal fun showDeactivateAccountFragment() = ShowDeactivateAccountAction()

    /**
     * Both parameters may be null and are passed through to showBiometricForGateCheck; the
     * initial-setup variant below passes true for enrolling with no host or callback.
     */
    internal fun showBiometricsAuthFragment(
        isEnrolling: Boolean,
        hostActivity: FragmentActivity?,
        callback: BiometricPrompt.AuthenticationCallback?
    ) = showBiometricForGateCheck(isEnrolling, hostActivity, callback)

    internal fun showBiometricInitialSetupFragment() = showBiometricForGateCheck(true, null, null)

    //Show and add fragment to back stack
    internal fun showAndAddToBackStackFragment(fragment: Fragment) {
        // The executor comes from the DI component here, whereas the tag variant below defaults to
        // a new ExecutorImpl.
        val executor = DaggerWrapper.getComponent(SessionController.mContext).getExecutor()
        executor.launchMain {
            // The host activity is started before its fragment manager is read, so
            // SessionController.activity refers to the activity that receives the commit.
            SessionController.startActivity()
            val fragmentManager = SessionController.activity.supportFragmentManager
            fragmentManager.commit {
                // The back-stack entry is named by the fragment's toString(). Using add rather
                // than replace keeps the previous fragment beneath, so a pop reveals it again.
                addToBackStack(fragment.toString())
                add(R.id.fragment_container, fragment)
            }
        }
    }

    internal fun showAndAddToBackStackFragmentWithTag(
        fragment: Fragment, tag: String, executor: Executor = ExecutorImpl()
    ) {
        executor.launchMain {
            SessionController.startActivity()
            val fragmentManager = SessionController.activity.supportFragmentManager
            fragmentManager.commit {
                addToBackStack(fragment.toString())
                // Same flow as above, but the fragment is also registered under the tag so it can
                // be found by that tag later.
                add(R.id.fragment_container, fragment, tag)
            }
        }
    }

    //Show a dialog fragment
    internal fun showDialogFragment(
        dialogFragment: DialogFragment, tag: String? = null, context: Context,
        activity: AppCompatActivity?
    ) {
        // Tries the explicit activity first, then SessionController.activity, then
        // SessionController.frontDoorActivity. Any exception at one step moves on to the next one.
        // If every step fails, an error is logged and the dialog is not shown.
        if (activity != null) {
            dialogFragment.show(activity.supportFragmentManager, tag)
        } else {
            try {
                dialogFragment.show(SessionController.activity.supportFragmentManager, tag)
            } catch (e: Exception) {
                try {
                    dialogFragment.show(
                        SessionController.frontDoorActivity.supportFragmentManager, tag
                    )
                } catch (e: Exception) {
                    val kaiserDeviceLog = DaggerWrapper.getComponent(context).getKaiserDeviceLog()
                    kaiserDeviceLog?.e(
                            "FragmentHelperUtility",
                            "no activities available to show error dialog on"
                    )
                }
            }
        }
    }

    /**
     * replace removes whatever is in the container and adds no back-stack entry, so back will not
     * return to the earlier fragment.
     */
    internal fun showFragment(fragment: Fragment, executor: Executor = ExecutorImpl()) {
            executor.launchMain {
                SessionController.startActivity()
                val fragmentManager = SessionController.activity.supportFragmentManager
                fragmentManager.commit {
                    replace(R.id.fragment_container, fragment)
                }
            }
    }

    internal fun showFrontDoorFragment(
        executor: Executor = ExecutorImpl()
    ) {
        // launchWhenStarted suspends until the process lifecycle reaches STARTED. A request made
        // while the app is in the background is therefore deferred until it returns to the
        // foreground.
        ProcessLifecycleOwner.get().lifecycleScope.launchWhenStarted {
            executor.launchMain {
                SessionController.startFrontDoorActivity()
            }
        }
    }

    internal fun showFrontDoorWithClearStack(executor: Executor = ExecutorImpl()) {
        ProcessLifecycleOwner.get().lifecycleScope.launchWhenStarted {
            executor.launchMain {
                // On failure, the stack trace is written to a string and reported to analytics
                // with code "-1". The launch is then retried once, outside the try, so a second
                // failure propagates from this coroutine.
                try {
                    SessionController.startFrontDoorActivityWithClearStack()
                } catch (e: Exception) {
                    val kpAnalytics = DaggerWrapper.getComponent(SessionController.mContext).getKPAnalytics()
                    val sw = StringWriter()
                    val pw = PrintWriter(sw)
                    e.printStackTrace(pw)
                    pw.flush()
                    val errorDescription = sw.toString()

                    kpAnalytics.reportError(
                        KPAnalyticsError(
                            "-1", "KPCA showFrontDoorWithClearStack Error", errorDescription
                        )
                    )
                    SessionController.startFrontDoorActivityWithClearStack()
                }
            }
        }
    }

    //Starts FragmentHostActivity
    internal fun startFragmentHostActivity() {
        val intent = Intent(
            SessionController.mContext, FragmentHostActivity::class.java
        )
        // FLAG_ACTIVITY_NEW_TASK is required when mContext is not an Activity context, and
        // NO_ANIMATION suppresses the window transition.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        SessionController.mContext.startActivity(intent)
    }

    //Starts FrontDoorActivity
    internal fun startFrontDoorActivity() {
        val intent = Intent(
                SessionController.mContext, FrontDoorActivity::class.java
        )
        // Uses the same flags as startFragmentHostActivity, so an existing task is kept and the
        // front door opens on top of it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
        SessionController.mContext.startActivity(intent)
    }

    //Starts FrontDoorActivity with NewTask flag after clearing the stack
    internal fun startFrontDoorActivityWithClearStack() {
        val intent = Intent(
                SessionController.mContext, FrontDoorActivity::class.java
        )
        // Combining NEW_TASK with CLEAR_TASK clears the existing task before launch, so
        // FrontDoorActivity becomes the only activity in it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        SessionController.mContext.startActivity(intent)
    }
}
