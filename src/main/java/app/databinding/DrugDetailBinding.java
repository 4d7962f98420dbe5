/*
 * Binds a drug row layout: it applies two typefaces to its text views and routes taps on two
 * images to a view model. Four setters store a Drug, a CurrentReminderViewModel and the two
 * typefaces; each ORs its own dirty bit and requests a rebind. executeBindings takes the bits and
 * touches only the views whose inputs changed, and it attaches the click listeners only on a full
 * refresh. A tap on either image writes the current drug into the view model's selectedDrug.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.generated.callback.ClickListener;
import app.reminder.CurrentReminderViewModel;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class DrugDetailBinding extends DrugDetailBinding9 implements ClickListener.ClickHandler {

    /**
     * Maps six layout ids that no binding expression uses to array slots 6 to 11, so mapBindings
     * keeps references to those views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drugDetailsLayout, 6);
        sViewsWithIds.put(R.id.action_buttons_layout, 7);
        sViewsWithIds.put(R.id.to_be_taken_checkmark, 8);
        sViewsWithIds.put(R.id.to_be_taken_checkmark_image, 9);
        sViewsWithIds.put(R.id.action_image, 10);
        sViewsWithIds.put(R.id.action_dots, 11);
    }
    // views
    @Nullable
    public final ClickListener mCallback2;
    @Nullable
    public final ClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public DrugDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private DrugDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10, 6 and 8 go to the parent as layouts; slots 1 to 5 are the images and text
        // views whose tags are cleared below.
        super(bindingComponent, root
            , (RelativeLayout) bindings[10], (DrugDetailRoundedImageView) bindings[2]
            , (TextView) bindings[4], (RelativeLayout) bindings[6]
            , (TextView) bindings[3], (DrugDetailRoundedImageView) bindings[1]
            , (TextView) bindings[5], (RelativeLayout) bindings[8]
            );
        this.drugImage.setTag(null);
        this.nameView.setTag(null);
        this.infoView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.secondaryImage.setTag(null);
        this.secondaryView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit; bits 0x1 to 0x8 belong to the four setters.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 42, 41, 8 and 12 each select a setter; any other id returns false.
            if (42 == variableId) {
                setTypefaceText((Typeface) variable);
            }
            else if (41 == variableId) {
                setTypefaceTitle((Typeface) variable);
            }
            else if (8 == variableId) {
                setDrug((Drug) variable);
            }
            else if (12 == variableId) {
                setDrugDetail((CurrentReminderViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setTypefaceText(@Nullable Typeface RegularTypeface) {
        this.typefaceText = RegularTypeface;
        synchronized(this) {
            // Bit 0x1 marks the text typeface as changed and is picked up by the 0x11 mask in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setTypefaceTitle(@Nullable Typeface BoldTypeface) {
        this.typefaceTitle = BoldTypeface;
        synchronized(this) {
            // Bit 0x2 marks the title typeface as changed and is picked up by the 0x12 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setDrug(@Nullable Drug Drug) {
        this.drug = Drug;
        synchronized(this) {
            // The drug bit selects no view update; the drug is read only when an image is tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setDrugDetail(@Nullable CurrentReminderViewModel DrugViewModel) {
        this.drugDetail = DrugViewModel;
        synchronized(this) {
            // The view model bit selects no view update either; the model is read at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        Typeface regularTypeface = null;
        Typeface boldTypeface = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // regularTypeface
        regularTypeface = this.typefaceText;
        // boldTypeface
        boldTypeface = this.typefaceTitle;


        // Runs when the text typeface changes or on a full refresh. For example, flags 0x5 (text
        // typeface plus drug) match 0x11 through bit 0x1 but skip the 0x12 branch.
        if ((dirtyFlags & 0x11L) != 0) {

                this.nameView.setTypeface(regularTypeface);
                this.secondaryView.setTypeface(regularTypeface);
        }
        if ((dirtyFlags & 0x12L) != 0) {

                this.infoView.setTypeface(boldTypeface);
        }
        // Listeners are attached only on a full refresh, because they read the drug and the model
        // when tapped and need no rebinding when those change.
        if ((dirtyFlags & 0x10L) != 0) {

                this.drugImage.setOnClickListener(mCallback2);
                this.secondaryImage.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                Drug drug = this.drug;
                CurrentReminderViewModel drugViewModel = this.drugDetail;
                // With no view model the tap does nothing; when a model exists, a null drug is
                // still passed on.
                if (drugViewModel != null) {
                    drugViewModel.selectedDrug.setValue(drug);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                Drug drug = this.drug;
                CurrentReminderViewModel drugViewModel = this.drugDetail;
                if (drugViewModel != null) {
                    drugViewModel.selectedDrug.setValue(drug);
                }
                break;
            }
        }
    }
}
