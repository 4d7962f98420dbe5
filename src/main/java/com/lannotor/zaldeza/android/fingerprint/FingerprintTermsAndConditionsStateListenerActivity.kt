/*
 * Shows the fingerprint terms-and-conditions dialog and ends the step whichever way it is left.
 * Accept starts FingerprintOptInActivity, clears the in-progress flag and finishes. Cancel clears
 * the flag, sets result code 0 and finishes. onStop does the same cleanup, so leaving the screen
 * by any route ends the step, and the container's result callback then finishes the container.
 * While resumed it refreshes state on each state-download broadcast, as the container does.
 */
package com.lannotor.zaldeza.android.fingerprint

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.widget.Button
import app.listeners.BaseStateActivity
import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class FingerprintTermsAndConditionsStateListenerActivity :
    BaseStateActivity() {

    private var resultDelivered = false

    /**
     * Back is ignored, so the dialog closes only through its buttons or by being stopped.
     */
    override fun onBackPressed() {
        //do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fingerprint_terms_and_conditions_dialog)
        // finish() only requests the close; onCreate still runs to the end and wires the buttons.
        if (RunTimeData.getInstance().isBiometricFinished) {
            finish()
        }
        resultDelivered = false
        instance = this

        // With the nullable lookup and ?., a layout without this id just leaves the button
        // unwired.
        findViewById<Button?>(R.id.t_and_c_accept_button)?.setOnClickListener {
            val intent = Intent(
                this@FingerprintTermsAndConditionsStateListenerActivity,
                FingerprintOptInActivity::class.java
            )
            startActivity(intent)
            // The flag is cleared after the next activity starts; the container reads it only in
            // its onCreate.
            RunTimeData.getInstance().setmFingerPrintTCInProgress(false)
            finish()
        }

        findViewById<Button?>(R.id.t_and_c_cancel_button)?.setOnClickListener {
            RunTimeData.getInstance().setmFingerPrintTCInProgress(false)
            resultDelivered = true
            setResult(DEFAULT_RESULT_CODE)
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        instance?.refreshState()
        val intentFilter = IntentFilter()
        intentFilter.addAction("StateDownloadIntentService.GET_STATE_COMPLETE")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 and above the receiver must be marked not exported to take only this app's
            // broadcasts.
            registerReceiver(stateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(stateReceiver, intentFilter)
        }

    }

    @Suppress("TooGenericExceptionCaught")
    override fun onStop() {
        super.onStop()
        try {
            // Any exception, such as IllegalArgumentException for an unregistered receiver, is
            // swallowed so the cleanup below still runs.
            unregisterReceiver(stateReceiver)
        } catch (e: Exception) {
            e.message
        }
        // This runs on every stop, including when the activity started by accept covers this one,
        // so the flag ends false and the screen closes.
        RunTimeData.getInstance().setmFingerPrintTCInProgress(false)
        setResult(DEFAULT_RESULT_CODE)
        finish()
    }

    private val stateReceiver: StateReceiver = StateReceiver()

    private inner class StateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            instance?.refreshState()
        }
    }
    private var instance: FingerprintTermsAndConditionsStateListenerActivity? =
        null

    companion object {
        const val DEFAULT_RESULT_CODE = 0
    }
}
