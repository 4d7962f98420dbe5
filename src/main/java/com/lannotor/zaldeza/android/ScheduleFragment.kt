package com.lannotor.zaldeza.android

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.dao.PillDataAccess
import app.databinding.BaseScreenBinding
import app.history3.UserSpinnerAdapter
import app.listeners.DrugListAdapter
import app.listeners.UserSpinnerListener
import app.listeners.ViewClickListener2
import app.listeners.ViewUpdateRunnable
import app.ui.ScheduleViewModel
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.BulkSchedule
import com.lannotor.zaldeza.model.Drug
import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import org.kp.tpmg.mykpmeds.activation.model.User

/**
 * The schedule wizard: a user spinner, the frequency choice with its child fragment, and the
 * reminder times and dates edited by a CardState.
 */
class ScheduleFragment : Fragment() {

    interface Listener {
        fun onAddMedications(args: Bundle?)
    }

    interface Navigator {
        fun onScheduleControllerReady(controller: CardState?)
    }

    lateinit var mContext: Context
    lateinit var binding: BaseScreenBinding
    lateinit var scheduleViewmodel: ScheduleViewModel
    lateinit var reminderTimeFragment: CardState
    /** The view model's frequency count (1 daily, 2 weekly, 3 custom, 4 monthly). */
    lateinit var frequencySelector: MutableLiveData<Int>
    @JvmField var listener: Listener? = null
    @JvmField var navigator: Navigator? = null
    @JvmField var frequency: String = ""
    @JvmField var currentFrequency = 0
    @JvmField var isReadOnly = false
    @JvmField var isDataChanged = false
    @JvmField var isCustomSelected = false
    @JvmField var unsavedChanges = false
    @JvmField var suppressSelection = false
    @JvmField var selectedPosition = -1
    @JvmField var selectedIndex = 0
    @JvmField var selectedTypePosition = 0
    @JvmField var selectedUserId: String? = null

    /** The medications of the selected user. */
    val mMedicationsList: MutableLiveData<List<Drug>>
        get() = scheduleViewmodel.drugs

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        listener = context as? Listener
        navigator = context as? Navigator
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.schedule_wizard, container, false)
        binding.setPresenter(this)
        scheduleViewmodel = ViewModelProvider(requireActivity()).get(ScheduleViewModel::class.java)
        frequencySelector = scheduleViewmodel.count
        PillDataAccess.initialize(mContext)
        requireActivity().intent.getStringExtra("pill_id")?.let { loadDrug(it) }
        selectedUserId = scheduleViewmodel.selectedId
        val drugList = DrugListAdapter()
        drugList.context = requireActivity()
        binding.reminderList.layoutManager = LinearLayoutManager(mContext)
        binding.setViewModel(drugList)
        // The schedule's medicines: those of pill_id or those picked in Select medications.
        scheduleViewmodel.drugs.observe(viewLifecycleOwner) { drugs ->
            drugList.drugs = drugs
            drugList.notifyDataSetChanged()
            binding.toggleLayout.visibility = if (drugs.isEmpty()) View.VISIBLE else View.GONE
            val schedule = BulkSchedule()
            schedule.userId = selectedUserId
            drugs.mapTo(schedule.pillIdList) { it.guid }
            scheduleViewmodel.bulkSchedule.value = schedule
        }
        val userIds = PillDataAccess.getSelectedUserIds()
        binding.typeSpinner.adapter = UserSpinnerAdapter(requireActivity(), userIds.map { PillDataAccess.getUser(it) })
        binding.typeSpinner.setSelection(maxOf(0, userIds.indexOf(selectedUserId)), false)
        binding.typeSpinner.onItemSelectedListener = UserSpinnerListener(this)
        binding.closeIcon.setOnClickListener(ViewClickListener2(this, 0))
        return binding.root
    }

    /** The drug that the schedule is for, and its member. */
    private fun loadDrug(pillId: String) {
        val drug = PillDataAccess.loadDrug(pillId) ?: return
        scheduleViewmodel.selectedId = drug.userID
        scheduleViewmodel.drugs.value = listOf(drug)
    }

    fun canNavigateBack(): Boolean = isResumed

    fun hasUnsavedChanges(): Boolean = unsavedChanges || RunTimeData.getInstance().isScheduleEdited

    /** Marks the selected frequency's button and clears the others. */
    fun setSelectedButtons(selected: Button, vararg others: Button) {
        selected.isSelected = true
        others.forEach { it.isSelected = false }
    }

    /** A new reminder times editor, handed to the navigator as the schedule's controller. */
    fun createFragment(): Fragment {
        reminderTimeFragment = CardState()
        navigator?.onScheduleControllerReady(reminderTimeFragment)
        return reminderTimeFragment
    }

    fun showFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(binding.leftContainer.id, fragment).commit()
    }

    fun commitFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().replace(binding.rightContainer.id, fragment).commit()
    }

    /** Switches to frequency option (1 daily, 2 weekly, 3 custom, 4 monthly); the action label waits for it. */
    fun onOptionSelected(option: Int) {
        binding.actionLabel.isClickable = false
        Handler(Looper.getMainLooper()).post(ViewUpdateRunnable(option, this))
    }

    fun isSpinnerEnabled(): Boolean = !isReadOnly

    /** Opens the medication picker for the selected member, with the schedule's medications checked. */
    fun onSelectClick(view: View) {
        val args = Bundle()
        args.putString("userId", selectedUserId)
        args.putStringArrayList("selectedDrugGuids", ArrayList(mMedicationsList.value.orEmpty().map { it.guid }))
        AddMedicationsForScheduleActivity.wizardViewModel = scheduleViewmodel
        listener?.onAddMedications(args)
    }

    /** Saves the schedule through its reminder times editor. */
    fun onActionClick() {
        if (::reminderTimeFragment.isInitialized) reminderTimeFragment.saveSchedule(null)
    }

    /** Selects the current frequency again. */
    fun resetSchedule() {
        frequencySelector.value = currentFrequency
    }

    companion object {
        @JvmField val REQUEST_CODE = 0

        @JvmStatic
        fun hasPendingChanges(): Boolean = RunTimeData.getInstance().scheduleData?.d == true

        /** Makes the user at position the selected one. */
        @JvmStatic
        fun applySpinnerSelection(fragment: ScheduleFragment, parent: AdapterView<*>, position: Int) {
            val user = parent.getItemAtPosition(position) as User
            fragment.selectedPosition = position
            fragment.selectedIndex = position
            fragment.selectedTypePosition = position
            fragment.selectedUserId = user.userId
            fragment.scheduleViewmodel.selectedId = user.userId
            RunTimeData.getInstance().setSpinnerPosition(position)
        }

        /** Drops the unsaved edits and selects the user at position. */
        @JvmStatic
        fun resetPosition(position: Int, fragment: ScheduleFragment) {
            fragment.unsavedChanges = false
            RunTimeData.getInstance().isScheduleEdited = false
            applySpinnerSelection(fragment, fragment.binding.typeSpinner, position)
        }

        @JvmStatic
        fun onDrugNameClicked(drug: Drug, context: Context, view: View) {
            EnlargeImageActivity.start(context, drug.guid, drug.imageGuid)
        }

        @JvmStatic
        fun onDrugImageClick(drug: Drug, context: Context, view: View) {
            EnlargeImageActivity.start(context, drug.guid, drug.imageGuid)
        }
    }
}
