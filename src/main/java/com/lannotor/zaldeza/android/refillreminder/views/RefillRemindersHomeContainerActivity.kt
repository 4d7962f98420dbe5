/*
 * Hosts a RefillDateFragment under a toolbar that has an up button. A RefillReminder passed in the
 * starting intent is forwarded to the fragment as its arguments. Back, whether from the system or
 * the up button, finishes the activity with result 0 and sends a "finish_activity" broadcast half
 * a second later.
 */
package com.lannotor.zaldeza.android.refillreminder.views

import app.listeners.BaseStateActivity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder
import app.refill.ui.RefillDateFragment

class RefillRemindersHomeContainerActivity : BaseStateActivity() {
    companion object {
        const val DEFAULT_ID = 0
    }

    private var selectedReminder: RefillReminder? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.refill_reminders_home_layout)
        val toolbar = findViewById<Toolbar>(R.id.refill_app_bar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = resources.getString(R.string.refill_reminder)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (intent.extras != null) {
            val bundle1: Bundle? = intent.extras
            // The cast throws if the extra holds some other type. The fragment arguments use the
            // same key, so the fragment reads the reminder the same way.
            selectedReminder = bundle1?.get("selectedRefillReminder") as RefillReminder?
        }

        val fragment: Fragment = RefillDateFragment()
        if (selectedReminder != null) {
            val bundle = Bundle()
            bundle.putSerializable("selectedRefillReminder", selectedReminder)
            fragment.arguments = bundle
            // After this the reminder lives only in the fragment arguments.
            selectedReminder = null
        }
        // A non-null saved state means the fragment manager restores the earlier fragment, so
        // adding one here would stack a second copy.
        if (!isFinishing && bundle == null) {
            val fm = supportFragmentManager
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit()
        }
    }

    override fun onBackPressed() {
        // The delay means the broadcast goes out after this activity has already begun finishing.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent("finish_activity")
            sendBroadcast(intent)
        }, 500)
        super.onBackPressed()
        setResult(0)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }
}
