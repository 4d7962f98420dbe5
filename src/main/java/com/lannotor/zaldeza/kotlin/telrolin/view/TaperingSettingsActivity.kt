/*
 * Hosts DoseSettingsFragment under a toolbar titled "Settings" with an up button, and passes
 * "MedicationDetailActivity" as the fragment's "launch" argument. The fragment is added only on
 * first creation, and any configuration change that reaches onConfigurationChanged closes the
 * screen.
 */
package com.lannotor.zaldeza.kotlin.telrolin.view

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.DoseSettingsFragment
import app.listeners.BaseStateActivity

class TaperingSettingsActivity : BaseStateActivity() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Close the screen on any configuration change
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_taperingmed_settings)
        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        getSupportActionBar()?.setTitle("Settings")
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)


        val fragment = DoseSettingsFragment()
        // A non-null savedInstanceState means the fragment manager restores the earlier fragment,
        // so adding another here would create a duplicate.
        if (!isFinishing() && savedInstanceState == null) {
            val fargs = Bundle()
            fargs.putString("launch", "MedicationDetailActivity")
            fragment.arguments = fargs
            val ft = getSupportFragmentManager().beginTransaction()
            // fragment.tag is still null because the fragment has not been added yet, so it is
            // added without a tag.
            ft.add(R.id.fragment_container, fragment, fragment.tag)
            ft.commit()


        }

    }

}
