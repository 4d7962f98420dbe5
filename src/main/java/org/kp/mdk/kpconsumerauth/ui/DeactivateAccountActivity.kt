/*
 * Hosts the deactivate-account screen. On creation it sets its layout, records a view analytics
 * entry and, on first creation only, adds DeactivateAccountFragment to its container. Back presses
 * pop fragment back stack entries before the default back handling runs.
 */
package org.kp.mdk.kpconsumerauth.ui

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.AccessibilityUtil
import org.kp.mdk.log.KaiserDeviceLog

class DeactivateAccountActivity : AppCompatActivity() {

    private val TAG = DeactivateAccountActivity::class.java.getSimpleName()

    internal lateinit var deviceLog: KaiserDeviceLog

    internal fun deactivateAccountActivityinit() {
        val libUtil = DaggerWrapper.getComponent(this).getLibUtil()
        // Passes the _ADA suffix only when accessibility is enabled, otherwise null.
        libUtil.createAnalyticsEntry(this,
                "Deactivate Account Activity Created",
                if (AccessibilityUtil.isAccessibilityEnabled(this)) "_ADA" else null,
                AnalyticsTracker.EventType.VIEW)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.kpca_deactivate_account_activity)
        deactivateAccountActivityinit()
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            showDeactivateAccount()
        }
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }

        super.onBackPressed()

    }

    internal fun showDeactivateAccount() {
        val fragmentManager = supportFragmentManager
        fragmentManager.commit {
            add(R.id.deactivate_account_container, DeactivateAccountFragment.newInstance())
        }

    }
}
