package com.lannotor.zaldeza.kotlin.quickview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.config.BaseActivity
import app.databinding.CurrentReminderActivityBinding
import app.home.ui.TimePickerResultHandler
import app.listeners.ClickDispatcher
import app.listeners.PushNotificationActivity
import app.reminder.CurrentReminderViewModel
import app.reminder.ReminderActionTask
import app.reminder.ReminderDrugClickHandler
import app.reminder.ReminderListAdapter
import app.reminder.UserChildClickListener
import app.reminder.UserGroupClickListener
import app.ui.SnoozeDialogFragment
import app.ui.callback.CallbackDispatcher
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity
import com.lannotor.zaldeza.model.Drug
import java.util.concurrent.Executors
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * The doses due now for every member, grouped by member, with take all, skip all, snooze and
 * taken-earlier actions.
 */
class CurrentReminderActivityNew : PushNotificationActivity() {

    companion object {
        @JvmField val REQUEST_CODE = 0
        @JvmField val `$stable` = 0

        /** A member's screen opens only for a non-empty list while this screen is not busy. */
        @JvmStatic
        fun canOpenSingleReminder(activity: CurrentReminderActivityNew, drugs: List<Drug>?): Boolean =
            !drugs.isNullOrEmpty() && !activity.busy && !activity.isFinishing

        @JvmStatic
        fun isLastCurrentUser(activity: CurrentReminderActivityNew, drugsByUser: Map<String, List<Drug>>): Boolean =
            drugsByUser.size == 1
    }

    lateinit var viewModel: CurrentReminderViewModel
    lateinit var currentReminderViewModel: CurrentReminderViewModel
    lateinit var binding: CurrentReminderActivityBinding
    lateinit var userNames: List<String>
    @JvmField val activity: BaseActivity = this
    @JvmField val hostActivity: PushNotificationActivity = this
    @JvmField val context: Context = this
    @JvmField var reminderTime: Long? = null
    @JvmField var signOutData: Any? = null
    @JvmField val snoozeDialog = SnoozeDialogFragment()
    @JvmField val alertLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TimePickerResultHandler(this, 0)::onActivityResult)
    @JvmField val reminderAlertLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 0)::onActivityResult)
    private var busy = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.current_reminder_list_activity)
        viewModel = ViewModelProvider(this)[CurrentReminderViewModel::class.java]
        currentReminderViewModel = viewModel
        viewModel.openImageEvent.observe(this, Observer(ReminderDrugClickHandler(this)))
        binding.setActivity(this)
        binding.listAdapter.signInButton.setOnClickListener(ClickDispatcher(this, 4))
        binding.expandableList.setOnGroupClickListener(UserGroupClickListener(this))
        binding.expandableList.setOnChildClickListener(UserChildClickListener(this))
        refresh()
    }

    fun refresh() {
        viewModel.loadDrugList()
        userNames = ArrayList(viewModel.memberDrugsByUser.keys)
        val adapter = ReminderListAdapter(this, viewModel.memberDrugsByUser)
        binding.setViewModel(adapter)
        binding.expandableList.setAdapter(adapter)
        val empty = viewModel.drugs.isEmpty()
        binding.emptyCurrentRemindersContainerReldsdj.visibility = if (empty) View.VISIBLE else View.GONE
        binding.expandableList.visibility = if (empty) View.GONE else View.VISIBLE
    }

    fun refreshReminders() {
        viewModel.loadDrugList()
    }

    fun performAction(action: Int) {
        showProgress(true)
        Executors.newSingleThreadExecutor().also { it.execute(ReminderActionTask(this, action)) }.shutdown()
    }

    fun setBusy(busy: Boolean) {
        this.busy = busy
        binding.bottomAlertButton.isEnabled = !busy
        binding.footerAlertButton.isEnabled = !busy
    }

    fun showProgress(show: Boolean) = setBusy(show)

    fun updateReminderState(busy: Boolean) {
        setBusy(busy)
        refresh()
    }

    fun showPassedReminders() {
        startActivity(Intent(this, LateRemindersActivity::class.java))
        finish()
    }

    fun proceedToBiometric() {
        RunTimeData.getInstance().suppressBiometricPrompt = false
        finish()
    }
}
