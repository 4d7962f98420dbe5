/*
 * Hosts the library's fragments and dialogs in one activity. onCreate fetches the log, session
 * controller and fragment helper from the DaggerWrapper component and announces the activity to
 * the session controller. Paths from the launching intent or a later intent go to the fragment
 * helper, which also shows dialog requests. A back-stack listener keeps only the top visible
 * fragment reachable by accessibility services. Each pause stores the granted-permission count,
 * and each resume compares against it.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.controller.showBiometricForGateCheck
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.handler.DialogDismissedCallback
import org.kp.mdk.kpconsumerauth.model.error.AuthError
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest
import org.kp.mdk.log.KaiserDeviceLog

class FragmentHostActivity : AppCompatActivity() {
    private val TAG = FragmentHostActivity::class.java.simpleName
    private lateinit var fragmentHelper: FragmentHelper
    private var deviceLog: KaiserDeviceLog? = null

    lateinit var sessionController: SessionController
    var isActivityRecreated = false

    /**
     * Runs on every back-stack change. The last fragment that has a view is marked important for
     * accessibility, and every other fragment's view hides itself and its descendants. For
     * fragments [A with view, B with view, C without view], B is current and A is hidden. Nothing
     * happens once the activity is finishing or the manager holds no fragments.
     */
    private fun setupForAccessibility(fragmentManager: FragmentManager) {
        //For setting Accessibility importance flag for the children present nested in multiple level
        val listener = FragmentManager.OnBackStackChangedListener {
            if (!this@FragmentHostActivity.isFinishing && !fragmentManager.fragments.isEmpty()) {
                var currentFragment: Fragment? = null
                try {
                    // last with a predicate throws NoSuchElementException when no fragment has a
                    // view. currentFragment then stays null and no view is marked important.
                    currentFragment =
                        fragmentManager.fragments.last { it.view != null }
                } catch (exception: NoSuchElementException) {
                    // No fragment with a view, so none is marked as current
                }

                for (fragment in fragmentManager.fragments) {
                    if (fragment == currentFragment) {
                        fragment.view?.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    } else {
                        fragment.view?.importantForAccessibility =
                            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                    }
                }
            }
        }

        fragmentManager.addOnBackStackChangedListener(listener)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Mark the activity as recreated when it is restored from a saved state.
        savedInstanceState?.let {
            isActivityRecreated = true
        }

        setupForAccessibility(supportFragmentManager)
        setContentView(R.layout.kpca_activity_fragment_host)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND

        // Any failure in the lookups, activityReady or path handling lands in the catch. That can
        // leave sessionController and fragmentHelper unset, which is why later methods check
        // isInitialized. If the log lookup itself failed, deviceLog is null and nothing is logged.
        try {
            val daggerWrapper = DaggerWrapper
            deviceLog = daggerWrapper.getComponent(this).getKaiserDeviceLog()
            sessionController = daggerWrapper.getComponent(this).getSessionController()
            fragmentHelper = daggerWrapper.getComponent(this).getFragmentHelper()

            sessionController.activityReady(this)

            intent?.data?.path?.let { fragmentHelper.resolveHelpFragments(it, this) }
        } catch (e: Exception) {
            deviceLog?.e(TAG, "DaggerWrapper uninitialized")
            isDaggerWrapperUninitializedTest = true
        }
    }

    // Flag used by Android instrumented tests
    @VisibleForTesting
    internal var isDaggerWrapperUninitializedTest: Boolean = false

    //Called when a new intent is delivered to this running activity
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // fragmentHelper is unset when setup in onCreate failed, and the new intent's path is then
        // ignored.
        if (::fragmentHelper.isInitialized) {
            intent?.data?.path?.let { fragmentHelper.resolveHelpFragments(it, this) }
        }
    }

    override fun onPause() {
        super.onPause()
        // commit writes synchronously, so the count is stored before onPause returns. onResume
        // reads it back from the same file and key.
        val sharedPreferences = getSharedPreferences("permissionCountFragmentHostActivity", Context.MODE_PRIVATE)
        sharedPreferences.edit().putInt("permissionCountFragmentHostActivityInt", LibUtil.getGrantedPermissionsCount(this))
            .commit()

        // Passing 0 for both animations turns off the transition when leaving this screen.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        val permissionCount = LibUtil.getGrantedPermissionsCount(this)
        val sharedPreferences = getSharedPreferences("permissionCountFragmentHostActivity", Context.MODE_PRIVATE)
        val previousPermission = sharedPreferences.getInt("permissionCountFragmentHostActivityInt", 0)
        // With the default of 0, a missing stored count never triggers this. Example: 3
        // permissions granted at pause and 2 after a restore throws MDKDeveloperRequest, while a
        // fresh start with a lower count does nothing.
        if(permissionCount< previousPermission && isActivityRecreated){
            throw MDKDeveloperRequest()
        }
    }

    internal fun showBiometricsPrompt() = showBiometricForGateCheck(false, this, null)

    internal fun showAlertDialog(title: String, message: String, callback: DialogDismissedCallback?) =
        AuthDialog(this, title, message, callback).showDialog()

    internal fun showAlertDialogForAuthError(error: AuthError, activity: AppCompatActivity?) {
        if (!::fragmentHelper.isInitialized) return
        fragmentHelper.showDialogFragment(AuthErrorDialog.newInstance(error), AuthErrorDialog.TAG, this, activity)
    }

    internal fun showDialogFragment(dialogFragment: DialogFragment, callback: DialogDismissedCallback?) {
        // Returns before registering anything when setup failed, so the callback is then never
        // invoked.
        if (!::fragmentHelper.isInitialized) return
        // The callback is told once the dialog fragment is gone.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // The false flag limits this to fragments held directly by supportFragmentManager. The
            // identity check picks out this dialog, and unregistering makes the callback fire only
            // once.
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === dialogFragment) {
                    fm.unregisterFragmentLifecycleCallbacks(this)
                    callback?.dialogHasBeenDismissed()
                }
            }
        }, false)
        fragmentHelper.showDialogFragment(dialogFragment, null, this, this)
    }
}
