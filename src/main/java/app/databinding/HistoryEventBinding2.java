/*
 * Binds one history row: an event supplies the medication name and a dosage, and two typeface
 * fields style the two text views. Setters store a value, set a bit in dirtyFlags and request a
 * rebind. executeBindings copies and clears the bits under the lock and updates only the affected
 * views. Bit 1 is the event, 2 the field read for timeText, 4 the field read for medicationText
 * and 8 a full rebind.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.database.model.HistoryEvent;

import app.util3.AppUtils;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lannotor.mymeds.R;

public final class HistoryEventBinding2 extends HistoryEventBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        // Maps untagged view ids to binding slots 3 to 11. Slot 0 is the root layout, and slots 1
        // and 2 hold text views found by tag.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.image_layout, 3);
        viewIds.put(R.id.pill_image, 4);
        viewIds.put(R.id.actionPillImage, 5);
        viewIds.put(R.id.action_buttons_layout, 6);
        viewIds.put(R.id.to_be_taken_checkmark, 7);
        viewIds.put(R.id.to_be_taken_checkmark_image, 8);
        viewIds.put(R.id.skip_image, 9);
        viewIds.put(R.id.skip_icon, 10);
        viewIds.put(R.id.view, 11);
    }

    public HistoryEventBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIds));
    }

    private HistoryEventBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[6], (DrugDetailRoundedImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[1], (DrugDetailRoundedImageView) bindings[4], (RelativeLayout) bindings[9], (RelativeLayout) bindings[7], (View) bindings[11]);
        // Every bit is dirty until invalidateAll() narrows this to the full-rebind bit.
        this.dirtyFlags = -1L;
        this.timeText.setTag(null);
        this.medicationText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering on the root lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Text and visibility are bound when bit 1 or 8 is set (mask 9), timeText's typeface under
     * mask 10 and medicationText's under mask 12. For example, setting only the event gives flags
     * 1, so 1 & 9 updates both texts, while 1 & 10 and 1 & 12 are 0 and the typefaces stay.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        HistoryEvent event = this.event;
        Typeface boldTypeface = this.boldTypeface;
        Typeface regularTypeface = this.regularTypeface;
        long eventDirty = dirtyFlags & 9;
        int dosageVisibility = 0;
        String dosage = null;
        String pillName;
        if(eventDirty != 0) {
            // A null event leaves both the pill name and the dosage null.
            if(event != null) {
                pillName = event.getPillName();
                dosage = event.getDosage();
            }
            else {
                pillName = null;
            }

            boolean hasDosage = !AppUtils.isBlank(dosage);
            if(eventDirty != 0) {
                dirtyFlags |= hasDosage ? 32L : 16L;
            }

            // hide the dosage line when there is no dosage
            if(!hasDosage) {
                // 8 is View.GONE; otherwise visibility stays 0, which is View.VISIBLE.
                dosageVisibility = 8;
            }
        }
        else {
            pillName = null;
        }

        long boldDirty = dirtyFlags & 10;
        long regularDirty = 12 & dirtyFlags;
        if((9 & dirtyFlags) != 0) {
            // The dosage goes into timeText and the pill name into medicationText.
            TextViewBindingAdapter.setText(this.timeText, dosage);
            this.timeText.setVisibility(dosageVisibility);
            TextViewBindingAdapter.setText(this.medicationText, pillName);
        }

        if(boldDirty != 0) {
            this.timeText.setTypeface(boldTypeface);
        }

        if(regularDirty != 0) {
            this.medicationText.setTypeface(regularTypeface);
        }
    }

    /**
     * Only this binding's own bits count; it has no included bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Bit 8 is in every mask used by executeBindings, so this one bit refreshes the text, the
     * visibility and both typefaces.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8;
        }

        this.requestRebind();
    }

    /**
     * Always reports no change, so only setVariable, the typeface setters and invalidateAll mark
     * this binding dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Dispatches by id: 23 stores the event directly with bit 1, 42 calls setRegularTypeface and
     * 41 calls setBoldTypeface. Any other id returns false. A value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if(23 == variableId) {
            this.event = (HistoryEvent) variable;
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags | 1;
            }

            this.notifyPropertyChanged(23);
            this.requestRebind();
            handled = true;
        }
        else if(42 == variableId) {
            this.setRegularTypeface(((Typeface)variable));
            handled = true;
        }
        else if(41 == variableId) {
            this.setBoldTypeface(((Typeface)variable));
            handled = true;
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setBoldTypeface(Typeface typeface) {
        // Writes the regularTypeface field and bit 4, which e() applies to medicationText.
        this.regularTypeface = typeface;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 4;
        }

        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public final void setRegularTypeface(Typeface typeface) {
        // Writes the boldTypeface field and bit 2, which e() applies to timeText.
        this.boldTypeface = typeface;
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags | 2;
        }

        this.notifyPropertyChanged(42);
        this.requestRebind();
    }
}
