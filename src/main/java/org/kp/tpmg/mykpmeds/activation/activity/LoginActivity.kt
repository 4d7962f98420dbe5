package org.kp.tpmg.mykpmeds.activation.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.lannotor.mymeds.R

/** The sign-in screen. */
class LoginActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kpauth_signin)
    }
}
