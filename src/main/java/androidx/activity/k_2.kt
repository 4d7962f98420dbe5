/*
 * Runs one of nine tasks on a caller-supplied target object, picked by an integer action code, so
 * a single Runnable type can be posted from many screens. Each branch casts the target to the type
 * its code expects, then works on that object's own fields or on shared singletons such as
 * ZaldezaRunTime, RunTimeData, PrefsHelper and SessionManager. Branch 6 wipes stored data,
 * preferences, alarms, notifications and files, may start the splash screen in a new task, and
 * then ends the process. Branch 10 fills a map owned by the caller from a database query, and
 * branch 11 steps through late reminders one user at a time. The instance keeps no state beyond
 * its two constructor values.
 */
package androidx.activity

import android.content.Intent
import android.database.Cursor
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.analytics.Analytics
import app.refill.notification.CardManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.config.AppConfig
import app.dao.PillDataAccess
import app.database.DatabaseUtils
import app.home.ui.HomeCardDetailHolder
import app.pharmacy.locator.PharmacyLocatorStore
import app.dialogs.PrefsHelper
import app.lorlerel.RefillReminderRepository
import session.AppRestartHandler
import app.session.SessionManager
import app.notify.TaperingMedNotifier
import app.listeners.BaseWebFragment
import app.util3.AlarmManagerHelper
import app.util3.AppUtils
import app.util3.ProgressDialogUtils
import com.lannotor.zaldeza.android.AutoSignInSplashActivity
import com.lannotor.zaldeza.android.DrugEncyclopediaActivity
import com.lannotor.zaldeza.android.DoseSettingsFragment
import com.lannotor.zaldeza.android.HomeContainerActivity
import com.lannotor.zaldeza.android.Splash
import com.lannotor.zaldeza.android.home.CurrentReminderCard
import com.lannotor.zaldeza.android.home.HomeCardDetailActivity
import com.lannotor.zaldeza.android.home.HomeCardLayout
import com.lannotor.zaldeza.android.util.ZaldezaApplication
import com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity
import com.lannotor.zaldeza.model.ArchiveListDrug
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.State
import com.lannotor.zaldeza.service.getstate.GetStateService
import java.io.IOException
import java.util.UUID
import kotlin.system.exitProcess
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Runnable that performs one of several actions on [target], selected by [action].
 */
