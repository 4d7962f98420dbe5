package com.lannotor.zaldeza.kotlin.quickview

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.dao.PillDataAccess
import app.databinding.ReminderSingleMedDetailBaseBinding
import app.drugs.DrugImageLoader
import app.listeners.ClickDispatcher
import app.listeners.PushNotificationActivity
import app.session.SessionManager
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.telrolin.quickview.TaperingMedQuickViewReminderActivity
import com.lannotor.zaldeza.model.ZaldezaRunTime
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import zaldeza.dose.DoseUtils

/**
 * The detail of one reminder drug, found by the "pill_id" extra: its name, dose, member and image
 * ("drug_guid" is the image guid), under the time of its reminder.
 */
class ReminderSingleMedDetailActivity : PushNotificationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ReminderSingleMedDetailBaseBinding =
            DataBindingUtil.setContentView(this, R.layout.reminder_singlemed_detail_activity)
        PillDataAccess.initialize(this)
        val drug = PillDataAccess.loadDrug(intent.getStringExtra("pill_id"))
        binding.setDrug(drug)
        binding.mNameText.text = drug.name
        binding.mStrengthText.text = drug.dose
        // binding_1 (mTimeText) is the text of proxy_name_layout: the member's nickname, else first name.
        binding.mTimeText.text = PillDataAccess.getUser(drug.userID).displayName
        DrugImageLoader.getInstance().loadImage(this, intent.getStringExtra("drug_guid"), drug.guid, binding.mPillImage,
            ContextCompat.getDrawable(this, R.drawable.pill_default))
        // The quick view hands on its alert's time in milliseconds; from the other screens it is the dose's time.
        val seconds = if (intent.getStringExtra("launchMode") == TaperingMedQuickViewReminderActivity::class.java.simpleName)
            ZaldezaRunTime.getInstance().headerTime / 1000 else DoseUtils.getNotifyAfterSeconds(drug)
        binding.mToolbar.dateTimeText.text = DoseUtils.formatEpochAsDateTime(this, seconds.toString(), false)
        binding.mToolbar.signInButton.setOnClickListener {
            RunTimeData.getInstance().suppressBiometricPrompt = false
            SessionManager.startSignIn(host)
        }
        binding.mToolbar.backIcon.setOnClickListener(ClickDispatcher(this, 0))
    }
}
