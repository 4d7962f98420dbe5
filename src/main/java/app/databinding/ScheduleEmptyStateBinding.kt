/*
 * Binds the empty state of a medication list from three inputs: the selected tab, a
 * ScheduleHeaderAdapter model and a ZaldezaScheduleFragment presenter. The tab chooses the label
 * text and the add-button text, and the model becomes the recycler's adapter. Each setter stores
 * its value, sets its own dirty bit, notifies the property change and requests a rebind.
 * executeBindings then takes the flags under the lock and updates only the views whose bits are
 * set. A click on the add button goes through mCallback1 to _internalCallbackOnClick, which reads
 * the presenter's scroll position and either opens the add-medication screen or switches the home
 * container to its HOME tab.
 */
package app.databinding

import app.listeners.ScheduleHeaderAdapter
import app.analytics.Analytics
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.generated.callback.ClickListener
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.AddOrEditMedicationActivity
import com.lannotor.zaldeza.android.HomeContainerActivity
import com.lannotor.zaldeza.android.ZaldezaScheduleFragment
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * The superclass gets slots 1 to 3, the recycler, label and add button, together with slots 5 to 8
 * that come from sViewsWithIds. Slot 0 holds the root LinearLayout.
 */
class ScheduleEmptyStateBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        MedicationListBinding(bindingComponent, root, bindings[5] as TextView?, bindings[6] as LinearLayout?,
          bindings[1] as RecyclerView?, bindings[3] as Button?, bindings[7] as LinearLayout?,
          bindings[8] as ImageView?, bindings[2] as TextView?), ClickListener.ClickHandler {

	/**
	 * Maps nine slots with no included layouts, using sViewsWithIds for the views that are found
	 * by id.
	 */
	public constructor(bindingComponent: DataBindingComponent?, root: View)
	  : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds))

	// Dirty flag bits: 1 = tab, 2 = presenter, 4 = model, 8 = initial binding
	override fun executeBindings() {
		var dirtyFlags: Long = 0
		var addMedsStatus: String? = null
		var scheduleEmpty: String? = null
		var tabOneCond: Boolean = false
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val tab: Int = this.selectedTab
		val model: ScheduleHeaderAdapter? = this.model
		if (dirtyFlags and 0x9L != 0L) {
			// Any tab above 0 takes the first branch. For example, tab 2 gives
			// schedule_screen_empty_text and txt_create_a_schedule, while tab 0 gives
			// txt_no_medications_to_schedule and txt_add_med.
			tabOneCond = tab > 0
			if (dirtyFlags and 0x9L != 0L) {
				if (tabOneCond) {
					// These higher bits record which text branch this pass took. Only the masks
					// 0x9, 0xC and 0x8 are tested below.
					dirtyFlags = dirtyFlags or 0x20L or 0x80L
				} else {
					dirtyFlags = dirtyFlags or 0x10L or 0x40L
				}
			}
			scheduleEmpty = label.getResources().getString(if (tabOneCond) R.string.schedule_screen_empty_text else R.string.txt_no_medications_to_schedule)
			addMedsStatus = if (tabOneCond) addButton.getResources().getString(R.string.txt_create_a_schedule) else addButton.getResources().getString(R.string.txt_add_med)
		}
		// 0xC means the model changed or this is the first pass. A null model is set on the
		// recycler as it is.
		if (dirtyFlags and 0xcL != 0L) {
			recycler.setAdapter(model)
		}
		// This uses the same mask as the block that computes the strings, so both strings are
		// always assigned before they are used here.
		if (dirtyFlags and 0x9L != 0L) {
			TextViewBindingAdapter.setText(addButton, addMedsStatus)
			TextViewBindingAdapter.setText(label, scheduleEmpty)
		}
		// The listener is attached only on the first pass.
		if (dirtyFlags and 0x8L != 0L) {
			addButton.setOnClickListener(mCallback1)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		return false
	}

	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x8L
		}
		requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	/**
	 * Ids 43, 3 and 32 go to the presenter, model and selected-tab setters, and any other id
	 * returns false. A null value for id 32 fails the cast to Int.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet: Boolean = true
		if (43 == variableId) {
			setPresenter(variable as ZaldezaScheduleFragment?)
		} else {
			if (3 == variableId) {
				setModel(variable as ScheduleHeaderAdapter?)
			} else {
				if (32 == variableId) {
					setSelectedTab(variable as Int)
				} else {
					variableSet = false
				}
			}
		}
		return variableSet
	}

	override fun setModel(Model: ScheduleHeaderAdapter?) {
		this.model = Model
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x4L
		}
		notifyPropertyChanged(3)
		requestRebind()
	}

	/**
	 * Replaced with 0x8 by invalidateAll() during init.
	 */
	var mDirtyFlags: Long = -1
	val mCallback1: ClickListener
	/**
	 * The first pass, with flags at 0x8, sets the texts from the current tab, sets the adapter and
	 * attaches mCallback1.
	 */
	init {
		recycler.setTag(null)
		addButton.setTag(null)
		(bindings[0] as LinearLayout).setTag(null)
		label.setTag(null)
		root.setTag(androidx.databinding.library.R.id.dataBinding, this)
		this.mCallback1 = ClickListener(this, 1)
		invalidateAll()
	}
	public override fun setSelectedTab(Tab: Int) {
		this.selectedTab = Tab
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(32)
		requestRebind()
	}
	/**
	 * No view update tests bit 0x2. The click handler reads this.presenter when the click happens,
	 * so a new presenter takes effect without a rebind.
	 */
	override fun setPresenter(Presenter: ZaldezaScheduleFragment?) {
		this.presenter = Presenter
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x2L
		}
		notifyPropertyChanged(43)
		requestRebind()
	}
	companion object {
		/**
		 * Binding slots 4 to 8 are assigned to views found by these layout ids.
		 */
		val sViewsWithIds: SparseIntArray
		init {
			sViewsWithIds = SparseIntArray()
			sViewsWithIds.put(R.id.current_date, 4)
			sViewsWithIds.put(R.id.druglist_item_day, 5)
			sViewsWithIds.put(R.id.druglist_listlayout, 6)
			sViewsWithIds.put(R.id.lrCreateNew, 7)
			sViewsWithIds.put(R.id.schedule_empty_clock_icon_imageview, 8)
		}
	}
	/**
	 * A null presenter makes the click do nothing. A scroll position of 0 or less opens
	 * AddOrEditMedicationActivity with launchSource Schedule and launchMode CreatePill. A position
	 * such as 3 instead selects the HOME tab of the hosting HomeContainerActivity, but only while
	 * the fragment has an activity. In both branches the analytics event is logged only when an
	 * Analytics instance exists.
	 */
	override fun _internalCallbackOnClick(sourceId: Int, view: View) {
		val presenter: ZaldezaScheduleFragment? = this.presenter
		if (presenter != null) {
			val addButtonShouldShow: Int = presenter.scrollPosition
			if (addButtonShouldShow <= 0) {
				if (Analytics.getInstance() != null) {
					Analytics.logEvent(presenter.getContext(), "add_meds",
					  "source", "Schedule List")
				}
				val intent: Intent = Intent(presenter.getContext(), AddOrEditMedicationActivity::class.java)
				intent.putExtra("launchSource", "Schedule")
				intent.putExtra("launchMode", "CreatePill")
				presenter.startActivity(intent)
			} else {
				if (presenter.getActivity() != null) {
					if (Analytics.getInstance() != null) {
						Analytics.logEvent(presenter.getContext(), "bulk_reminder_add",
						  "source", "Schedule screen empty state")
					}
					(presenter.getActivity() as HomeContainerActivity).selectTab(HomeContainerActivity.HomeFragment.HOME)
				}
			}
		}
	}

}
