package com.lannotor.zaldeza.kotlin.history

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.dao.PillDataAccess
import app.database.PillRepository
import app.databinding.HistoryDetailBinding
import app.history3.HistoryDetailCallback
import app.ui.AlertDialogs
import app.ui.compat.DelayedTask
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.database.model.HistoryEditEvent
import com.lannotor.zaldeza.database.model.HistoryEvent
import com.lannotor.zaldeza.model.ZaldezaTime

/**
 * One history event: the member marks it taken or skipped, and the change is saved when the
 * member confirms it on leaving.
 */
class HistoryDetailActivity : AppCompatActivity() {
    @JvmField var binding: HistoryDetailBinding? = null
    @JvmField var historyEvent: HistoryEvent? = null
    @JvmField var headerEvent: HistoryEvent? = null
    @JvmField var editEvent: HistoryEditEvent? = null
    @JvmField var pillOperation: String? = null
    @JvmField var previousOperation: String? = null
    private var actionDate: String? = null
    private var recordTime: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.history_detail)
        binding?.setActivity(this)
        historyEvent = HistoryEvent().apply {
            historyEventGuid = intent.getStringExtra("historyEventGuid")
            headerTime = intent.getStringExtra("headerTime")
            operationStatus = intent.getStringExtra("operationStatus")
        }
        headerEvent = historyEvent
        previousOperation = historyEvent?.operationStatus
        pillOperation = previousOperation
        Thread(DelayedTask(this, 9)).start()
    }

    /** The pressed button shows selected and the other one not. */
    fun setButtonState(pressed: TextView?, other: TextView?) {
        pressed?.isSelected = true
        other?.isSelected = false
    }

    /** Drops the change not yet confirmed. */
    fun resetState() {
        actionDate = null
        recordTime = null
    }

    /** The event takes the chosen operation and the time of this edit. */
    fun prepareEditEvent() {
        editEvent?.pillOperation = pillOperation
        editEvent?.pillHistoryEditDate = ZaldezaTime.now().getGmtSeconds().toString()
    }

    /** Keeps the change until the member confirms it. */
    fun submitEdit(actionDate: String?, recordTime: String) {
        this.actionDate = actionDate
        this.recordTime = recordTime
    }

    /** Saves the kept change and logs it for the server. */
    fun confirmAction() {
        val event = editEvent ?: return
        val seconds = (actionDate ?: recordTime)?.toLongOrNull() ?: ZaldezaTime.now().getGmtSeconds()
        PillDataAccess.initialize(this)
        PillRepository.updateHistoryEvent(event.historyEventGuid, pillOperation, event.pillEventDescription, ZaldezaTime(seconds))
        historyEvent?.actionType = pillOperation
        PillDataAccess.loadDrug(event.pillId)?.let { AppUtils.logEditEvent(it, historyEvent, this) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (recordTime == null) {
            super.onBackPressed()
        } else {
            AlertDialogs.showOkCancelDialog(this, R.string.save_title, R.string.save_changes_on_exit_message, HistoryDetailCallback(this))
        }
    }
}
