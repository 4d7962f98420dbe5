package com.lannotor.zaldeza.kotlin.quickview

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dao.PillDataAccess
import app.databinding.SingleReminderBindingBase
import app.listeners.ActivityResultListener
import app.listeners.PushNotificationActivity
import app.reminder.CurrentReminderViewModel
import app.reminder.DetailOpenObserver
import app.reminder.DrugListFragment
import app.reminder.ImageOpenObserver
import app.reminder.SingleReminderActionTask
import app.session.SessionManager
import app.ui.SnoozeDialogFragment
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import java.util.concurrent.Executors
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * The doses due now for one member, handed over in ZaldezaRunTime's proxy drugs, with take, skip,
 * snooze and taken-earlier actions.
 */
class SingleCurrentReminder : PushNotificationActivity() {

    companion object {
        @JvmField val REQUEST_CODE = 0
    }

    lateinit var viewModel: CurrentReminderViewModel
    lateinit var binding: SingleReminderBindingBase
    lateinit var overDueAdapter: DrugListFragment
    @JvmField var reminderTime: Long = 0
    @JvmField var selectedTime: Long = 0
    @JvmField var reminderDrugs: ArrayList<Drug>? = null
    @JvmField var noActionDrugs: ArrayList<Drug>? = ArrayList()
    @JvmField var showAlert = true
    @JvmField val snoozeDialog = SnoozeDialogFragment()
    @JvmField val alertLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onAlertResult)
    private var busy = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.current_reminder_detail_redesign)
        binding.setReminder(this)
        viewModel = ViewModelProvider(this)[CurrentReminderViewModel::class.java]
        viewModel.selectedDrug.observe(this, DetailOpenObserver(this))
        viewModel.openImageEvent.observe(this, ImageOpenObserver(this))
        reminderTime = ZaldezaRunTime.getInstance().headerTime / 1000
        binding.titleText.text = ZaldezaRunTime.getInstance().proxyName
        binding.headerSignIn.signInButton.setOnClickListener {
            RunTimeData.getInstance().setSuppressBiometricPrompt(false)
            SessionManager.startSignIn(host)
        }
        reloadReminders(false)
    }

    fun reloadReminders(refresh: Boolean) {
        reminderDrugs = ArrayList(ZaldezaRunTime.getInstance().proxyDrugs ?: emptyList())
        viewModel.drugs = reminderDrugs!!
        overDueAdapter = DrugListFragment(this, viewModel, reminderDrugs!!)
        binding.reminderList.layoutManager = LinearLayoutManager(this)
        binding.setListener(overDueAdapter)
        if (refresh) {
            binding.invalidateAll()
        }
        updateEmptyState(reminderDrugs!!.isEmpty())
    }

    /** The skip alert's OK skips the doses still unanswered; after any alert's OK the reminders reload. */
    private fun onAlertResult(result: ActivityResult) {
        if (result.resultCode == RESULT_OK && result.data?.getStringExtra("LaunchMode") == getString(R.string.skipped)) {
            val drugs = ArrayList((overDueAdapter.drugList ?: arrayListOf()).filter { it.getmAction() == 0 })
            drugs.forEach { it.setmAction(2) }
            PillDataAccess.initialize(this)
            PillDataAccess.skipPillsInSession(drugs, ZaldezaTime.now(), this, "Quickview")
        }
        ActivityResultListener(this, 2).onActivityResult(result)
    }

    fun performAction(action: Int) {
        val drugs = if (action == 101) ArrayList(noActionDrugs ?: arrayListOf())
        else ArrayList((reminderDrugs ?: arrayListOf()).filter { it.getmAction() == 0 })
        setBusy(true)
        Executors.newSingleThreadExecutor().also { it.execute(SingleReminderActionTask(drugs, action, this)) }.shutdown()
    }

    fun setBusy(busy: Boolean) {
        this.busy = busy
        binding.actionButton.isEnabled = !busy
        binding.snoozeButton.isEnabled = !busy
    }

    fun updateState(busy: Boolean) = setBusy(busy)

    fun isActive(): Boolean = !isFinishing && !busy

    fun isAlertRequired(): Boolean = !isFinishing

    fun showPassedReminders() {
        startActivity(Intent(this, LateRemindersActivity::class.java))
        finish()
    }

    fun refresh(isEmpty: Boolean) = updateEmptyState(isEmpty)

    fun continueFlow() {
        reloadReminders(true)
    }

    fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            finish()
        }
    }
}
