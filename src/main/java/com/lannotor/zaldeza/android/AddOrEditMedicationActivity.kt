package com.lannotor.zaldeza.android

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.PopupMenu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import app.config.AppConfig
import app.dao.PillDataAccess
import app.databinding.AddOrEditMedicationBaseBinding
import app.listeners.ActivityResultListener
import app.listeners.BaseStateActivity
import app.listeners.ClearAndCopyTouchListener
import app.listeners.EditorActionListener
import app.listeners.FieldTouchListener
import app.listeners.GroupExpandListener
import app.listeners.KeyboardVisibilityListener
import app.listeners.MedicationActivityCallback
import app.listeners.MedicationFormFocusListener
import app.listeners.MedicationFormTouchListener
import app.listeners.MedicationNameFocusListener
import app.listeners.MedicationUserSpinnerListener
import app.listeners.PopupMenuItemListener
import app.listeners.TouchDispatcher
import app.listeners.TrimmedCopyTouchListener
import app.task.EditPillTask
import app.ui.AlertDialogs
import app.ui.UserSpinnerAdapter
import app.util3.AppUtils
import com.android.camera.CropImage
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug
import org.kp.tpmg.mykpmeds.activation.model.User

/**
 * Creates a medication ("launchMode" CreatePill) or edits the one whose id "pill_id" holds:
 * name, dose, member, picture and personal notes. The binding shows the dose in nameEdit and
 * the name in doseEdit.
 */
