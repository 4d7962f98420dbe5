/*
 * Runs a screen where one member's nickname, profile image and medication and reminder switches
 * are edited and saved. onCreate reads a ManageMemberObj from the "MemberObj" extra and fills the
 * views from it and from DrugDataManager. The image path runs through a permission result, the
 * picker launcher and the crop launcher, then ends in an encoded path held in profileImagePath.
 * saveChanges queues nickname and image requests with MemberProfileWorkManagerService and saves
 * the switch settings, sometimes also running UpdateRemindersTask. Each finished part adds to
 * pendingCallbacks, and finishWhenDone acts once it reaches expectedCallbacks, so the order of
 * these callbacks does not matter.
 */
package com.lannotor.zaldeza.android

import app.analytics.Analytics
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import heartbeat.CaptureUtils
import com.android.camera.CropImage
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ManageMemberObj
import com.lannotor.zaldeza.model.MemberProfileRequestObj
import com.lannotor.zaldeza.model.ZaldezaRunTime
import com.lannotor.zaldeza.model.ZaldezaTime
import com.lannotor.zaldeza.service.MemberProfileWorkManagerService
import com.lannotor.zaldeza.service.getstate.StateDownloadIntentService
import app.config.AppConfig
import app.drugs.BitmapEncoder
import app.dao.DrugDataManager
import app.database.DatabaseUtils
import app.databinding.SingleViewBinding
import app.ui.AlertDialogs
import app.dialogs.FontUtils
import app.dialogs.AppActions
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.User
import tasks.UpdateRemindersTask
import app.listeners.ActionDialogListener
import app.listeners.ImageMenuItemClickListener
import app.listeners.ManageMembersCallback
import app.listeners.ManageMembersRunnable
import ui.MemberAccessibilityDelegate
import app.listeners.MemberMedToggleListener
import app.listeners.BaseStateActivity
import app.listeners.ToggleCheckedListener2
import app.listeners.TouchDispatcher
import util.PillUtils
import app.util.ViewUtils
import app.util3.AppUtils
import java.util.ArrayList
import java.util.LinkedHashMap
import androidx.databinding.DataBindingUtil

