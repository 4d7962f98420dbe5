/*
 * Binds a Drug, a DrugClickListener and typefaces to a drug detail row made of a button, two text
 * views, a rounded image and two layouts. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings clears the flags under the lock and updates only the views
 * whose bits are set, with bit 0x20 from invalidateAll forcing every update and attaching the
 * click listeners. Clicks on the image and on the footer go through _internalCallbackOnClick,
 * which publishes the current drug to the listener's imageClickEvent or detailClickEvent.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;

import app.databinding.generated.callback.ClickListener;
import callbacks.DrugClickListener;
import app.util.ViewUtils;

public final class DrugDetailBindingImpl extends DrugDetailBindingBase implements ClickListener.Listener {

    /**
     * Only drug_image_layout is found by id, at index 6; the constructor casts indexes 0 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.drug_image_layout, 6);
    }
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback5;
    public final ClickListener mCallback4;

    public DrugDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 is the bindings array size, covering indexes 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private DrugDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[5], (TextView) bindings[4], (TextView) bindings[3],
                (DrugDetailRoundedImageView) bindings[1], (LinearLayout) bindings[0], (LinearLayout) bindings[2]);
        (this.skipButton).setTag(null);
        (this.nameView).setTag(null);
        (this.notesView).setTag(null);
        (this.drugImageView).setTag(null);
        (this.headerLayout).setTag(null);
        (this.footerLayout).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Source id 1 is the image click and 2 is the footer click, matching the switch in
        // _internalCallbackOnClick.
        this.mCallback5 = new ClickListener(this, 2);
        this.mCallback4 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is the full-rebind bit, and every mask in executeBindings includes it.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids map to setters as follows: 42 to the light setter, 41 to bold, 15 to the drug, 39 to
        // medium and 54 to the listener. Any other id returns false.
        if (42 == variableId) {
            setLightTypeface((Typeface) variable);
        } else if (41 == variableId) {
            setBoldTypeface((Typeface) variable);
        } else if (15 == variableId) {
            setDrug((Drug) variable);
        } else if (39 == variableId) {
            setMediumTypeface((Typeface) variable);
        } else if (54 == variableId) {
            setScheduleMainDrug((DrugClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setDrug(Drug Drug) {
        this.drug = Drug;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setMediumTypeface(Typeface TypefaceLight) {
    }

    @Override
    public final void setBoldTypeface(Typeface TypefaceMedium) {
        // The value goes into mediumTypeface under bit 0x2, which executeBindings applies to
        // skipButton and notesView.
        this.mediumTypeface = TypefaceMedium;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setLightTypeface(Typeface BoldTypeface) {
        // Stored in boldTypeface under bit 0x1; executeBindings applies it to nameView.
        this.boldTypeface = BoldTypeface;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setScheduleMainDrug(DrugClickListener ScheduleMainDrug) {
        this.scheduleMainDrug = ScheduleMainDrug;
        synchronized (this) {
            // Bit 0x10 appears in no mask in executeBindings. The listener is read at click time,
            // so setting it needs no view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(54);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Typeface boldType = null;
        Typeface mediumType = null;
        Drug drugItem = drug;

        String notes = null;

        // Example: after only setLightTypeface, the flags are 0x1. Since 0x1 & 0x21 is nonzero,
        // only nameView gets a new typeface, and the 0x22, 0x24 and 0x20 blocks are skipped.
        if ((dirtyFlags & 0x21L) != 0) {
            boldType = boldTypeface;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            mediumType = mediumTypeface;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if (drugItem != null) {
                // The notesView text comes from getFirstName; a null drug leaves notes null, which
                // clears the text.
                notes = drugItem.getFirstName();
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.skipButton.setTypeface(mediumType);
            this.notesView.setTypeface(mediumType);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.nameView.setTypeface(boldType);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.notesView, notes);
        }
        // Listeners are attached only on a full rebind. They capture neither the drug nor the
        // listener, which are read when the view is clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            this.drugImageView.setOnClickListener(this.mCallback4);
            this.footerLayout.setOnClickListener(this.mCallback5);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read once per click, so the values current at click time are published;
        // a set listener with no drug publishes null.
        final DrugClickListener scheduleMainDrug = this.scheduleMainDrug;

        final Drug drugData = this.drug;
        switch (sourceId) {
            case 1: {
                boolean scheduleMainDrugJavaLangObjectNull = (scheduleMainDrug) != null;
                // Without a listener, the click is dropped and ViewUtils.preventDoubleClick is not
                // called.
                if (scheduleMainDrugJavaLangObjectNull) {
                    ViewUtils.preventDoubleClick(callbackArg_0);
                    scheduleMainDrug.imageClickEvent.setValue(drugData);
                }
                return;
            }
            case 2: {
                boolean scheduleMainDrugJavaLangObjectNull1 = (scheduleMainDrug) != null;
                if (scheduleMainDrugJavaLangObjectNull1) {
                    // Uses the same guard as case 1, but sends the drug to detailClickEvent.
                    ViewUtils.preventDoubleClick(callbackArg_0);
                    scheduleMainDrug.detailClickEvent.setValue(drugData);
                }
                return;
            }
        }
    }
}
