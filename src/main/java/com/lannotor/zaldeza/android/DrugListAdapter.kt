package com.lannotor.zaldeza.android

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DrugDetailBinding
import app.listeners.DrugCheckChangeListener
import app.listeners.MedListItemClickListener
import app.listeners.PushNotificationActivity
import app.listeners.StoragePermissionClickListener
import app.listeners.ViewClickListener
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.model.Drug
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * The medication list: one row per drug, with a check box for archiving in edit mode. The drug
 * image opens the image picker in edit mode and the enlarged image otherwise.
 */
class DrugListAdapter(
    @JvmField val activity: PushNotificationActivity?,
    @JvmField val drugList: ArrayList<Drug>,
    shouldKeepSelection: Boolean,
    state: Any?
) : RecyclerView.Adapter<DrugListAdapter.ViewHolder>() {

    interface SelectionListener {
        fun updateArchiveState(position: Int, archivedDrugs: ArrayList<Drug>)
    }

    interface ArchiveStateListener : SelectionListener

    interface TimeSelectionListener

    interface CheckListener {
        fun onCheckChanged(guid: String?, checked: Boolean?)
    }

    @JvmField val drugs: List<Drug> = drugList
    @JvmField val context: Context? = activity
    @JvmField val selectedDrugs: ArrayList<Drug> =
        if (shouldKeepSelection) ArrayList(drugList.filter { it.isChecked }) else ArrayList()
    @JvmField var selectionListener: SelectionListener? = null
    @JvmField var clickListener: TimeSelectionListener? = null
    @JvmField var checkListener: CheckListener? = null
    @JvmField var isEditMode = false
    @JvmField var isBusy = false
    @JvmField var pendingPosition = -1

    var actionCallback: ArchiveStateListener?
        get() = selectionListener as? ArchiveStateListener
        set(value) { selectionListener = value }

    var sortCallback: TimeSelectionListener?
        get() = clickListener
        set(value) { clickListener = value }

    val drugCount: Int
        get() = drugList.size

    val activeCount: Int
        get() = drugList.count { !it.isArchived }

    class ViewHolder(@JvmField val binding: DrugDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField val checkBox: CheckBox? = binding.root.findViewById(R.id.drug_check_box)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.current_reminder_detail_view_redesign, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val drug = drugList[position]
        holder.binding.setDrug(drug)
        // Bound first: the binding's first pass sets its own image click listeners, which the row's replace.
        holder.binding.executePendingBindings()
        holder.binding.nameView.text = drug.name
        holder.binding.infoView.text = drug.dose
        holder.checkBox?.visibility = if (isEditMode) View.VISIBLE else View.GONE
        holder.checkBox?.isChecked = drug.isChecked
        holder.checkBox?.setOnClickListener(DrugCheckChangeListener(this, position, holder))
        // A member's header row leads to the refill screen; a drug row opens the drug's detail.
        holder.binding.detailLayout.setOnClickListener(if (drug.isTempHeadr) MedListItemClickListener(this, position) else View.OnClickListener {
            if (isEditMode) return@OnClickListener
            RunTimeData.getInstance().isMedDetailView = true
            RunTimeData.getInstance().isFromArchive = false
            activity?.startActivity(Intent(activity, MedicationDetailActivity::class.java).putExtra("pill_id", drug.guid))
        })
        holder.binding.drugImage.setOnClickListener(
            if (isEditMode) StoragePermissionClickListener(this, position) else ViewClickListener(0, this, drug)
        )
    }

    override fun getItemCount(): Int = drugList.size

    fun reloadItems() {
        notifyDataSetChanged()
    }

    fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        activity?.startActivityForResult(Intent.createChooser(intent, null), 107)
    }
}
