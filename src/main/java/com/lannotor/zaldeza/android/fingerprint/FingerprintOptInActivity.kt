package com.lannotor.zaldeza.android.fingerprint

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.auth.session.BiometricOptInAction
import app.auth.session.LoginViewModel
import app.listeners.BaseStateActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Opens once the fingerprint terms are accepted: runs the SDK's biometric opt-in, whose prompt
 * confirms the fingerprint, and keeps the outcome in RunTimeData.
 */
class FingerprintOptInActivity : BaseStateActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        viewModel.biometricAuthResult.observe(this, Observer { accepted ->
            if (accepted) finishOptIn(true)
        })
        viewModel.messageData.observe(this, Observer { finishOptIn(false) })
        viewModel.performAction(BiometricOptInAction(viewModel, this, this))
    }

    private fun finishOptIn(optedIn: Boolean) {
        RunTimeData.getInstance().setBiometricChecked(optedIn)
        RunTimeData.getInstance().setBiometricFinished(true)
        finish()
    }
}
