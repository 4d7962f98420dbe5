/*
 * Shows a login or activation error as a title and message, then sends the user back to
 * LoginActivity. onCreate takes the text from the "errormsg" and "errortitle" extras, or, when no
 * message is given, turns the integer "status" extra into text through an ActivationError. The
 * close button and Back both start LoginActivity and finish. The shared
 * RunTimeData.homeButtonPressed value links the lifecycle callbacks: onStop sets it to 9, onResume
 * acts on 9 when no session is active, and onDestroy and Back set it to 0.
 */
package org.kp.tpmg.mykpmeds.activation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.widget.Button
import android.widget.TextView
import app.config.AppConfig
import app.session.SessionManager
import com.lannotor.mymeds.R
import org.kp.tpmg.ttgmobilelib.model.TTGError as ActivationError
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class LoginErrorActivity : Activity(), View.OnClickListener {
    /**
     * Only the close button is registered with this listener, so the view is not checked;
     * finishing keeps this screen off the back stack.
     */
    override fun onClick(view: View) {
        val intent = Intent(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    public override fun onResume() {
        super.onResume()
        // Coming back after onStop without an active session returns to login
        if (RunTimeData.getInstance().homeButtonPressed == 9) {
            // If the session is still active the value stays 9 and the error screen remains shown.
            if (!SessionManager.isSessionActive(this)) {
                // Cleared before leaving so the marker does not outlive this screen.
                RunTimeData.getInstance().homeButtonPressed = 0
                val loginPageIntent = Intent(this, LoginActivity::class.java)
                startActivity(loginPageIntent)
                finish()
            }
        }
    }

    public override fun onStop() {
        super.onStop()
        // Marks that this screen went to the background, which onResume reads on return.
        RunTimeData.getInstance().homeButtonPressed = 9
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Reset so a later onResume elsewhere does not see a stale 9 from this screen.
        RunTimeData.getInstance().homeButtonPressed = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // view.
        if (AppConfig.secureWindow) {
            window.setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE)
        }
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.actlib_error_alert_layout)
        var title: String?
        var message = intent.getStringExtra("errormsg")
        // A non-empty "errormsg" wins and "status" is ignored; a null "errortitle" then leaves the
        // title view empty.
        if (message == null || message.length == 0) {
            // A missing "status" defaults to -1, which selects the network error text below; for
            // example an intent with no extras at all shows "Network Error".
            val status = intent.getIntExtra("status", -1)
            val aErr = ActivationError()
            aErr.setErrorCode(status)
            // Status 0 sets no title or message here, so the views show whatever ActivationError
            // holds by default.
            if (status == 0) {
                aErr.errorStatus = false
            } else {
                aErr.errorStatus = true
                // Some codes share text (5 and 7, 1 and 2), and 20 uses the same text as any
                // unlisted code such as 4.
                when (status) {
                    -1 -> {
                        aErr.title = "Network Error"
                        aErr.message = "A network connection cannot be established. " +
                            "Please try again later."
                    }
                    5, 7 -> {
                        aErr.title = "Authorization failed"
                        aErr.message = "Authorization failed. Please go to northwind.example to activate your account. " +
                            "Your device has been deactivated and your data has been cleared from the device."
                    }
                    6 -> {
                        aErr.title = "Locked out"
                        aErr.message = "There is a problem with your account. " +
                            "Please go to northwind.example for details."
                    }
                    101 -> {
                        aErr.title = "Error"
                        aErr.message = "App Version Not Supported"
                    }
                    3 -> {
                        aErr.title = "Error"
                        aErr.message = "Force Upgrade"
                    }
                    8 -> {
                        aErr.title = "Error"
                        aErr.message = "This app is available only to " +
                            "Northwind Health members in Northern California at this time. " +
                            "Your device has been deactivated and your data has been cleared from the device."
                    }
                    9 -> {
                        aErr.title = "Error"
                        aErr.message = "It appears you've changed your northwind.example user ID or password. " +
                            " Your device has been deactivated and your data has been removed." +
                            " Please reactivate to continue using this app."
                    }
                    1, 2 -> {
                        aErr.title = "Error"
                        aErr.message = "Your device has been deactivated and your data has been cleared from the device."
                    }
                    20 -> {
                        aErr.title = "Error"
                        aErr.message =
                            "Your data cannot be retrieved at this time. Please try again later."
                    }
                    110 -> {
                        aErr.title = "Error"
                        aErr.message = "App Security Breach"
                    }
                    100 -> {
                        aErr.title = "Error"
                        aErr.message = "Pillbox Plus is currently undergoing routine maintenance.  Please try again later."
                    }
                    125 -> {
                        aErr.title = "Session Expired"
                        aErr.message = "For your security, your session has timed out due to inactivity."
                    }
                    -2 -> {
                        aErr.title = "Error"
                        aErr.message = "Unable to obtain device Id."
                    }
                    11 -> {
                        aErr.title = "Alert"
                        aErr.message = "Non-member caregiver access is not yet available for this product."
                    }
                    else -> {
                        aErr.title = "Error"
                        aErr.message =
                            "Your data cannot be retrieved at this time. Please try again later."
                    }
                }
            }
            // Both branches end with title and message set, and the views below show them.
            title = aErr.title
            message = aErr.message
        } else {
            title = intent.getStringExtra("errortitle")
        }
        // These casts throw if the layout lacks these ids or uses other view types.
        val edText = findViewById<View>(R.id.textview_msg) as TextView
        val titleView = findViewById<View>(R.id.textview_title) as TextView

        edText.text = message
        titleView.text = title

        val btnClose = findViewById<View>(R.id.cancel_button) as Button
        btnClose.setOnClickListener(this)
    }

    public override fun onBackPressed() {
        // The value is reset before leaving, as in onDestroy, then the login screen opens as it
        // does from the close button.
        super.onBackPressed()
        val i = Intent(this, LoginActivity::class.java)
        RunTimeData.getInstance().homeButtonPressed = 0
        startActivity(i)
        finish()
    }
}