class AddOrEditMedicationActivity : BaseStateActivity() {
    lateinit var binding: AddOrEditMedicationBaseBinding
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>
    private lateinit var cropLauncher: ActivityResultLauncher<Intent>
    private lateinit var notesLauncher: ActivityResultLauncher<Intent>
    @JvmField
    val _thisActivity: BaseStateActivity = this
    @JvmField
    var category: String? = null
    @JvmField
    var mDrug: Drug? = null
    @JvmField
    var mImageData: String? = null
    @JvmField
    var mImageGuid: String? = null
    @JvmField
    val userList = ArrayList<User>()
    @JvmField
    var selectedUserId: String? = null
    @JvmField
    var selectedPosition = 0
    @JvmField
    var expandedGroupPosition = 0
    private var edited = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.edit_medication_layout)
        category = intent.getStringExtra("launchMode")
        PillDataAccess.initialize(this)
        mDrug = if ("CreatePill".equals(category, true)) Drug()
            else PillDataAccess.loadDrug(intent.getStringExtra("pill_id")) ?: Drug()
        // A picked image returns its uri, a camera capture was written to AppConfig.pendingUri; the
        // crop step's bitmap reaches ActivityResultListener.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) startImageCrop(it.data?.data ?: AppConfig.pendingUri)
        }
        cropLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), ActivityResultListener(this, 0))
        notesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                mDrug?.notes = it.data?.getStringExtra("notes")
                edited = true
            }
        }
        PillDataAccess.getCurrentUsers().mapNotNullTo(userList) { PillDataAccess.getUser(it) }
        selectedUserId = mDrug?.userID ?: PillDataAccess.getPrimaryUserId()
        selectedPosition = userList.indexOfFirst { it.userId.equals(selectedUserId, true) }.coerceAtLeast(0)
        with(binding) {
            setActivity(this@AddOrEditMedicationActivity)
            setDrug(mDrug)
            spinner.adapter = UserSpinnerAdapter(this@AddOrEditMedicationActivity, R.layout.user_spinner_item, userList)
            spinner.setSelection(selectedPosition)
            spinner.onItemSelectedListener = MedicationUserSpinnerListener(this@AddOrEditMedicationActivity)
            nameEdit.setOnTouchListener(FieldTouchListener(this, this@AddOrEditMedicationActivity))
            nameEdit.onFocusChangeListener = MedicationNameFocusListener(this, this@AddOrEditMedicationActivity)
            nameEdit.setOnEditorActionListener(EditorActionListener(this))
            doseText.setOnTouchListener(ClearAndCopyTouchListener(this))
            doseEdit.setOnTouchListener(MedicationFormTouchListener(this, this@AddOrEditMedicationActivity))
            doseEdit.onFocusChangeListener = MedicationFormFocusListener(this, this@AddOrEditMedicationActivity)
            doseEdit.setOnEditorActionListener(EditorActionListener(this))
            nameLabel.setOnTouchListener(TrimmedCopyTouchListener(this))
            expandableList.setOnGroupExpandListener(GroupExpandListener(this, this@AddOrEditMedicationActivity))
            expandableList.setOnTouchListener(TouchDispatcher(this@AddOrEditMedicationActivity, 0))
            rootLayout.viewTreeObserver.addOnGlobalLayoutListener(KeyboardVisibilityListener(this@AddOrEditMedicationActivity))
            detailsLayout.setOnClickListener {
                notesLauncher.launch(Intent(this@AddOrEditMedicationActivity, EditNotesActivity::class.java)
                    .putExtra("notes", mDrug?.notes))
            }
            saveButton.setOnClickListener { saveMedication() }
        }
        runPendingAction()
    }

    /** The member can be changed only when there is more than one. */
    fun canSelectMember(): Boolean = userList.size > 1

    fun showImageOptions() {
        val menu = PopupMenu(this, binding.drugImage)
        menu.menu.add(R.string.use_camera)
        menu.menu.add(R.string.photo_gallery)
        menu.setOnMenuItemClickListener(PopupMenuItemListener(this))
        menu.show()
    }

    /** Crops the image square, 150 by 150, under the image guid that the result will take. */
    fun startImageCrop(data: Uri?) {
        mImageGuid = AppUtils.generateId()
        cropLauncher.launch(Intent(this, CropImage::class.java).setData(data).putExtra("aspectX", 1).putExtra("aspectY", 1)
            .putExtra("outputX", 150).putExtra("outputY", 150).putExtra("return-data", true))
    }

    fun handleNameTouch() {
        edited = true
        binding.nameEdit.isFocusableInTouchMode = true
    }

    fun onFieldTouched() {
        edited = true
    }

    fun onDoseFieldTouched() {
        binding.doseEdit.isFocusableInTouchMode = true
    }

    fun clearInputFocus() {
        binding.nameEdit.clearFocus()
        binding.doseEdit.clearFocus()
        binding.nameEdit.isCursorVisible = false
        binding.doseEdit.isCursorVisible = false
    }

    /** Saving needs a name. */
    fun runPendingAction() {
        binding.saveButton.isEnabled = binding.doseEdit.text.toString().trim().isNotEmpty()
    }

    fun saveMedication() {
        val drug = mDrug ?: return
        val name = binding.doseEdit.text.toString().trim()
        if (name.isEmpty()) return
        val created = AppUtils.isEmpty(drug.guid)
        if (created) drug.guid = AppUtils.generateId()
        drug.name = name
        drug.dose = binding.nameEdit.text.toString().trim()
        drug.setUserID(selectedUserId)
        val pill = ContentValues()
        pill.put("USERID", drug.userID)
        pill.put("PILLNAME", drug.name)
        val preference = ContentValues()
        preference.put("CUSTOMDESCRIPTION", drug.dose)
        preference.put("NOTES", drug.notes)
        preference.put("IMAGEGUID", drug.imageGuid)
        if (created) {
            pill.put("PILLID", drug.guid)
            preference.put("PILLID", drug.guid)
            for (flag in arrayOf("ARCHIVED", "DELETED", "INVISIBLE")) preference.put(flag, "0")
            PillDataAccess.database.insert("PILL", pill)
            PillDataAccess.database.insert("PILLPREFERENCE", preference)
            // A photo picked before the drug had its id is stored and queued for upload now.
            if (mImageData != null && !AppUtils.isEmpty(drug.imageGuid)) PillDataAccess.saveDrugImage(drug.guid, drug.imageGuid, mImageData)
        } else {
            PillDataAccess.database.update("PILL", pill, "PILLID=?", arrayOf(drug.guid))
            PillDataAccess.database.update("PILLPREFERENCE", preference, "PILLID=?", arrayOf(drug.guid))
        }
        EditPillTask(this, drug).execute()
        setResult(RESULT_OK)
        finish()
    }

    /** Unsaved changes are offered for saving before the screen closes. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (edited) {
            AlertDialogs.showSaveDiscardDialog(this, R.string.save_updates,
                R.string.save_changes_on_exit_message, MedicationActivityCallback(this))
        } else {
            super.onBackPressed()
        }
    }
}
