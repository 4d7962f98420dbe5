package org.kp.tpmg.mykpmeds.activation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lannotor.mymeds.R

/**
 * The sign-in help screen that the sign-in SDK's help link opens.
 */
class SignInHelpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sign_in_help)
    }
}
