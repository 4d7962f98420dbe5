/*
 * Hosts ChangePasswordFragment, handing the launching intent's extras to it as arguments. On back
 * press, it runs the default handling and then tells the pooled change-password handler, if any,
 * that the flow was cancelled.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.handler.HandlerPool

class ChangePasswordActivity : AppCompatActivity() {
    override fun onBackPressed() {
        // The handler is notified after the default back handling has run; a null handler is
        // skipped.
        super.onBackPressed()
        val changePasswordHandler = HandlerPool.changePasswordHandler
        changePasswordHandler?.onCanceled()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pass the intent extras on to the fragment
        val changePasswordIntent = intent
        val extras = changePasswordIntent.extras
        val changePasswordFragment = ChangePasswordFragment()
        // The extras may be null, and then the fragment gets no arguments.
        changePasswordFragment.arguments = extras

        setContentView(R.layout.kpca_change_password_activity)

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the existing one, so adding again would duplicate it.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val transaction = fragmentManager.beginTransaction()
            transaction.add(R.id.change_password_fragment_container, changePasswordFragment, null)
            transaction.commit()
        }
    }
}
