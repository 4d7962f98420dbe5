/*
 * Runs the fingerprint terms-and-conditions step as a container. On creation it reads a shared
 * in-progress flag from RunTimeData and either launches the terms screen for a result or ends at
 * once with result code 0. When the terms screen returns, the launcher callback finishes this
 * activity as well, so the container lasts only as long as that screen. While visible it listens
 * for a state-download completion broadcast and calls refreshState on each one, through the
 * instance field set in onCreate.
 */
package com.lannotor.zaldeza.android.fingerprint

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import app.listeners.BaseStateActivity
import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class FingerprintOptInStateListenerContainerActivity : BaseStateActivity() {
    private var resultDelivered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fingerprint_opt_in_container)

        //start terms and conditions activity (OVERLAY dialog)
        resultDelivered = false
        // instance stays null until here, and onResume and the receiver call refreshState through
        // it.
        instance = this

        // The terms screen clears this flag on accept, on cancel and in its onStop.
        if (RunTimeData.getInstance().ismFingerPrintTCInProgress()) {
            val intent = Intent(this, FingerprintTermsAndConditionsStateListenerActivity::class.java)
            // The launcher callback finishes this activity whatever result code comes back.
            launcher.launch(intent)
        } else {
            //if the terms and conditions flow is not in progress, finish current activity
            setResult(DEFAULT_RESULT_CODE)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Falls back to result code 0 when no result was marked delivered.
        if (!resultDelivered) {
            setResult(DEFAULT_RESULT_CODE)
            if (parent != null) {
                setResult(DEFAULT_RESULT_CODE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        instance?.refreshState()
        val intentFilter = IntentFilter()
        // Only broadcasts with exactly this action string reach the receiver.
        intentFilter.addAction("StateDownloadIntentService.GET_STATE_COMPLETE")
        // From API 33 (TIRAMISU) a receiver registered at runtime must declare its export status;
        // RECEIVER_NOT_EXPORTED takes only broadcasts sent by this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(stateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(stateReceiver, intentFilter)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onStop() {
        super.onStop()
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // catching any exception lets onStop finish.
        try {
            unregisterReceiver(stateReceiver)
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * A single receiver object, so the register and unregister calls refer to the same instance.
     */
    private val stateReceiver: StateReceiver = StateReceiver()

    private inner class StateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            instance?.refreshState()
        }
    }

    private var instance: FingerprintOptInStateListenerContainerActivity? =
        null

    /**
     * Registered in a property initializer, before onCreate, because the Activity Result API
     * rejects registration once the activity is STARTED.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            finish()
        }

    companion object {
        /**
         * Same value as Activity.RESULT_CANCELED.
         */
        const val DEFAULT_RESULT_CODE = 0
    }
}
