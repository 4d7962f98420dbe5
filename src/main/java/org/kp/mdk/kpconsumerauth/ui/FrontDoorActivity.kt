/*
 * Shows the front door fragment for the configuration held by the session controller. When no
 * configuration exists, it reports that to analytics and finishes at once. On creation and on each
 * new intent, the activity registers itself with the session controller through the DaggerWrapper
 * component. It stores the granted-permission count on pause, and a restored activity that resumes
 * with fewer permissions finishes.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AnalyticsTracker
import analytics.KPAnalyticsError
import kotlin.UninitializedPropertyAccessException
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.log.KaiserDeviceLog

class FrontDoorActivity : AppCompatActivity() {

    val TAG: String = FrontDoorActivity::class.java.simpleName
    private var deviceLog: KaiserDeviceLog? = null

    lateinit var sessionController: SessionController
    var isActivityRecreated = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Mark the activity as recreated when it is restored from a saved state.
        savedInstanceState?.let {
            isActivityRecreated = true
        }
        setContentView(R.layout.kpca_activity_front_door)
        frontDoorActivityReady()
        showFrontDoorFragment()
    }

    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        frontDoorActivityReady()
    }

    /**
     * sessionController is looked up before deviceLog, so a failure there on the first call leaves
     * deviceLog null and nothing is logged. onNewIntent calls this again without adding a second
     * fragment.
     */
    fun frontDoorActivityReady() {
        try {
            sessionController = DaggerWrapper.getComponent(this).getSessionController()
            deviceLog = DaggerWrapper.getComponent(this).getKaiserDeviceLog()
            sessionController.frontDoorActivityReady(this)
        } catch (e: Exception) {
            deviceLog?.v(TAG, "DaggerWrapper uninitialized")
        }
    }

    override fun onPause() {
        super.onPause()
        val sharedPreferences = getSharedPreferences("permissionCountFrontDoorActivity", Context.MODE_PRIVATE)
        // commit writes synchronously. This file and key differ from the fragment host's, so the
        // two activities track their counts separately.
        sharedPreferences.edit().putInt("permissionCountFrontDoorActivityInt", LibUtil.getGrantedPermissionsCount(this))
                .commit()

        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        val permissionCount = LibUtil.getGrantedPermissionsCount(this)
        val sharedPreferences = getSharedPreferences("permissionCountFrontDoorActivity", Context.MODE_PRIVATE)
        val previousPermission = sharedPreferences.getInt("permissionCountFrontDoorActivityInt", 0)
        // Example: 4 permissions granted at pause and 3 after a restore finishes the activity. The
        // stored default of 0 never triggers this.
        if(permissionCount< previousPermission && isActivityRecreated){
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The superclass writes into a fresh bundle rather than outState, so the view and fragment
        // state it gathers is not kept in outState.
        super.onSaveInstanceState(Bundle())
    }

    /**
     * Adds the Front Door Fragment if the front door configuration is initialized
     * If the configuration is not initialized, finish the activity as there is nothing to show
     */
    internal fun showFrontDoorFragment() {
        // Unlike the lookup in frontDoorActivityReady, this one is outside a try, so a failure
        // here propagates out of onCreate.
        sessionController = DaggerWrapper.getComponent(this).getSessionController()
        if (sessionController.isFrontDoorConfigInitialized()) {
            val fragmentManager = supportFragmentManager
            fragmentManager.beginTransaction()
                    .add(R.id.front_door_container,
                            FrontDoorFragment.newInstance(sessionController.frontDoorConfig))
                    .commit()
        } else {
            try {
                // An UninitializedPropertyAccessException from reporting is ignored so finish() still runs.
                AnalyticsTracker.AnalyticsHelper.reportError(DaggerWrapper.getComponent(this).getKPAnalytics(), KPAnalyticsError("-1", TAG, NO_CONFIG))
            } catch (ae: UninitializedPropertyAccessException) {
            }

            finish()
        }
    }
}