class SettingsManageMembersActivity : BaseStateActivity(), UpdateRemindersTask.Listener, View.OnClickListener,
    MemberProfileWorkManagerService.ActionListener {
    lateinit var memberNameEditText: EditText
    @JvmField
    var medicationsSwitch: Switch? = null
    @JvmField
    var remindersSwitch: Switch? = null
    @JvmField
    var manageRemindersLayout: RelativeLayout? = null
    /**
     * Filled from DrugDataManager.getInstance in onCreate; many later steps only act when it is
     * non-null.
     */
    var userRepository: DrugDataManager? = null
    @JvmField
    var manageMember: ManageMemberObj? = null
    /**
     * Number of active users at creation time, or 0 when the repository returns null or an empty
     * list.
     */
    @JvmField
    var enabledUserCount: Int = 0
    var limitedAccessText: TextView? = null
    var switchContainer: LinearLayout? = null
    lateinit var saveButton: Button
    lateinit var editImageText: TextView
    var profileImageView: ImageView? = null
    var imageTextLayout: LinearLayout? = null
    var robotoMediumTypeface: Typeface? = null
    var robotoRegularTypeface: Typeface? = null
    var initialsTextView: TextView? = null
    lateinit var displayNameTextView: TextView
    lateinit var displayNameSubTextView: TextView
    lateinit var medicationsTextView: TextView
    lateinit var remindersTextView: TextView
    lateinit var reminderSubTextView: TextView
    var userType: String? = null
    var profileImagePath: String? = null
    var nickName: String? = null
    lateinit var clearIconView: ImageView
    /**
     * Read by hasSavedImage, which needs it to be true before a stored image counts as saved.
     */
    var hasProfileImage = false
    /**
     * Set only when a cropped bitmap comes back, and it decides between a "saveImage" request and
     * the delete or skip branch in saveChanges.
     */
    var imageChanged = false
    var nicknameChanged = false
    /**
     * Counts finished parts of a save. saveChanges resets it to 0, each part that needs no request
     * adds 1 at once, and each onSuccess adds 1 more.
     */
    var pendingCallbacks = 0
    /**
     * Set true when the save error dialog is shown, and reset in saveChanges, so repeated failures
     * do not stack error dialogs.
     */
    var alertShowing = false
    var binding: SingleViewBinding? = null

    // One callback each for the nickname, the image and the medication settings
    val expectedCallbacks = 3

    val cropImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // The cropped bitmap comes back in the "data" extra and replaces the shown image.
        val bitmap = result.data?.getParcelableExtra<Bitmap>("data")
        if (result.resultCode == RESULT_OK && bitmap != null) {
            profileImagePath = BitmapEncoder.encode(bitmap)
            imageChanged = true
            loadProfileImage(profileImagePath)
        }
    }

    val pickImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // A picked image returns its uri; a camera capture was written to AppConfig.pendingUri.
        if (result.resultCode == RESULT_OK) startImageCrop(result.data?.data ?: AppConfig.pendingUri)
    }

    /**
     * Registered in onConfirmResult for "GetStateFailedFilter". On a failed state download it
     * drops both sync receivers and marks history sync as not done before it tells the user the
     * data could not be retrieved.
     */
    val errorReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            unregisterSyncReceivers()
            finishActivity(ACTIVITY_REQUEST_CODE)
            ZaldezaRunTime.getInstance().setHistorySyncDone(false)
            AlertDialogs.showAlertWithCallback(
                this@SettingsManageMembersActivity,
                getString(R.string.unable_to_retrieve_data_title),
                getString(R.string.unable_to_retrieve_data_message), null
            )
        }
    }

    /**
     * Refreshes the medication list for all user ids unless the screen is finishing, then
     * unregisters itself so it runs at most once per registration.
     */
    val refreshReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!this@SettingsManageMembersActivity.isFinishing) {
                PillUtils.refreshMedicationList(
                    this@SettingsManageMembersActivity,
                    DrugDataManager.getUserIds()
                )
            }
            LocalBroadcastManager.getInstance(this@SettingsManageMembersActivity)
                .unregisterReceiver(this)
        }
    }

    /**
     * Runs when the state download reports GET_STATE_COMPLETE after a switch change. It looks for
     * passed reminders that still have active events, shows them, marks history sync done and then
     * counts toward finishing.
     */
    val historySyncReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            unregisterReceiver(historySyncReceiver)
            unregisterReceiver(errorReceiver)
            val userReminderHashMap: HashMap<String, HashMap<Long, ArrayList<Drug>>>? =
                ZaldezaRunTime.getInstance().getPassedReminderersHashMapByUserId()

            // Collects every drug that has active events at its reminder time; only whether it is
            // empty is used below.
            var skipQueuePIDByGuid = mutableListOf<Drug>()
            if (userReminderHashMap != null && !userReminderHashMap.isEmpty()) {
                val usersToRemove = ArrayList<String>()
                var userId: String
                var reminderTimeDrugHashMap: HashMap<Long, ArrayList<Drug>>
                var reminderTime: Long
                var drugList: List<Drug>
                var drugGuid: String?

                for ((key, value) in userReminderHashMap) {
                    userId = key
                    reminderTimeDrugHashMap = value

                    // Users with reminders turned off are collected here and removed after the
                    // loop, because removing entries from a HashMap while iterating it throws
                    // ConcurrentModificationException.
                    if (!DrugDataManager.getInstance(this@SettingsManageMembersActivity).isReminderEnabled(userId)) {
                        usersToRemove.add(userId)
                        continue
                    }

                    for ((key, value) in reminderTimeDrugHashMap) {
                        reminderTime = key
                        drugList = value

                        for (drug in drugList) {
                            drugGuid = drug.guid
                            // The map key is divided by 1000 before it is wrapped in ZaldezaTime,
                            // e.g. a key of 1,700,000,000,000 becomes 1,700,000,000.
                            if (DrugDataManager.getInstance(this@SettingsManageMembersActivity)
                                    .hasActiveEvents(ZaldezaTime(reminderTime / 1000), drugGuid)
                            ) {
                                skipQueuePIDByGuid.add(drug)
                            }
                        }
                    }
                }

                // Only the remaining users' reminders reach showPassedReminders, so a user with
                // reminders disabled is never shown there.
                if (usersToRemove.isNotEmpty()) {
                    for (userIdToRemove in usersToRemove) {
                        userReminderHashMap.remove(userIdToRemove)
                    }
                }

                // Passed reminders are shown only when at least one drug had active events;
                // otherwise the map is left unshown.
                if (skipQueuePIDByGuid.isNotEmpty()) {
                    PillUtils.showPassedReminders(
                        this@SettingsManageMembersActivity,
                        userReminderHashMap
                    )
                }
            }
            // Reached whether or not the map was empty, so the sync part of a save always counts
            // toward finishWhenDone here.
            ZaldezaRunTime.getInstance().setHistorySyncDone(true)
            finishWhenDone()
        }
    }

    /**
     * Binds the layout and sets the title from the member type ("primary" compared without case).
     * It then loads the image or initials and the nickname, and picks which switch views are
     * visible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.settings_manage_members_layout
        )
        if (Analytics.getInstance() != null) {
            Analytics.trackScreen(
                host,
                "Manage Members"
            )
        }
        userRepository = DrugDataManager.getInstance(this)
        manageMember =
            intent.extras?.getSerializable("MemberObj") as ManageMemberObj?
        val toolbar = findViewById<Toolbar>(R.id.app_bar)
        setSupportActionBar(toolbar)
        userType = manageMember?.userType
        if (userType.equals(
                "primary",
                ignoreCase = true
            )
        ) {
            supportActionBar?.setTitle(getString(R.string.manage_profile))
        } else {
            supportActionBar?.setTitle(getString(R.string.manage_member_profile))
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        robotoMediumTypeface = FontUtils.getTypeface(
            this,
            "Roboto-Medium.ttf"
        )
        robotoRegularTypeface = FontUtils.getTypeface(
            this,
            "Roboto-Regular.ttf"
        )
        memberNameEditText = findViewById(R.id.txt_member_name)
        medicationsTextView = findViewById(R.id.txt_medications)
        reminderSubTextView = findViewById(R.id.txt_reminders_subtext)
        remindersTextView = findViewById(R.id.txt_reminders)
        displayNameTextView = findViewById(R.id.txt_display_name)
        displayNameSubTextView = findViewById(R.id.display_name_subtext)
        clearIconView = findViewById(R.id.member_name_clear_icon)
        displayNameTextView.typeface = robotoMediumTypeface
        displayNameSubTextView.typeface = robotoRegularTypeface
        memberNameEditText.typeface = robotoRegularTypeface
        memberNameEditText.setHintTextColor(
            ContextCompat.getColor(
                this,
                R.color.borderline
            )
        )
        medicationsTextView.typeface = robotoRegularTypeface
        remindersTextView.typeface = robotoRegularTypeface
        medicationsSwitch = findViewById(R.id.switch_medications)
        remindersSwitch = findViewById(R.id.switch_reminders)
        manageRemindersLayout = findViewById(R.id.rl_manage_reminders)
        limitedAccessText = findViewById(R.id.limited_access)
        switchContainer = findViewById(R.id.switchContainer)
        editImageText = findViewById(R.id.edit_image)
        editImageText.typeface = robotoRegularTypeface
        saveButton = findViewById(R.id.save)
        profileImageView = findViewById(R.id.profile_pic)
        imageTextLayout = findViewById(R.id.image_text_layout)
        initialsTextView = findViewById(R.id.tv_initials)
        saveButton.setOnClickListener(this)
        editImageText.setOnClickListener(this)
        clearIconView.setOnClickListener(this)
        // The touch dispatcher and the text watcher keep the clear icon and the hint in step with
        // the field's content.
        memberNameEditText.setOnTouchListener(TouchDispatcher(this, 1))
        memberNameEditText.addTextChangedListener(MemberNameWatcher())
        if (userType.equals(
                "primary",
                ignoreCase = true
            )
        ) {
            medicationsTextView.text = getString(R.string.view_medications_primary)
            reminderSubTextView.text = getString(R.string.manage_members_reminders_subtext)
        } else {
            medicationsTextView.text = getString(R.string.view_medications_proxy)
            reminderSubTextView.text = getString(R.string.manage_members_reminders_subtext_proxy)
        }

        // The stored image path for this member; when it is null, loadProfileImage falls back to
        // initials.
        profileImagePath = userRepository?.getProfileImage(manageMember?.userId)
        loadProfileImage(profileImagePath)

        // With no stored nickname, the full name is shown as a hint and not as text, so it is not
        // saved as a nickname.
        val existingNickName = manageMember?.nickName
        if (!AppUtils.isEmpty(existingNickName)) {
            memberNameEditText.setText(existingNickName)
        } else {
            memberNameEditText.hint = fullName
        }
        memberNameEditText.accessibilityDelegate = MemberAccessibilityDelegate(this)
        // A non-proxy member gets the switches. A proxy teen without teen access enabled gets only
        // the limited access text. Any other proxy gets the switches.
        if (!"proxy".equals(manageMember?.userType,
                ignoreCase = true
            )
        ) {
            limitedAccessText?.visibility = View.GONE
            updateMedicationSwitches()
        } else if (manageMember?.isTeen == true && !PillUtils.isTeenAccessEnabled()) {
            limitedAccessText?.visibility = View.VISIBLE
            switchContainer?.visibility = View.GONE
        } else {
            switchContainer?.visibility = View.VISIBLE
            limitedAccessText?.visibility = View.GONE
            updateMedicationSwitches()
        }
        // The listeners are attached after updateMedicationSwitches has set the first states.
        medicationsSwitch?.setOnCheckedChangeListener(MemberMedToggleListener(this))
        remindersSwitch?.setOnCheckedChangeListener(ToggleCheckedListener2(this, 2))
        val activeUserList = userRepository?.activeUsers
        enabledUserCount = if (activeUserList != null && !activeUserList.isEmpty()) {
            activeUserList.size
        } else {
            0
        }
    }

    /**
     * Clears profileImagePath as well as the view, so the edit menu then hides its delete and view
     * items and saveChanges sees no new image.
     */
    fun showDefaultInitials() {
        profileImagePath = null
        profileImageView?.visibility = View.GONE
        imageTextLayout?.visibility = View.VISIBLE
        val nickName = manageMember?.nickName
        initialsTextView?.typeface = robotoRegularTypeface
        initialsTextView?.text = PillUtils.getInitials(
            nickName,
            manageMember?.userFirstName,
            manageMember?.userLastName
        )
    }

    val fullName: String
        get() = (manageMember?.userFirstName + " " + manageMember?.userLastName)

    /**
     * A non-null path shows the image view; the bitmap itself is decoded from the profileImagePath
     * field, which is the value that both callers here pass in.
     */
    fun loadProfileImage(newImagePath: String?) {
        if (newImagePath != null) {
            imageTextLayout?.visibility = View.GONE
            profileImageView?.visibility = View.VISIBLE
            val imageView = profileImageView
            if (imageView != null) {
                imageView.setImageBitmap(
                    AppUtils.decodeBitmap(
                        profileImagePath,
                        imageView
                    )
                )
            }
        } else {
            showDefaultInitials()
        }
    }

    /**
     * Sets the switches from the stored "Y"/"N" flags. With medications on, a null reminders flag
     * counts as on, and a reminders flag other than Y, N or null leaves that switch as it was.
     * With medications off, the reminders row is hidden.
     */
    fun updateMedicationSwitches() {
        if ("Y".equals(manageMember?.medicationsEnabled, ignoreCase = true)) {
            medicationsSwitch?.isChecked = true
            manageRemindersLayout?.visibility = View.VISIBLE
            if (manageMember?.remindersEnabled == null || "Y".equals(
                    manageMember?.remindersEnabled,
                    ignoreCase = true
                )
            ) {
                remindersSwitch?.isChecked = true
            } else if ("N".equals(
                    manageMember?.remindersEnabled,
                    ignoreCase = true
                )
            ) {
                remindersSwitch?.isChecked = false
            }
        } else {
            medicationsSwitch?.isChecked = false
            manageRemindersLayout?.visibility = View.GONE
        }
    }

    /**
     * Forces the medications switch on; the reminders switch is only ever set to false when it
     * already reads as unchecked, so its state is kept.
     */
    fun updateSwitchStates() {
        val isRemChecked = (remindersSwitch != null && remindersSwitch?.isChecked == true)
        medicationsSwitch?.isChecked = true
        if (!isRemChecked) {
            remindersSwitch?.isChecked = false
        }
    }

    /**
     * Only afterTextChanged does work. With any text the clear icon shows and the hint is blanked;
     * with an empty field the icon hides and the full name returns as hint.
     */
    inner class MemberNameWatcher : TextWatcher {
        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun onTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int
        ) {
        }

        override fun afterTextChanged(editable: Editable) {
            val editTextSize = editable.toString().length
            if (editTextSize > 0) {
                clearIconView.visibility = View.VISIBLE
                memberNameEditText.setHint("")
            } else {
                clearIconView.visibility = View.INVISIBLE
                memberNameEditText.hint = fullName
            }
        }
    }

    /**
     * Callback from MemberProfileWorkManagerService for one finished request. The counter goes up
     * before the stored data is updated, and finishWhenDone is called at the end whatever the
     * request type.
     */
    override fun onSuccess(requestType: String) {
        pendingCallbacks++
        when (requestType) {
            "saveImage" -> {
                if (Analytics.getInstance() != null) {
                    Analytics.logEvent(
                        this,
                        "profile_picture_added"
                    )
                }
                if (userRepository != null) {
                    DatabaseUtils.updateProfileImage(manageMember?.userId, profileImagePath)
                }
            }
            "saveNickname" -> {
                if (Analytics.getInstance() != null) {
                    Analytics.logEvent(
                        this,
                        "nickname_added"
                    )
                }
                manageMember?.nickName = nickName
                userRepository?.updateNickname(manageMember?.userId, nickName)
            }
            "deleteImage" -> {
                if (userRepository != null) {
                    val userId = manageMember?.userId
                    // The PROFILEIMAGE of the member's row is cleared first, then the stored path is set to null.
                    DatabaseUtils.dbHelper.delete("USER", "PROFILEIMAGE", arrayOf(userId))
                    DatabaseUtils.updateProfileImage(userId, null)
                }
            }
            "deleteNickname" -> {
                manageMember?.nickName = nickName
                userRepository?.updateNickname(manageMember?.userId, nickName)
            }
        }
        finishWhenDone()
    }

    /**
     * A failure resets the counter and stops any activity started with ACTIVITY_REQUEST_CODE.
     * ManageMembersRunnable with code 1 is posted only if no error alert is already up.
     */
    override fun onFailure(message: String) {
        pendingCallbacks = 0
        finishActivity(ACTIVITY_REQUEST_CODE)
        if (!alertShowing) {
            runOnUiThread(ManageMembersRunnable(this, 1))
        }
    }

    /**
     * Example: nickname changed, image untouched with none saved, medications unchanged.
     * saveChanges leaves the counter at 2, and the nickname onSuccess raises it to 3, so
     * ManageMembersRunnable with code 0 is posted on the UI thread.
     */
    fun finishWhenDone() {
        if (pendingCallbacks >= expectedCallbacks) {
            runOnUiThread(ManageMembersRunnable(this, 0))
        }
    }

    /**
     * Listener for UpdateRemindersTask. BUTTON_POSITIVE takes the error path. Action 0 starts a
     * full state and history download whose receivers later complete the switch part of the save.
     */
    override fun onConfirmResult(action: Int) {
        if (action == DialogInterface.BUTTON_POSITIVE) {
            pendingCallbacks = 0
            finishActivity(ACTIVITY_REQUEST_CODE)
            if (!alertShowing) {
                showSaveError()
            }
        } else if (action == 0) {
            // The active and selected users are stored in RunTimeData before the download starts.
            val activeUserList = if (userRepository != null) userRepository?.activeUsers else null
            RunTimeData.getInstance().setEnabledUsersList(activeUserList)
            RunTimeData.getInstance().setSelectedUsersList(
                if (userRepository != null) userRepository?.selectedUsers else null
            )
            val filter = IntentFilter()
            filter.addAction("StateDownloadIntentService.GET_STATE_COMPLETE")
            // Registration errors are swallowed, so if registration fails the history sync part
            // never counts toward finishing.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(historySyncReceiver, filter, RECEIVER_NOT_EXPORTED)
                } else {
                    registerReceiver(historySyncReceiver, filter)
                }
            } catch (ex: Exception) {
                // A failed registration is ignored
            }
            StateDownloadIntentService.isHistoryRefresh =
                true
            // Pending log entries are uploaded before the state download is started.
            if (userRepository != null && userRepository?.hasLogEntries() == true) {
                StateDownloadIntentService.uploadLogEntries(baseContext)
            }
            val filter1 = IntentFilter()
            filter1.addAction("GetStateFailedFilter")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                host.registerReceiver(errorReceiver, filter1, RECEIVER_NOT_EXPORTED)
            } else {
                host.registerReceiver(errorReceiver, filter1)
            }
            // The local filter has no actions added.
            val broadCastUtils = LocalBroadcastManager.getInstance(this)
            val statusFilter = IntentFilter()
            broadCastUtils.registerReceiver(refreshReceiver, statusFilter)
            RunTimeData.getInstance().setCallFromManageMembers(true)
            StateDownloadIntentService.startStateDownload(baseContext)
            StateDownloadIntentService.requestHistory(baseContext)
            val context = baseContext
            try {
                val daylightIntent = Intent(context, StateDownloadIntentService::class.java)
                daylightIntent.action =
                    "com.lannotor.zaldeza.service.getstate.action.DaylightSavingCheck"
                context.startService(daylightIntent)
            } catch (e: Exception) {
                // The daylight saving check is skipped if the service cannot be started
            }
            // Counts the switch part of the save. The history sync receiver adds nothing of its
            // own but calls finishWhenDone.
            pendingCallbacks += 1
        }
    }

    /**
     * A non-cancelable dialog whose OK button goes to ActionDialogListener with code 2.
     * alertShowing is set only when the dialog is really shown, that is when the activity is not
     * finishing.
     */
    fun showSaveError() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.unable_to_update))
        builder.setMessage(getString(R.string.no_internet_connection))
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.ok_text),
            ActionDialogListener(this, 2)
        )
        val alertDialog = builder.create()
        if (!isFinishing) {
            RunTimeData.getInstance().setAlertDialogInstance(alertDialog)
            alertShowing = true
            alertDialog.show()
        }
        // The button lookup uses a safe call because an AlertDialog builds its views only once it
        // is shown.
        val okBtn = alertDialog.findViewById<Button>(android.R.id.button1)
        okBtn?.setTextColor(host.getColor(R.color.kp_theme_blue))
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered,
     * which happens here after either sync receiver has already removed itself.
     */
    private fun unregisterSyncReceivers() {
        try {
            unregisterReceiver(historySyncReceiver)
        } catch (e: IllegalArgumentException) {
        }
        try {
            unregisterReceiver(errorReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Receivers are released before super.onDestroy; the keyboard is hidden and the two strings
     * are cleared after it.
     */
    public override fun onDestroy() {
        unregisterSyncReceivers()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        super.onDestroy()
        AppUtils.hideKeyboard(this, memberNameEditText)
        if (nickName != null) {
            nickName = null
        }
        if (userType != null) {
            userType = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            AppUtils.hideKeyboard(this, memberNameEditText)
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaves at once only when the image is untouched, no saved image counts, the nickname is
     * unchanged and the switches match the stored flags; every other case shows the save or
     * discard dialog. With medications stored as "Y" and a null reminders flag, neither reminders
     * case below matches, so the dialog is shown.
     */
    public override fun onBackPressed() {
        var popupBackPress = true
        if (!imageChanged && !hasSavedImage() && !isNicknameChanged()) {
            var currentMedicationEnabledState = false
            var currentRemindersEnabledState = false
            // Stored "N" and the switch still off means no switch change, whatever the reminders
            // switch shows.
            if ("N".equals(
                    manageMember?.medicationsEnabled,
                    ignoreCase = true
                ) && medicationsSwitch?.isChecked != true
            ) {
                currentMedicationEnabledState = true
                currentRemindersEnabledState = true
            }
            // Stored "Y" with the switch on is unchanged only if the reminders switch also matches
            // its stored "Y" or "N".
            if ("Y".equals(
                    manageMember?.medicationsEnabled,
                    ignoreCase = true
                ) && medicationsSwitch?.isChecked == true
            ) {
                if ("Y".equals(
                        manageMember?.remindersEnabled,
                        ignoreCase = true
                    ) && remindersSwitch?.isChecked == true
                ) {
                    currentMedicationEnabledState = true
                    currentRemindersEnabledState = true
                } else if ("N".equals(
                        manageMember?.remindersEnabled,
                        ignoreCase = true
                    ) && remindersSwitch?.isChecked != true
                ) {
                    currentMedicationEnabledState = true
                    currentRemindersEnabledState = true
                }
            }
            if (currentMedicationEnabledState && currentRemindersEnabledState) {
                popupBackPress = false
            }
        }
        if (popupBackPress) {
            AlertDialogs.showSaveDiscardDialog(
                this,
                R.string.save_updates,
                R.string.save_changes_on_exit_message,
                ManageMembersCallback(this)
            )
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Only the first grant result is checked. Codes 101, 107 and 117 open the picker; 101 passes
     * true and the other two pass false.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                101 -> CaptureUtils.launchImagePicker(
                    host,
                    true,
                    pickImageLauncher
                )
                107, 117 -> CaptureUtils.launchImagePicker(
                    host,
                    false,
                    pickImageLauncher
                )
            }
        } else {
            // On denial, the rationale check picks between a plain OK dialog and the
            // permission-denied dialog, both using the message for this request code.
            if (permissions.isNotEmpty()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        permissions[0]
                    )
                ) {
                    AppActions.showOkDialog(
                        this,
                        AppActions.getPermissionMessage(this, requestCode)
                    )
                } else {
                    AppActions.showPermissionDeniedDialog(
                        this,
                        AppActions.getPermissionMessage(this, requestCode)
                    )
                }
            }
        }
    }

    /**
     * Routes the save button, the image edit text and the clear icon. Clearing the text fires
     * MemberNameWatcher, which restores the full name hint.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.save) {
            ViewUtils.preventDoubleClick(view)
            AppUtils.hideKeyboard(this, memberNameEditText)
            saveChanges()
        } else if (view.id == R.id.edit_image) {
            AppUtils.hideKeyboard(this, memberNameEditText)
            val popup = PopupMenu(this, view)
            popup.menuInflater.inflate(R.menu.image_menu, popup.menu)
            val deleteItem = popup.menu.findItem(R.id.delete_image)
            val viewImageItem = popup.menu.findItem(R.id.zoom_image)
            // Delete and view are offered only while an image path is set.
            deleteItem.isVisible = profileImagePath != null
            viewImageItem.isVisible = profileImagePath != null
            popup.setOnMenuItemClickListener(ImageMenuItemClickListener(this, popup))
            popup.show()
        } else if (view.id == R.id.member_name_clear_icon) {
            memberNameEditText.setText("")
        }
    }

    /**
     * Sends the chosen uri to CropImage for a square 1:1 crop at 150 by 150. With "return-data"
     * set and no output uri, the result comes back as a bitmap in the "data" extra that
     * cropImageLauncher reads.
     */
    fun startImageCrop(data: Uri?) {
        val intent = Intent(this, CropImage::class.java)
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 150)
        intent.putExtra("outputY", 150)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, null as Parcelable?)
        intent.putExtra("scale", true)
        intent.putExtra("scaleUpIfNeeded", true)
        intent.putExtra("noFaceDetection", false)
        if (data != null) {
            intent.data = data
        }
        intent.putExtra("return-data", true)
        intent.putExtra("image-path", data.toString())
        intent.putExtra("scale", true)
        cropImageLauncher.launch(intent)
    }

    /**
     * True only when hasProfileImage is set, the repository exists and it holds a non-empty image
     * for this member.
     */
    fun hasSavedImage(): Boolean {
        return hasProfileImage && userRepository != null && !AppUtils.isEmpty(
            userRepository?.getProfileImage(
                manageMember?.userId
            )
        )
    }

    /**
     * Compares the trimmed field with the stored nickname. "Sam" typed over no stored name gives
     * true, an empty field over "Sam" gives true, and "Sam" over "Sam" gives false.
     */
    fun isNicknameChanged(): Boolean {
        val nickname =
            memberNameEditText.text.toString().trim { it <= ' ' }
        val existingNickName = manageMember?.nickName
        return when {
            !AppUtils.isEmpty(nickname) && AppUtils.isEmpty(existingNickName) -> true
            AppUtils.isEmpty(nickname) && !AppUtils.isEmpty(existingNickName) -> true
            existingNickName != null -> nickname != existingNickName
            else -> false
        }
    }

    /**
     * Checks the nickname, then splits the save into three parts (nickname, image, switches), each
     * of which counts once toward expectedCallbacks.
     */
    fun saveChanges() {

        var invalidMsgShown = false
        // Trims the text and then folds runs of whitespace: "  Ann   Marie " becomes "Ann   Marie"
        // and then "Ann Marie".
        val nicknameValue =
            memberNameEditText.text?.toString()?.trim { it <= ' ' }.orEmpty()

        val spacePatternMatcher =
            java.util.regex.Pattern.compile("\\s+").matcher(
                nicknameValue
            )

        nickName = spacePatternMatcher.replaceAll(" ")

        // The save goes on only while invalidMsgShown is true, which is when the name is empty or
        // made only of ASCII letters and spaces. "Ann2" matches nothing, so only the error alert
        // is shown.
        if (nickName != "") {
            val patternMatcher = java.util.regex.Pattern.compile("[a-zA-Z ]+").matcher(nickName!!)
            if (!patternMatcher.matches()) {
                AlertDialogs.showAlert(
                    this, getString(
                        R.string.display_name_error_text
                    ), null
                )
            } else {
                invalidMsgShown = true
            }
        } else {
            invalidMsgShown = true
        }
        if (invalidMsgShown) {
            var showProgress = false
            alertShowing = false
            // The counter restarts for this save attempt, so counts left from an earlier attempt
            // do not carry over.
            pendingCallbacks = 0
            nicknameChanged = isNicknameChanged()
            val memberProfileRequestObj = MemberProfileRequestObj()
            memberProfileRequestObj.relID = manageMember?.relId
            // The progress view is shown when any request will be queued; showProgress stops the
            // switch branch from showing it a second time.
            if (nicknameChanged || imageChanged || hasSavedImage()) {
                showProgress = true
                setProgressVisible(true)
            }
            if (nicknameChanged) {
                // Save or delete nickname
                if (!AppUtils.isEmpty(nickName)) {
                    memberProfileRequestObj.nickName = nickName
                    MemberProfileWorkManagerService.enqueue(
                        this, "saveNickname",
                        this,
                        memberProfileRequestObj
                    )
                } else {
                    MemberProfileWorkManagerService.enqueue(
                        this, "deleteNickname",
                        this,
                        memberProfileRequestObj
                    )
                }
            } else {
                // No nickname request is queued, so that part counts as done at once.
                pendingCallbacks++
            }
            if (imageChanged) {
                // Save profile image
                memberProfileRequestObj.profileImage = profileImagePath
                MemberProfileWorkManagerService.enqueue(
                    this, "saveImage",
                    this,
                    memberProfileRequestObj
                )
            } else {
                // With no new image, a saved image leads to a "deleteImage" request.
                if (hasSavedImage()) {
                    // Delete profile image
                    MemberProfileWorkManagerService.enqueue(
                        this, "deleteImage",
                        this,
                        memberProfileRequestObj
                    )
                } else {
                    // Neither a new nor a saved image, so the image part counts as done.
                    pendingCallbacks++
                }
            }
            // Handle switch changes
            if ("N".equals(manageMember?.medicationsEnabled, ignoreCase = true)) {
                // Medications stored "N" and still off: no switch work, so that part counts and
                // the method returns.
                if (medicationsSwitch?.isChecked != true) {
                    pendingCallbacks++
                    finishWhenDone()
                    return
                }
            }
            // Medications stored "Y" and still on: only the reminders flag is saved locally, with
            // no reminders task.
            if ("Y".equals(manageMember?.medicationsEnabled, ignoreCase = true)) {
                if (medicationsSwitch?.isChecked == true) {
                    saveSwitchSettings(
                        "Y",
                        if (remindersSwitch?.isChecked == true) "Y" else "N"
                    )
                    pendingCallbacks++
                    finishWhenDone()
                    return
                }
            }
            // Medication setting changed
            val isMedOn = medicationsSwitch?.isChecked ?: false
            // The medications flag changed. The new flags are saved, and UpdateRemindersTask calls
            // back onConfirmResult, which adds the last count.
            val medicationConfig: String = if (isMedOn) "Y" else "N"
            val remOn = remindersSwitch?.isChecked ?: false
            val reminderConfig = if (remOn) "Y" else "N"
            saveSwitchSettings(
                medicationConfig,
                reminderConfig
            )
            // The active user list is cast to List<User>, and the task runs against the secure
            // base URL.
            UpdateRemindersTask(
                this,
                (if (userRepository != null) userRepository?.activeUsers else null) as List<User>,
                this
            ).execute("${AppConfig.ServiceUrls.getSecureBaseUrl()}")

            if (!showProgress) {
                setProgressVisible(true)
            }
        }
    }

    /**
     * A null medications flag is stored as "N"; a null or "Y" reminders flag is stored as "Y" and
     * anything else as "N".
     */
    fun saveSwitchSettings(medications: String?, reminder: String?) {
        userRepository?.updateUserRemindersEnabled(
            manageMember?.userId,
            medications ?: "N",
            if (reminder == null || "Y".equals(reminder, ignoreCase = true)) "Y" else "N"
        )
    }

    fun setProgressVisible(visible: Boolean) {
        binding?.contentView?.visibility = View.VISIBLE
    }

    companion object {
        const val ACTIVITY_REQUEST_CODE = 0
    }
}
