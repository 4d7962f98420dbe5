/*
 * Hosts the reminder screens and handles an internal REFRESH broadcast. On that broadcast it
 * collects the overdue drugs and hands them to the overdue quick-view screen. onCreate registers
 * the receiver behind a permission and may start either the current-reminder or the late-reminder
 * activity, depending on a "launch" extra; onDestroy unregisters the receiver. The receiver sets
 * the RunTimeData flag isFromReminderContainerActivity to true and onDestroy clears it. onResume
 * restarts the app at Splash in a cleared task when a notification has been generated.
 */
package com.lannotor.zaldeza.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.config.AppConfig
import app.dao.DrugDataManager
import app.listeners.PushNotificationActivity
import com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity
import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaDay
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

public open class ReminderContainerActivity : PushNotificationActivity() {
    /**
     * The same list instance is reused on every broadcast: it is cleared at the start of each
     * refresh and then stored in ZaldezaRunTime.
     */
    val overdueDrugs: ArrayList<Drug> = ArrayList()

    val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (AppConfig.isTimerDisabled && !AppConfig.isTimerRunning) {
                RunTimeData.getInstance().isFromReminderContainerActivity = (true)
                overdueDrugs.clear()
                val dbNow = ZaldezaTime.now()
                var overdueHighPriorityDrugs: ArrayList<Drug> = ArrayList()
                DrugDataManager.initialize(host)
                val drugArrayList = DrugDataManager.loadEnabledDrugs()
                for (drug in drugArrayList) {
                    // Dose events are computed with a fixed advance of 60
                    drug.computeDBDoseEvents(context, drug, dbNow, 60)
                    // A drug counts only if it is overdue and its schedule has no end date or ends
                    // today or later; for example, a drug whose schedule ended yesterday is
                    // skipped even when isoverDUE returns true.
                    if (drug.isoverDUE() && (drug.schedule.end == null || drug.schedule
                            .end == ZaldezaDay.today()
                                || drug.schedule.end.after(ZaldezaDay.today()))
                    ) {
                        overdueHighPriorityDrugs.add(drug)
                    }

                    // The temporary list holds at most one drug per pass and is emptied after
                    // copying, so each qualifying drug is added exactly once.
                    overdueDrugs.addAll(overdueHighPriorityDrugs)
                    overdueHighPriorityDrugs.clear()
                }

                AppConfig.isTimerDisabled = true

                // Redirect to the QuickViewOverDueReminderScreen with the overdue drugs
                val i = Intent(host, QuickViewOverDueReminderScreen::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                // This assignment replaces CLEAR_TOP from the line above, so the intent carries
                // only NEW_TASK and CLEAR_TASK.
                i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                ZaldezaRunTime.getInstance().setQuickViewReminderDrugs(overdueDrugs)
                startActivity(i)
                finish()
            }
        }
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val refreshIntent = IntentFilter()
        refreshIntent.addAction("com.lannotor.zaldeza.android.REFRESH")
        // On Android 13 and later the receiver is registered with RECEIVER_NOT_EXPORTED; older
        // versions use the overload without flags. Both require senders to hold the BROADCAST
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            host.registerReceiver(
                refreshReceiver,
                refreshIntent,
                "org.kp.tpmg.android.mykpmeds.permission.BROADCAST",
                null,
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            host.registerReceiver(refreshReceiver, refreshIntent, "org.kp.tpmg.android.mykpmeds.permission.BROADCAST", null)
        }
        if (intent != null) {
            if (intent.getStringExtra("launch") != null) {
                // The match ignores case, and any other non-null value opens
                // LateRemindersActivity.
                val launchIntent = Intent(
                    this,
                    if ("CurrentReminderActivity".equals(
                            intent.getStringExtra("launch"),
                            ignoreCase = true
                        )
                    ) CurrentReminderActivityNew::class.java else LateRemindersActivity::class.java
                )
                startActivity(launchIntent)
            }
        }
    }

    override fun onDestroy() {
        host.unregisterReceiver(refreshReceiver)
        RunTimeData.getInstance().isFromReminderContainerActivity = (false)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (RunTimeData.getInstance().isNotificationGenerated) {
            // Re-enables the timer and turns off the splash animation before restarting at Splash.
            AppConfig.isTimerDisabled = (false)
            RunTimeData.getInstance().setShowSplashAnimation(false)
            val splashIntent = Intent(this, Splash::class.java)
            splashIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(splashIntent)
            this.finish()
        }
    }

}