class k_2(val target: Any, val action: Int) : Runnable {
    /**
     * Each action casts target to a different type, so the pairing is fixed: a target of the wrong
     * type throws ClassCastException. Any action outside 3 to 11 does nothing.
     */
    override fun run(): Unit {
        when (this.action) {
            3 -> {
                val activity = this.target as AutoSignInSplashActivity
                // finishActivity takes a request code, so this finishes a child activity that was
                // started for a result with code 0, not this activity itself.
                activity.finishActivity(0)
                activity.kpLogoLayout.startAnimation(activity.fadeOutAnimation)
                // Visibility is set to GONE right after the fade-out starts, without waiting for
                // the animation to end.
                activity.kpLogoLayout.visibility = View.GONE
            }
            4 -> {
                val activity = this.target as DrugEncyclopediaActivity
                // The view held in binding.mDivider must be a Toolbar, or this cast throws before
                // the action bar is set up.
                activity.setSupportActionBar(activity.binding.mDivider as Toolbar)
                activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                // The up button and the title are set only when an action bar exists after
                // setSupportActionBar, because of the safe calls.
                activity.supportActionBar?.setTitle("Drug Encyclopedia")
            }
            5 -> {
                (this.target as BaseWebFragment).button.isEnabled = true
            }
            6 -> {
                val context = this.target as DoseSettingsFragment
                // As in action 3, this finishes only a child started with request code 0, here
                // from the fragment's host activity.
                context.requireActivity().finishActivity(0)
                val activity = context.mZaldezaActivity
                // The service is stopped before any stored data below is removed.
                activity.stopService(Intent(activity, GetStateService::class.java))
                if (Analytics.getInstance() != null) {
                    // The analytics event is logged only when the Analytics singleton already
                    // exists.
                    Analytics.logEvent(activity, "clear_all_stored_data")
                }
                PillDataAccess.initialize(context.mActivity)
                val hostActivity = context.mActivity
                var uniqueRandomId: String? = ""
                // The unique random id is read before the wipe and written back at the end, so it
                // survives the reset. If it is missing, a new UUID is made and saved now. If
                // anything throws, the id becomes an empty string, and that empty value is what
                // gets written back.
                try {
                    val prefs = PrefsHelper.getInstance(hostActivity)
                    uniqueRandomId = prefs.getString("GA_UniqueRandomId", "")
                    if (AppUtils.isEmptyString(uniqueRandomId)) {
                        uniqueRandomId = UUID.randomUUID().toString()
                        prefs.putString("GA_UniqueRandomId", uniqueRandomId, false)
                    }
                } catch (e: Exception) {
                    uniqueRandomId = ""
                }
                // Steps that use context.activity run only while mContext is non-null. The
                // welcome counter reset and the preference writes below run without this check.
                if (context.mContext != null) {
                    val activity2 = context.activity
                    SessionManager.getInstance()
                    SessionManager.WelcomeScreenHelper.clearSignonFields(activity2)
                    if (SessionManager.hasSwitchFlags(activity2)) {
                        SessionManager.WelcomeScreenHelper.clearSwitchFlags(activity2)
                    }
                    SessionManager.showWelcomeScreen(activity2)
                }
                if (context.mContext != null) {
                    AlarmManagerHelper.cancelAlarms(context.activity)
                }
                if (context.mContext != null) {
                    val activity3 = context.activity
                    SessionManager.getInstance()
                    SessionManager.WelcomeScreenHelper.resetQuickviewShownFlg(activity3)
                }
                SessionManager.getInstance()
                val activity4 = context.activity
                SessionManager.WelcomeScreenHelper.clearWelcomeScreenDisplayCounter(activity4)
                // These writes reset the welcome-screen counter, the card display choice and
                // counter, and the teen-card flag, and they remove the stored card id set.
                val preferenceManager = PrefsHelper.getInstance(hostActivity)
                preferenceManager.putLong(0, "WelcomeScreenDisplayCounter", false)
                preferenceManager.putString("FdbCardDisplayChoice", "", true)
                preferenceManager.putLong(0, "FdbCardDisplayCounter", true)
                preferenceManager.putBoolean("showTeenCard", false, false)
                preferenceManager.remove("CardIdSet")
                // The id kept from the start of this branch is written back after the preference
                // reset.
                preferenceManager.putString("GA_UniqueRandomId", uniqueRandomId, false)
                State.deletePersistentState(activity)
                // PillDataAccess is initialized again, now with mZaldezaActivity instead of
                // mActivity, right before every table is cleared.
                PillDataAccess.initialize(activity)
                PillDataAccess.clearAllTables()
                val context2 = activity.applicationContext
                // The repository singleton is created here if nothing made it earlier, so that its
                // refill reminder table can always be cleared.
                if (RefillReminderRepository.instance == null) {
                    RefillReminderRepository.instance = RefillReminderRepository(context2)
                }
                val refillReminderRepository = RefillReminderRepository.instance!!
                refillReminderRepository.dbUtils.clearDBTable("MMRefillReminder")
                // The same create-if-absent pattern follows for CardManager, TaperingMedNotifier
                // and PharmacyLocatorStore, so that each one's stored cards, notifications or
                // cached files are cleared even on a first use.
                if (CardManager.instance == null) {
                    CardManager.instance = CardManager(activity.applicationContext)
                }
                val cardManager = CardManager.instance
                cardManager?.clearCards(activity)
                if (TaperingMedNotifier.instance == null) {
                    TaperingMedNotifier.instance = TaperingMedNotifier(activity.applicationContext)
                }
                val taperingMedNotifier = TaperingMedNotifier.instance
                taperingMedNotifier?.cancelAll(activity)
                if (PharmacyLocatorStore.sInstance == null) {
                    PharmacyLocatorStore.sInstance = PharmacyLocatorStore(activity)
                }
                if (PharmacyLocatorStore.sInstance != null) {
                    PharmacyLocatorStore.deleteCachedFiles(activity)
                }
                AppUtils.cancelNotifications(context.activity)
                // The selected home fragment is reset to HOME, so the next launch opens on the
                // home screen.
                ZaldezaRunTime.getInstance().selectedHomeFragment = HomeContainerActivity.HomeFragment.HOME
                try {
                    // An IOException while deleting the storage directory is ignored, so the rest
                    // of the reset still runs.
                    AppUtils.deleteDirectory(AppUtils.getStorageDirectory(activity))
                } catch (e: IOException) {
                    // ignored
                }
                ZaldezaRunTime.getInstance().hasStatusUpdateResponseObj = null
                // The holder must be a ZaldezaApplication, or the cast below throws before the
                // relaunch.
                val restartListener = AppRestartHandler.ActivityHolder
                if (restartListener != null) {
                    // Relaunch the splash screen in a fresh task before the process exits
                    val application = restartListener as ZaldezaApplication
                    val intent = Intent(application.appContext, Splash::class.java)
                    // NEW_TASK together with CLEAR_TASK removes the existing task and starts
                    // Splash as the root of a new one, and the extra marks the start as a
                    // relaunch.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra(AppConfig.relaunchExtra, true)
                    application.startActivity(intent)
                }
                // The process ends whether or not the splash screen was started, so no code after
                // this branch runs.
                exitProcess(0)
            }
            7 -> {
                val card = this.target as CurrentReminderCard
                // Both refresh flags are set before the try block, so they stay set even if the
                // broadcast step throws.
                ZaldezaRunTime.getInstance().cardAdjustmentRequired = true
                RunTimeData.getInstance().resetRefreshCardsFlags()
                try {
                    RunTimeData.getInstance().setFirstTimeLandingOnHomeScreen(true)
                    val context3 = card.context
                    if (context3 != null) {
                        // The refresh is sent through LocalBroadcastManager, so only receivers
                        // inside this process registered for REFRESH_CURRENT_REMINDERS get it.
                        // Nothing is sent when the card has no context.
                        LocalBroadcastManager.getInstance(context3).sendBroadcast(Intent("REFRESH_CURRENT_REMINDERS"))
                    }
                } catch (e: Exception) {
                    // ignored
                }
            }
            8 -> {
                (this.target as HomeCardLayout).cardView.visibility = View.GONE
            }
            9 -> {
                val holder2 = this.target as HomeCardDetailHolder
                // The holder's activity may be null, in which case nothing happens. A non-null
                // activity of another type makes this cast throw.
                val homeCardDetailActivity = holder2.activity as HomeCardDetailActivity?
                if (homeCardDetailActivity != null) {
                    homeCardDetailActivity.finish()
                }
            }
            10 -> {
                // Groups archived drugs by user id
                @Suppress("UNCHECKED_CAST")
                val map = this.target as HashMap<String?, ArrayList<ArchiveListDrug>>
                // The query keeps pills that are archived and not deleted. Non-managed pills must
                // also be visible, and managed pills must not be dropped. Rows are sorted by user
                // type and first name, then non-managed before managed, then by pill name, all
                // case-insensitive.
                val cursor: Cursor? = DatabaseUtils.instance.query("Select P.PILLID, P.USERID, P.PILLNAME, P.DOSE,PP.IMAGEGUID, PP.ARCHIVED, PP.INVISIBLE, PP.DELETED, PP.dosageType, PP.managedDescription, PP.customDescription, PP.NOTES, U.USERTYPE, U.ENABLED, U.FIRSTNAME FROM PILL P, PILLPREFERENCE PP, USER U WHERE P.PILLID = PP.PILLID AND PP.ARCHIVED = '1' AND PP.DELETED = '0' AND ((PP.dosageType!='managed' AND PP.INVISIBLE = '0') OR (PP.dosageType = 'managed' AND PP.managedDropped != '1')) AND P.USERID = U.USERID ORDER BY U.USERTYPE COLLATE NOCASE ASC, U.FIRSTNAME COLLATE NOCASE ASC, (CASE WHEN PP.dosageType = 'managed' THEN 1 ELSE 0 END) ASC, P.PILLNAME COLLATE NOCASE ASC;")
                var lastUserId: String? = null
                val seenUserIds = HashSet<String?>()
                try {
                    // An empty result or a null cursor leaves the map unchanged.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            val pillId = cursor.getString(cursor.getColumnIndexOrThrow("PILLID"))
                            val pillName = cursor.getString(cursor.getColumnIndexOrThrow("PILLNAME"))
                            val userId = cursor.getString(cursor.getColumnIndexOrThrow("USERID"))
                            val notes = cursor.getString(cursor.getColumnIndexOrThrow("NOTES"))
                            val imageGuid = cursor.getString(cursor.getColumnIndexOrThrow("IMAGEGUID"))
                            val dosageType = cursor.getString(cursor.getColumnIndexOrThrow("dosageType"))
                            // The map gets a fresh list for a user on the first row seen for that
                            // user in this query, so rows for one user need not come together.
                            if ((lastUserId == null || lastUserId != userId) && seenUserIds.add(userId)) {
                                map.put(userId, ArrayList())
                                lastUserId = userId
                            }
                            val drug = ArchiveListDrug()
                            drug.setPillId(pillId)
                            drug.setPillName(pillName)
                            val dose: String?
                            if (dosageType != null) {
                                // A dosage type of managed in any letter case takes
                                // managedDescription as the dose and marks the drug as managed.
                                // Any other type, and a null type, takes the custom description
                                // instead.
                                if ("managed".equals(dosageType, ignoreCase = true)) {
                                    dose = cursor.getString(cursor.getColumnIndexOrThrow("managedDescription"))
                                    drug.setManaged(true)
                                } else {
                                    dose = cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION"))
                                    drug.setManaged(false)
                                }
                            } else {
                                dose = cursor.getString(cursor.getColumnIndexOrThrow("CUSTOMDESCRIPTION"))
                                drug.setManaged(false)
                            }
                            drug.setDose(dose)
                            drug.setUserId(userId)
                            drug.setNotes(notes)
                            drug.setImageGuid(imageGuid)
                            // The list exists because the first row for this user put it in the
                            // map above.
                            map[userId]!!.add(drug)
                        } while (cursor.moveToNext())
                    }
                } catch (e: Exception) {
                    e.message
                } finally {
                    try {
                        // The cursor is closed whether or not the loop failed, and an error while
                        // closing is swallowed too.
                        if (cursor != null && !cursor.isClosed) {
                            cursor.close()
                        }
                    } catch (e: Exception) {
                        e.message
                    }
                }
            }
            11 -> {
                val activity2 = this.target as LateRemindersActivity
                // The progress indicator is hidden first on every path.
                activity2.setProgressVisible(false)
                if (activity2.lateReminderViewModel.remindersByUser.size > 0) {
                    // The first key in the map's iteration order is taken as the user just
                    // handled, and it is removed from both the view model and the runtime map.
                    val stringNext = activity2.lateReminderViewModel.remindersByUser.keys.iterator().next() as String
                    activity2.lateReminderViewModel.remindersByUser.remove(stringNext)
                    ZaldezaRunTime.getInstance().passedReminderersHashMapByUserId.remove(stringNext)
                    if (activity2.lateReminderViewModel.remindersByUser.size > 0) {
                        // When reminders remain, the next key becomes the current user and that
                        // user's reminders are shown. Each run of this action moves forward by one
                        // user.
                        activity2.currentUserId = activity2.lateReminderViewModel.remindersByUser.keys.iterator().next() as String
                        activity2.showReminderFor(activity2.currentUserId)
                    } else {
                        PillDataAccess.initialize(activity2.zaldezaActivity)
                        val prefs2 = PrefsHelper.getInstance(activity2.zaldezaActivity)
                        // Once the last user is handled, the pending count is reset to "0" and the
                        // after-current flag is cleared, before either the sign-in prompt or the
                        // welcome screen.
                        prefs2.putString("PendingPassedReminders", "0", false)
                        prefs2.putBoolean("launchingLateRemindersAfterCurrent", false, false)
                        if (AppConfig.shouldPromptSignIn) {
                            activity2.promptSignIn()
                        } else {
                            // The biometric prompt is suppressed before the welcome screen is
                            // shown.
                            RunTimeData.getInstance().suppressBiometricPrompt = true
                            SessionManager.getInstance()
                            SessionManager.showWelcomeScreen(activity2.zaldezaActivity)
                        }
                    }
                } else {
                    // This path runs when the map was already empty on entry, and it resets the
                    // same two preferences.
                    PillDataAccess.initialize(activity2.zaldezaActivity)
                    val prefs3 = PrefsHelper.getInstance(activity2.zaldezaActivity)
                    prefs3.putString("PendingPassedReminders", "0", false)
                    prefs3.putBoolean("launchingLateRemindersAfterCurrent", false, false)
                    // If the app has already launched, the flow is the same as after the last
                    // user. Otherwise late reminders are launched with the lauchingFromPast flag
                    // set.
                    if (AppConfig.isAppLaunched) {
                        if (AppConfig.shouldPromptSignIn) {
                            activity2.promptSignIn()
                        } else {
                            RunTimeData.getInstance().suppressBiometricPrompt = true
                            SessionManager.getInstance()
                            SessionManager.showWelcomeScreen(activity2.zaldezaActivity)
                        }
                    } else {
                        ZaldezaRunTime.getInstance().lauchingFromPast = true
                        activity2.launchLateReminders()
                        if (AppConfig.shouldPromptSignIn) {
                            activity2.promptSignIn()
                        } else {
                            RunTimeData.getInstance().suppressBiometricPrompt = true
                            // Without a sign-in prompt, the biometric prompt is suppressed and
                            // zaldezaActivity is finished right after the late reminders are
                            // launched.
                            activity2.zaldezaActivity.finish()
                        }
                    }
                }
            }
        }
    }
}
