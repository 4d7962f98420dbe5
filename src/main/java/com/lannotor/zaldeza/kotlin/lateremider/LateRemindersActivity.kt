package com.lannotor.zaldeza.kotlin.lateremider

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.k_2
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.dao.DrugDataManager
import app.dao.PillDataAccess
import app.databinding.LateRemindersBinding
import app.dependency.DispatchRunnable
import app.listeners.PushNotificationActivity
import app.reminder.ReminderListAdapter
import app.session.SessionManager
import app.util3.AppUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.ReminderContainerActivity
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService
import reminder.ui.LateReminderViewModel
import java.util.concurrent.Executors

/**
 * The passed reminders, one member at a time: take them all or skip them all, then the next
 * member is shown.
 */
class LateRemindersActivity : PushNotificationActivity() {
    lateinit var lateReminderViewModel: LateReminderViewModel
    lateinit var binding: LateRemindersBinding
    lateinit var mFrontController: DrugDataManager
    lateinit var currentUserId: String
    @JvmField val hostActivity: PushNotificationActivity = this
    @JvmField val zaldezaActivity: Activity = this
    @JvmField var drugList: ArrayList<Drug> = ArrayList()
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                setLoading(true)
                Executors.newSingleThreadExecutor().also { it.execute { skipSelected() } }.shutdown()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.late_reminder_details)
        binding.setActivity(this)
        lateReminderViewModel = ViewModelProvider(this)[LateReminderViewModel::class.java]
        mFrontController = DrugDataManager.getInstance(this)
        val byUser = ZaldezaRunTime.getInstance().passedReminderersHashMapByUserId ?: HashMap()
        lateReminderViewModel.remindersByUser.putAll(byUser)
        PillDataAccess.initialize(this)
        Executors.newSingleThreadExecutor().also { it.execute(DispatchRunnable(4, LinkedHashMap(byUser.mapValues { LinkedHashMap(it.value) }), this)) }.shutdown()
        if (lateReminderViewModel.remindersByUser.isEmpty()) {
            finish()
            return
        }
        currentUserId = lateReminderViewModel.remindersByUser.keys.iterator().next()
        showReminderFor(currentUserId)
    }

    fun showReminderFor(userId: String) {
        drugList = ArrayList()
        lateReminderViewModel.remindersByUser[userId]?.values?.forEach { drugList.addAll(it) }
        lateReminderViewModel.lateReminders.clear()
        lateReminderViewModel.lateReminders.addAll(drugList)
        val user = PillDataAccess.getUser(userId)
        val name = if (user != null) AppUtils.firstNonBlank(user.nickName, user.firstName) else userId
        val adapter = ReminderListAdapter(this, linkedMapOf<String, List<Drug>>(userId to drugList))
        binding.setData(adapter)
        binding.listView.setAdapter(adapter)
        binding.titleView.text = name
        binding.countView.text = drugList.size.toString()
        binding.emptyLayout.visibility = if (drugList.isEmpty()) View.VISIBLE else View.GONE
        binding.cancelButton.visibility = View.VISIBLE
        binding.confirmButton.visibility = View.VISIBLE
        setLoading(false)
    }

    private fun skipSelected() {
        val skipped = ArrayList(lateReminderViewModel.selectedList)
        skipped.forEach { it.setmAction(2) }
        processDrugs(skipped)
        PillDataAccess.initialize(this)
        PillDataAccess.skipPillsInSession(skipped, ZaldezaTime.now(), this, binding.cancelButton.text.toString())
        StateDownloadIntentService.startStateDownload(this)
        Handler(Looper.getMainLooper()).post(k_2(this, 11))
    }

    /** Acted-on drugs are no longer late: they leave the passed reminders. */
    fun processDrugs(drugs: List<Drug>) {
        lateReminderViewModel.processedList.addAll(drugs)
        ZaldezaRunTime.getInstance().getmPassedRemindersMap()?.values?.forEach { it.removeAll(drugs.toSet()) }
    }

    fun setLoading(loading: Boolean) {
        binding.cancelButton.isEnabled = !loading
        binding.confirmButton.isEnabled = !loading
    }

    fun setProgressVisible(visible: Boolean) = setLoading(visible)

    fun promptSignIn() {
        SessionManager.startSignIn(this)
        finish()
    }

    fun launchLateReminders() {
        startActivity(Intent(this, ReminderContainerActivity::class.java).putExtra("launch", "LateRemindersActivity"))
    }
}
