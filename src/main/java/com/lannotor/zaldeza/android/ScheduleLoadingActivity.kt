/*
 * Shows a schedule editor and guards leaving it while edits are unsaved. When the shared
 * RunTimeData holds loaded schedule data, onCreate attaches a ScheduleFragment under
 * "TAG_FRAGMENT". Back reads RunTimeData's edited and save-enabled flags to choose a default exit,
 * a discard dialog or a save/discard dialog. The fragment hands over a CardState through
 * onScheduleControllerReady, and the save choice depends on it. The flags are reset on
 * configuration change and on destroy, so a stale edit state does not leak to other screens.
 */
package com.lannotor.zaldeza.android

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.lannotor.mymeds.R
import app.listeners.BaseStateActivity
import app.config.AppConfig
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import app.ui.AlertDialogs

class ScheduleLoadingActivity : BaseStateActivity(), ScheduleFragment.Listener,
    CardState.SaveScheduleListener, ScheduleFragment.Navigator {
    /**
     * Null until the fragment calls onScheduleControllerReady.
     */
    var scheduleController: CardState? = null

    override fun onAddMedications(args: Bundle?) {
        val intent = Intent(this, AddMedicationsForScheduleActivity::class.java)
        // args must be non-null; the !! throws otherwise.
        intent.putExtras(args!!)
        startActivity(intent)
    }

    /**
     * With no ScheduleFragment under "TAG_FRAGMENT", Back uses default handling. Otherwise Back does
     * nothing unless canNavigateBack() is true. An unedited schedule uses default Back. An edited one shows a discard dialog, or a
     * save/discard dialog when saving is enabled.
     */
    override fun onBackPressed() {
        val data = RunTimeData.getInstance().scheduleData
        // Set on every Back press, before any check, even when the press ends up doing nothing.
        RunTimeData.getInstance().setMedDetailView(true)
        var f: Fragment? = supportFragmentManager.findFragmentByTag("TAG_FRAGMENT")
        if (f != null && f is ScheduleFragment) {
            val fragment: ScheduleFragment = f as ScheduleFragment
            if (fragment.canNavigateBack()) {
                val isBackAllowed = RunTimeData.getInstance().isScheduleEdited
                if (isBackAllowed) {
                    val isDraft = RunTimeData.getInstance().isSaveButtonEnabled
                    if (!isDraft) {
                        AlertDialogs.showDiscardDialog(
                            this,
                            R.string.discard_schedule_title,
                            R.string.discard_schedule_on_exit_message,
                            object : AlertDialogs.DialogCallback {
                                override fun onConfirmed() {
                                    // Cleared before finishing so the shared flag does not carry
                                    // over to later screens.
                                    RunTimeData.getInstance().isScheduleEdited = false
                                    finish()
                                }

                                override fun onCanceled() {
                                }
                            })
                    } else if (isDraft) {
                        // Cleared before the dialog appears, so it is false whichever choice the
                        // user makes.
                        RunTimeData.getInstance().isSaveButtonEnabled = false
                        AlertDialogs.showSaveDiscardDialog(
                            this,
                            R.string.save_updates,
                            R.string.save_changes_on_exit_message,
                            object : AlertDialogs.DialogCallback {
                                override fun onConfirmed() {
                                    // With no controller registered, confirming does nothing and
                                    // the activity stays open.
                                    if (scheduleController != null) {
                                        scheduleController!!.saveSchedule(null)
                                    }
                                }

                                override fun onCanceled() {
                                    // Declining the save finishes without saving the edits.
                                    finish()
                                }
                            })
                    }
                } else {
                    super.onBackPressed()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Both flags are reset, so any edits made before the change no longer trigger an exit
        // dialog.
        RunTimeData.getInstance().isScheduleEdited = false
        RunTimeData.getInstance().isSaveButtonEnabled = false
        val packageNameKp = "org.kp.tpmg.ttg.mykpmeds"
        val packageNamePP = packageName
        // The restart happens only when the app package starts with the fixed prefix and the
        // intent resolves to this activity class. It then finishes and starts a fresh copy with
        // the same intent.
        if (packageNamePP.startsWith(packageNameKp)) {
            val intent = getIntent()
            val selfName = intent.resolveActivity(packageManager)
            val selfPackage = selfName.packageName
            val selfActivityName = selfName.className
            val packagePrefixKp = "org.kp.tpmg.ttg.mykpmeds"
            if (selfPackage.startsWith(packagePrefixKp)) {
                if (selfActivityName.startsWith("com.lannotor.zaldeza.android.ScheduleLoadingActivity")) {
                    finish()
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.schedule_loading_activity)
        // Without loaded schedule data the container stays empty, and Back then uses default handling.
        if (RunTimeData.getInstance().scheduleData != null && RunTimeData.getInstance().scheduleData.isLoaded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.anim_slide_left, R.anim.anim_slide_right)
            // The tag must match the one onBackPressed looks up, or Back skips the edit checks.
            transaction.replace(R.id.schedule_container, ScheduleFragment(), "TAG_FRAGMENT")
            transaction.commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        RunTimeData.getInstance().isScheduleEdited = false
        RunTimeData.getInstance().isSaveButtonEnabled = false
    }

    override fun onScheduleControllerReady(controller: CardState?) {
        this.scheduleController = controller
    }

    public override fun onFinishRequested() {
        val showPinScreen = RunTimeData.getInstance().isUserSelected
        // When isUserSelected is true the activity stays open; the flag is cleared either way, so
        // a second request finishes it.
        if (!showPinScreen) {
            val savedSchedule = RunTimeData.getInstance().scheduleData
            RunTimeData.getInstance().setMedDetailView(true)
            finish()
        }
        RunTimeData.getInstance().isUserSelected = false
        // Set whether or not the activity finished.
        AppConfig.isPermissionAsked = true
    }
}
