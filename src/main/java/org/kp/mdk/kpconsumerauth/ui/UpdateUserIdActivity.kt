/*
 * Hosts UpdateUserIdFragment and passes the USER_ID intent extra on as its argument. After default
 * back handling, it reports cancellation to the handler on DaggerWrapper.updateUserIdController.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper

class UpdateUserIdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.kpca_update_user_id_activity)
        // The fragment is created only on first launch. After recreation the fragment manager
        // restores it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            var fragment = UpdateUserIdFragment()
            val bundle = Bundle()
            bundle.putString("USER_ID", intent.getStringExtra("USER_ID"))
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction().run {
                replace(R.id.update_user_id_fragment_container, fragment)
                commit()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // A null controller or handler skips the call, and any exception from the lookup or from
        // onCanceled is logged and swallowed.
        try {
            DaggerWrapper.updateUserIdController?.handler?.onCanceled()
        } catch (e: Exception) {
            Log.e("ChangePasswordActivity", "Error accessing DaggerWrapper.updateUserIdController")
        }
    }
}
