package com.lannotor.zaldeza.kotlin.history

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.dao.PillDataAccess
import app.database.PillRepository
import app.databinding.HistoryBulkActionBinding
import app.history3.BulkActionChangeCallback
import app.history3.HistoryBulkActionViewModel
import app.ui.AlertDialogs
import app.util3.AppUtils
import app.util3.NotificationUtil
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.ZaldezaTime
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Records the member's doses that have no action yet or were skipped, all at once or one by one,
 * once the member confirms.
 */
class HistoryBulkActionChangeActivity : AppCompatActivity() {
    private var binding: HistoryBulkActionBinding? = null
    private lateinit var viewModel: HistoryBulkActionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PillDataAccess.initialize(this)
        val userId = intent.getStringExtra("userId") ?: PillDataAccess.getPrimaryUserId()
        val events = PillDataAccess.getHistoryEvents(userId, PillDataAccess.getDoseHistoryDays())
        events.removeAll { it.operationStatus.equals("takePill", true) }
        viewModel = HistoryBulkActionViewModel(this, events)
        binding = DataBindingUtil.setContentView(this, R.layout.history_bulk_changes_screen)
        binding?.setActivity(this)
        binding?.setViewModel(viewModel)
        binding?.cancelButton?.setOnClickListener { BulkActionChangeCallback(this).onCanceled() }
    }

    /** Marks every listed dose taken at its scheduled time. */
    fun onBulkActionClick() {
        for (event in viewModel.events) {
            event.actionType = "takePill"
            event.preferences?.actionDate = AppUtils.getActionDate(event.headerTime)
        }
        viewModel.notifyDataSetChanged()
    }

    fun onConfirmClick() {
        AlertDialogs.showOkCancelDialog(this, R.string.save_title, R.string.save_alert_msg, BulkActionChangeCallback(this))
    }

    /** Saves each marked dose and logs it for the server, then closes. */
    fun confirmChanges() {
        for (event in viewModel.events) {
            val operation = event.actionType ?: continue
            PillRepository.updateHistoryEvent(event.historyEventGuid, operation, null, ZaldezaTime.now())
            PillDataAccess.loadDrug(event.pillID)?.let { AppUtils.logEditEvent(it, event, this) }
        }
        finish()
    }

    /** Drops the marks not saved. */
    fun cancelChanges() {
        for (event in viewModel.events) {
            event.actionType = null
        }
    }

    /** Shows the reminder that came in while the changes were open. */
    fun handleSuppressedReminders() {
        RunTimeData.getInstance().setInAppReminderSuppressed(false)
        NotificationUtil.showReminderDialog(this)
    }
}
