/*
 * Shows the home card of tapering medicines by observing the shared view model's drug list,
 * copying it into TaperingMedListAdapter and setting a singular or plural header. Lists longer
 * than collapsedCount get a toggle text that switches between expandList and collapseList, and the
 * chosen state is kept in RunTimeData so a rebuilt view restores it. The fragment is also the
 * adapter's listener and a DoseAlertListener: a record tap checks whether one more dose passes the
 * daily limit, then opens details or shows the max-dose or early-record dialog, whose outcome
 * returns through onDoseRecorded or onDoseSkipped. The lateinit fields are set in onCreateView and
 * onViewCreated, so no callback or toggle may run before them.
 */
package home.tapering

import app.analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug
import app.dao.PillDataAccess
import app.databinding.BaseTelroLinBinding
import app.dialogs.FontUtils
import zaldeza.dose.DoseUtils
import app.listeners.PushNotificationActivity
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import app.util3.AppUtils
import app.telrolin.viewmodel.TelroLinHomeViewModel
import app.telrolin.viewmodel.TelroLinHomeViewModelFactory

class TelroLinFragment : Fragment(), TaperingMedListAdapter.TaperingMedListener, DoseUtils.DoseAlertListener {
    private lateinit var taperingMedListAdapter: TaperingMedListAdapter
    private lateinit var viewModel: TelroLinHomeViewModel
    private val collapsedCount = 3
    @JvmField var expanded = false
    /**
     * Size of the last non-empty list seen; an empty list leaves it unchanged.
     */
    private var taperingCount = 0
    private lateinit var mBinding: BaseTelroLinBinding
    private lateinit var mContext: PushNotificationActivity

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.card_home_tapering_meds, container, false)
        // The host activity must be a PushNotificationActivity, or this cast throws.
        mContext = context as PushNotificationActivity
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val homeViewModelFactory = TelroLinHomeViewModelFactory(mContext)
        // The activity is the store owner, so the view model is shared with it and outlives this
        // fragment. It is pointed at the current activity, since a rotation makes a new one.
        viewModel = ViewModelProvider(mContext, homeViewModelFactory).get(TelroLinHomeViewModel::class.java)
        viewModel.mContext = mContext
        FontUtils.setFontStyle(mContext, "Roboto-Medium.ttf")
        FontUtils.setFontStyle(mContext, "Roboto-Regular.ttf")
        mBinding.setTypeface(FontUtils.setFontStyle(mContext, "Roboto-Medium.ttf"))
        val layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mBinding.mRecyclerView.setLayoutManager(layoutManager)
        taperingMedListAdapter = TaperingMedListAdapter(mContext, this)
        mBinding.mRecyclerView.setAdapter(taperingMedListAdapter)
        mBinding.mRecyclerView.setNestedScrollingEnabled(false)
        // The fragment itself is handed to the layout as its viewModel variable.
        mBinding.setViewModel(this)
        // Empty lists are skipped, so the card keeps showing the previous drugs.
        viewModel.drugs.observe(viewLifecycleOwner) { drugs ->
            if (drugs.isNotEmpty()) {
                taperingCount = drugs.size
                taperingMedListAdapter.drugs.clear()
                // The adapter gets its own copy, so later changes to the observed list do not
                // reach it until the next emission.
                taperingMedListAdapter.drugs = ArrayList(drugs)
                taperingMedListAdapter.notifyDataSetChanged()
                if (taperingCount == 1) {
                    mBinding.mFirstTextView.text = mContext.resources.getString(R.string.as_needed_medication_alert)
                } else {
                    mBinding.mFirstTextView.text = mContext.resources.getString(R.string.as_needed_medication_alerts)
                }
                // With 5 drugs, 3 rows show and the toggle appears, then the saved flag picks
                // expand or collapse; with 3 or fewer, all rows show and the toggle is hidden.
                if (taperingCount > collapsedCount) {
                    taperingMedListAdapter.visibleCount = collapsedCount
                    mBinding.mSecondTextView.visibility = View.VISIBLE
                    if (RunTimeData.getInstance().isTelroLinListExpanded) {
                        expandList()
                    } else {
                        collapseList()
                    }
                } else {
                    taperingMedListAdapter.visibleCount = taperingCount
                    mBinding.mSecondTextView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Called back from the dose dialogs: a max dose shows the max-dose dialog, otherwise details
     * open.
     */
    override fun onDoseRecorded(drug: Drug, isMaxDose: Boolean) {
        if (isMaxDose) {
            DoseUtils.showMaxDoseDialog(mContext, drug, this)
        } else {
            viewModel.openTaperingMedDetails(2, drug)
        }
    }

    override fun onDoseSkipped(drug: Drug) {
        viewModel.openTaperingMedDetails(2, drug)
    }

    /**
     * drug!! throws on a null drug.
     */
    override fun onRecordClick(drug: Drug?, isOnTimeDose: Boolean) {
        if (Analytics.getInstance() != null) {
            Analytics.logEvent(mContext, "Tapering_record_click", "source", "Home Screen")
        }
        PillDataAccess.initialize(mContext)
        // Example: 2 taken today gives take 3; a maxDosage of 2 makes dailyLimit 2, and 3 > 2
        // marks a max dose.
        val take = PillDataAccess.countTakenToday(drug!!.guid) + 1
        drug.isScheduleDeletedFromTrash = false
        drug.schedule.dailyLimit = AppUtils.handleParseLong(drug.maxDosage).toLong()
        // 0 and -1 mean there is no daily limit
        val isMaxDose = !(take <= drug.schedule.dailyLimit || drug.schedule.dailyLimit == 0L || drug.schedule.dailyLimit == -1L)
        // An on-time tap opens details unless it is a max dose; an early tap always shows the
        // early-record dialog, which is given isMaxDose.
        if (isOnTimeDose) {
            if (isMaxDose) {
                DoseUtils.showMaxDoseDialog(mContext, drug, this)
            } else {
                viewModel.openTaperingMedDetails(2, drug)
            }
        } else {
            DoseUtils.showEarlyRecordDoseDialog(mContext, drug, this, isMaxDose)
        }
    }

    override fun onUpdateClick(drug: Drug?) {
        // Action type 1 or 3 logs edit_alert_click, 4 logs Update_click, and any other logs
        // nothing; details always open with that type.
        val actionType = DoseUtils.getAlertType(mContext, drug!!)
        if (actionType == 1 || actionType == 3) {
            if (Analytics.getInstance() != null) Analytics.logEvent(mContext, "edit_alert_click", "source", "Home Screen")
        } else if (actionType == 4) {
            if (Analytics.getInstance() != null) Analytics.logEvent(mContext, "Update_click", "source", "Home Screen")
        }
        viewModel.openTaperingMedDetails(actionType, drug)
    }

    /**
     * Shows every drug, switches the toggle to view-less, saves the flag and redraws.
     */
    fun expandList() {
        expanded = true
        taperingMedListAdapter.visibleCount = taperingCount
        mBinding.mSecondTextView.text = mContext.resources.getString(R.string.view_less)
        mBinding.mSecondTextView.contentDescription = mContext.resources.getString(R.string.content_description_home_screen_as_needed_med_see_less)
        RunTimeData.getInstance().isTelroLinListExpanded = true
        taperingMedListAdapter.notifyDataSetChanged()
    }

    /**
     * Goes back to collapsedCount rows with a view-all label carrying the total, e.g.
     * taperingCount 5 adds " (5)" after the view-all text.
     */
    fun collapseList() {
        expanded = false
        taperingMedListAdapter.visibleCount = collapsedCount
        mBinding.mSecondTextView.text = mContext.resources.getString(R.string.view_all) + " (" + taperingCount + ")"
        mBinding.mSecondTextView.contentDescription = mContext.resources.getString(R.string.content_description_home_screen_as_needed_med_see_all)
        // Scrolls to the top so the view is not left past the rows that remain.
        mBinding.mRecyclerView.smoothScrollToPosition(0)
        RunTimeData.getInstance().isTelroLinListExpanded = false
        // Sets the view model's loading flag to true before the redraw.
        viewModel.loading.setValue(true)
        taperingMedListAdapter.notifyDataSetChanged()
    }

}
