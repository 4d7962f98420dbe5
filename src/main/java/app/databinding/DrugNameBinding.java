/*
 * Binds a drug row's name text, action button and title to a Drug and two typefaces. Each setter
 * stores its value, ORs a bit into mDirtyFlags under the lock, notifies the property id and
 * requests a rebind. executeBindings then takes and clears the flags in one locked step and
 * updates only the views whose bits are set. The bold typeface goes to the button and name text,
 * the regular one to the title, and the drug's first name to the name text.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * Flags: 0x1 regular typeface (id 42), 0x2 bold typeface (id 41), 0x4 drug (id 15), and 0x10 full
 * rebind, set by invalidateAll().
 */
public final class DrugNameBinding extends DrugNameBaseBinding {

    /**
     * Slots 4 to 7 are found by view id. Slots 1 to 3 come from tagged views in the layout, and
     * slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs.
     */
    public long mDirtyFlags = -1L;

    public final TextView drugNameText;

    static {
        sViewsWithIds.put(R.id.ll_med_details, 4);
        sViewsWithIds.put(R.id.iv_drug_image, 5);
        sViewsWithIds.put(R.id.iv_overlay, 6);
        sViewsWithIds.put(R.id.divider_view, 7);
    }

    public DrugNameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                null, sViewsWithIds));
    }
    private DrugNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives slots 3, 7, 5, 6, 4 and 2 in its own parameter order. Slot 1, the name
        // text, is kept in this class.
        super(bindingComponent, root, (Button) bindings[3], (View) bindings[7],
                (DrugDetailRoundedImageView) bindings[5], (DrugDetailRoundedImageView) bindings[6],
                (LinearLayout) bindings[4], (TextView) bindings[2]
        );

        this.actionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.drugNameText = (TextView) bindings[1];
        this.drugNameText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object object) {
        // Ids 42, 41 and 15 go through their setters, so the dirty bit and notification happen as
        // for a direct call. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (42 == id) {
            setRegularTypeface((Typeface) object);
        } else if (41 == id) {
            setBoldTypeface((Typeface) object);
        } else if (15 == id) {
            setDrug((Drug) object);
        } else if (39 == id) {
            Typeface typeface = (Typeface) object;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setDrug(Drug drug) {
        // The field is written before the locked flag update, so a pass that sees bit 0x4 after
        // taking the same lock reads this drug.
        this.drug = drug;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }

    @Override
    public final void setBoldTypeface(Typeface boldTypeface) {
        this.boldTypeface = boldTypeface;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setRegularTypeface(Typeface regularTypeface) {
        this.regularTypeface = regularTypeface;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setter running during the pass
        // sets a fresh bit and triggers another pass instead of being lost.
        long currentDirtyFlags = 0;
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String drugFirstName = null;
        // Fields are read once into locals, so every view update in this pass uses the same
        // values.
        android.graphics.Typeface regularTypeface = this.regularTypeface;
        android.graphics.Typeface boldTypeface = this.boldTypeface;
        com.lannotor.zaldeza.model.Drug currentDrug = drug;

        // After setDrug alone the flags are 0x4. 0x4 & 0x14 is nonzero, so the name text updates,
        // while 0x4 & 0x12 and 0x4 & 0x11 are zero, so neither typeface is touched.
        if ((currentDirtyFlags & 0x14L) != 0) {
                // With a null drug the first name stays null and the name text is given null text.
                if (currentDrug != null) {
                    drugFirstName = currentDrug.getFirstName();
                }
        }
        if ((currentDirtyFlags & 0x12L) != 0) {

            // 0x12 is the bold typeface bit or the full rebind.
            this.actionButton.setTypeface(boldTypeface);
            this.drugNameText.setTypeface(boldTypeface);
        }
        if ((currentDirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.drugNameText, drugFirstName);
        }
        // 0x11 is the regular typeface bit or the full rebind.
        if ((currentDirtyFlags & 0x11L) != 0) {

            this.titleText.setTypeface(regularTypeface);
        }
    }
}
