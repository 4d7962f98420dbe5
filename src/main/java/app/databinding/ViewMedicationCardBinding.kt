/*
 * Binds a ViewMedicationCard to a layout made of a root FrameLayout, an included header layout and
 * one button. setMedicationCard stores the card, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then passes the card to the header binding and, on the first pass, attaches
 * mCallback15 to the button. The header is registered as a contained binding, so its pending state
 * and invalidation follow this binding's. A click finishes the hosting detail activity with
 * RESULT_OK when a card is set.
 */
package app.databinding

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import app.databinding.generated.callback.ClickListener
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.home.HomeCardDetailActivity
import com.lannotor.zaldeza.android.home.ViewMedicationCard
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingComponent

/**
 * In bindings, slot 0 is the root FrameLayout, slot 1 the button passed to the superclass and slot
 * 2 the header binding.
 */
class ViewMedicationCardBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        MedicationCardBaseBinding(bindingComponent, root, bindings[1] as Button?), ClickListener.ClickHandler {

	/**
	 * sIncludes makes mapBindings return the included header's binding in slot 2.
	 */
	public constructor(bindingComponent: DataBindingComponent?, root: View)
	  : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null))

	// Dirty flag bits: 1 = medication card, 2 = initial binding
	override fun executeBindings() {
		// The flags are cleared under the same lock the setter uses, so a change made during this
		// pass stays marked for the next one.
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val mediCard: ViewMedicationCard? = mMedicationCard
		// Bit 0x2 comes only from invalidateAll, which limits the listener setup to the first
		// pass.
		if (dirtyFlags and 0x2L != 0L) {
			mButton.setOnClickListener(mCallback15)
		}
		// Example: flags 0x1 after a card change give 0x1 and 0x3, which is non-zero, so setItem
		// runs and the listener is left alone.
		if (dirtyFlags and 0x3L != 0L) {
			headerBinding!!.setItem(mediCard)
		}
		// Flushes the header's own pending bindings within this pass.
		ViewDataBinding.executeBindingsOn(headerBinding!!)
	}

	/**
	 * This binding reports pending work while either it or the header has some.
	 */
	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true
			}
		}
		if (headerBinding!!.hasPendingBindings()) {
			return true
		}
		return false
	}

	/**
	 * Bit 0x2 alone is enough to re-push the card, because the header step tests the mask 0x3.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L
		}
		headerBinding!!.invalidateAll()
		requestRebind()
	}

	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	/**
	 * Id 20 is the only variable accepted. Any other id yields false.
	 */
	override fun setVariable(variableId: Int, variable: Any?): Boolean {
		var variableSet: Boolean = true
		if (20 == variableId) {
			setMedicationCard(variable as ViewMedicationCard?)
		} else {
			variableSet = false
		}
		return variableSet
	}

	override fun setMedicationCard(MediCard: ViewMedicationCard?) {
		mMedicationCard = MediCard
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(20)
		requestRebind()
	}

	/**
	 * Holds -1 until init calls invalidateAll, which sets it to 0x2.
	 */
	var mDirtyFlags: Long = -1
	val headerBinding: ItemTextBinding?
	val mCallback15: ClickListener
	/**
	 * The callback exists before invalidateAll runs, so the first binding pass can attach it.
	 */
	init {
		mButton.setTag(null)
		headerBinding = bindings[2] as ItemTextBinding?
		if (headerBinding != null) {
			setContainedBinding(headerBinding)
		}
		(bindings[0] as FrameLayout).setTag(null)
		root.setTag(androidx.databinding.library.R.id.dataBinding, this)
		this.mCallback15 = ClickListener(this, 1)
		invalidateAll()
	}

	companion object {
		/**
		 * Slot 0 includes card_detail_header_welcome at binding index 2.
		 */
		val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(3)
		init {
			sIncludes.setIncludes(0, arrayOf("card_detail_header_welcome"), intArrayOf(2), intArrayOf(R.layout.card_detail_header_welcome))
		}
	}
	/**
	 * The click does nothing without a card. With a card, the view's context must be a
	 * HomeCardDetailActivity, which gets RESULT_OK and is finished.
	 */
	override fun _internalCallbackOnClick(sourceId: Int, view: View) {
		val mediCard: ViewMedicationCard? = mMedicationCard
		if (mediCard != null) {
			(view.getContext() as HomeCardDetailActivity).setResult(Activity.RESULT_OK)
			(view.getContext() as HomeCardDetailActivity).finish()
		}
	}
}
