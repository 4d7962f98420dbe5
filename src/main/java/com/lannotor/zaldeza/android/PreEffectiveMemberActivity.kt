/*
 * Shows a single prompt screen. It inflates a data-bound layout, gives the binding three Roboto
 * typefaces, attaches click listeners to the action button and the icon, and logs a screen view.
 * Because the activity finishes itself whenever it stops, it does not stay in the back stack once
 * the user leaves it.
 */
package com.lannotor.zaldeza.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.google.android.material.datepicker.r_2
import com.lannotor.mymeds.R
import app.analytics.Analytics
import app.databinding.ReminderItemBinding
import ui.BaseReminderBinding
import app.dialogs.FontUtils
import app.util3.AppUtils

public class PreEffectiveMemberActivity : AppCompatActivity() {
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // This runs before setContentView, so any change it makes to the configuration is already
        // in place when the views are inflated.
        AppUtils.clampFontScale(baseContext, resources.configuration)
        val r = DataBindingUtil.setContentView<ReminderItemBinding>(
            this,
            R.layout.preffective_member_layout
        )
        r.secondaryTypeface = FontUtils.getTypeface(this, "Roboto-Medium.ttf")
        r.tertiaryTypeface = FontUtils.getTypeface(this, "Roboto-Regular.ttf")
        r.primaryTypeface = FontUtils.getTypeface(this, "Roboto-Bold.ttf")
        r.actionButton.setOnClickListener(
            r_2(
                this,
            4
            )
        )
        r.iconView.setOnClickListener(BaseReminderBinding(this, 0))
        // Screen tracking is skipped when no Analytics instance exists.
        if (Analytics.getInstance() != null) {
            Analytics.trackScreen(this, "Pre-effective Member Prompt")
        }
    }

    override fun onStop() {
        super.onStop()
        // Calling finish on every stop means a return to the app never lands back on this prompt.
        finish()
    }

    public companion object {
        const val defaultFlag: Int = 0
    }
}
