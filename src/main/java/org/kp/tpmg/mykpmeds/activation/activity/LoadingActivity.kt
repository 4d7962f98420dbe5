package org.kp.tpmg.mykpmeds.activation.activity

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity

/**
 * A spinner shown over a screen while its request runs. The screen that started it for a result
 * closes it with finishActivity, so back does nothing here.
 */
class LoadingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProgressBar(this))
    }

    override fun onBackPressed() {
    }
}
