/*
 * Concrete binding for a tapering medication details screen. It applies light, bold and italic
 * typefaces across its text views, fills the drug header with the drug's first name, shows or
 * hides the instruction include, and routes four clicks to the activity or view model. Two
 * included layouts, a header toolbar and an instruction layout, are bound as child bindings: the
 * constructor registers them, invalidateAll and hasPendingBindings reach into them, and every
 * executeBindings pass runs their bindings after its own. Setters store a variable, set its dirty
 * bit under the lock, notify its property id and request a rebind. executeBindings takes and
 * clears the bits and updates only the views whose mask matches. Click handlers read the activity
 * and view model at click time rather than through bindings.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity;
import com.lannotor.zaldeza.model.Drug;
import org.kp.tpmg.mykpmeds.activation.model.User;

import app.databinding.generated.callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import telrolin.viewmodel.TaperingMedDetailsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewUtils;

public final class TaperingMedDetailsBinding2
        extends TaperingMedDetailsBinding
        implements ClickListener.ClickHandler
{
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts with all bits set. The call to invalidateAll() at the end of the constructor replaces this with
     * 0x200 before any pass runs.
     */
    public long mDirtyFlags = -1L;
    /**
     * View from slot 14, kept here because the base class has no field for it.
     */
    public final TextView mboundView12;
    public final ClickListener mDrugImageClickListener;
    public final ClickListener mSetAlertClickListener;
    public final ClickListener mStopAlertClickListener;
    public final ClickListener mRecordDoseClickListener;
    
    static {
        // The toolbar include sits at slot 23 under the root (index 0), and the constructor casts
        // it to HeaderBinding.
        int[] array = new int[1];
        array[0] = 23;
        String[] strings = new String[1];
        strings[0] = "tapering_meds_details_screen_toolbar";
        int[] layouts = new int[1];
        layouts[0] = R.layout.tapering_meds_details_screen_toolbar;
        // The size 36 must match the slot count passed to ViewDataBinding.m in the constructor.
        includedLayouts = new ViewDataBinding.IncludedLayouts(36);
        ViewDataBinding.IncludedLayouts includeMap = includedLayouts;
        includeMap.setIncludes(0, strings, array, layouts);
        // Slot 24 holds the instruction include, which the constructor casts to
        // TaperingMedInstructionLayoutBinding.
        int[] array2 = new int[1];
        array2[0] = 24;
        String[] strings2 = new String[1];
        strings2[0] = "tapering_med_instruction_layout";
        int[] layouts2 = new int[1];
        layouts2[0] = R.layout.tapering_med_instruction_layout;
        // Index 2 is the parent of the instruction include, the LinearLayout that the constructor
        // reads from slot 2.
        includeMap.setIncludes(2, strings2, array2, layouts2);
        // Untagged view ids map to slots 25 to 35, after slots 0 to 24.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.proxy_name_layout, 25);
        sparseIntArray.put(R.id.drug_info_layout, 26);
        sparseIntArray.put(R.id.medication_divider, 27);
        sparseIntArray.put(R.id.set_alert_layout, 28);
        sparseIntArray.put(R.id.record_dose_layout, 29);
        sparseIntArray.put(R.id.next_alert_layout, 30);
        sparseIntArray.put(R.id.divider1, 31);
        sparseIntArray.put(R.id.next_alert_layouts, 32);
        sparseIntArray.put(R.id.next_alert_text_layout, 33);
        sparseIntArray.put(R.id.alert_buttons_layout, 34);
        sparseIntArray.put(R.id.record_dose_button_layout, 35);
    }
    
    public TaperingMedDetailsBinding2(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills 36 slots: the tagged views, the two includes as bindings, and the
        // untagged ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 36, includedLayouts, viewsWithIds));
    }

    private TaperingMedDetailsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] arr1) {
        // Slot numbers here do not follow parameter names; slots 25, 26, 27 and 31 are found but
        // not passed on.
        super(dataBindingComponent, view, (LinearLayout) arr1[34], (TextView) arr1[6], (Button) arr1[22], (TextView) arr1[8], (TextView) arr1[5], (TextView) arr1[4], (TaperingMedInstructionLayoutBinding) arr1[24], (TextView) arr1[13], (TextView) arr1[12], (LinearLayout) arr1[0], (TextView) arr1[15], (RelativeLayout) arr1[30], (LinearLayout) arr1[32], (TextView) arr1[16], (TextView) arr1[17], (TextView) arr1[18], (LinearLayout) arr1[33], (TextView) arr1[19], (TextView) arr1[1], (DrugDetailRoundedImageView) arr1[3], (LinearLayout) arr1[35], (RelativeLayout) arr1[29], (Button) arr1[20], (RelativeLayout) arr1[28], (Button) arr1[21], (HeaderBinding) arr1[23], (TextView) arr1[7], (TextView) arr1[9], (TextView) arr1[11], (TextView) arr1[10]);
        this.mLabelLayout.setTag((Object) null);
        this.take.setTag((Object) null);
        this.mTitleText.setTag((Object) null);
        this.mDetailText.setTag((Object) null);
        this.detailDialogDrugPrescriptionHeader.setTag((Object) null);
        // Marks the include as contained so its rebind requests are routed through this binding;
        // the null check guards an absent include.
        if (this.instructionsLayout != null) {
            setContainedBinding(this.instructionsLayout);
        }
        this.mEndText.setTag((Object) null);
        this.nextAlertTimeText.setTag((Object) null);
        this.mboundView12 = (TextView) arr1[14];
        this.mboundView12.setTag((Object) null);
        ((LinearLayout) arr1[2]).setTag((Object) null);
        this.lastTakenText.setTag((Object) null);
        this.recordTimeText.setTag((Object) null);
        this.recordDateText.setTag((Object) null);
        this.detailDialogDrugHintValue.setTag((Object) null);
        this.detailDialogDrugActionDateValue.setTag((Object) null);
        this.detailDialogDrugName.setTag((Object) null);
        this.mDrugImage.setTag((Object) null);
        this.setAlertButton.setTag((Object) null);
        this.stopAlertButton.setTag((Object) null);
        if (this.taperingMedScreenToolbar != null) {
            setContainedBinding(this.taperingMedScreenToolbar);
        }
        this.mIconText.setTag((Object) null);
        this.alertTimeText.setTag((Object) null);
        this.intervalText.setTag((Object) null);
        this.mNoteText.setTag((Object) null);
        // Registers this binding on the root so the framework can find it from the view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, (Object) this);
        // Ids 1 to 4 select the branch in _internalCallbackOnClick: drug image, set alert, stop
        // alert and record dose.
        this.mDrugImageClickListener = new ClickListener(this, 1);
        this.mSetAlertClickListener = new ClickListener(this, 2);
        this.mStopAlertClickListener = new ClickListener(this, 3);
        this.mRecordDoseClickListener = new ClickListener(this, 4);
        // Runs last, after the listeners exist, and also invalidates both includes.
        this.invalidateAll();
    }
    
    @Override
    public final void setTaperingViewModel(TaperingMedDetailsViewModel taperingMedDetailsViewModel)
    {
        // Bit 0x4 is in no executeBindings mask; the view model is only read when the drug image
        // is clicked.
        this.mTaperingViewModel = taperingMedDetailsViewModel;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 4L;
        }
        this.notifyPropertyChanged(52);
        this.requestRebind();
    }
    
    @Override
    public final void _internalCallbackOnClick(int n, View view) {
        int none = 0;
        // Each branch does nothing when its target is null.
        switch (n) {
            case 4: {
                TaperingMedDetailsActivity taperingMedDetailsActivity1 = mActivity;
                if ((taperingMedDetailsActivity1 != null ? 1 : none) != 0) {
                    taperingMedDetailsActivity1.onRecordDoseClicked(view);
                    return;
                } 
                break;
            }
            case 3: {
                TaperingMedDetailsActivity taperingMedDetailsActivity1 = mActivity;
                if ((taperingMedDetailsActivity1 != null ? 1 : none) != 0) {
                    taperingMedDetailsActivity1.onStopAlertClicked(view);
                    return;
                } 
                break;
            }
            case 2: {
                TaperingMedDetailsActivity taperingMedDetailsActivity1 = mActivity;
                if ((taperingMedDetailsActivity1 != null ? 1 : none) != 0) {
                    taperingMedDetailsActivity1.onSetAlertClicked(view);
                    return;
                } 
                break;
            }
            case 1: {
                TaperingMedDetailsViewModel taperingMedDetailsViewModel1 = mTaperingViewModel;
                Drug drug1 = mItemDrug;
                if ((taperingMedDetailsViewModel1 != null ? 1 : none) != 0)  {
                    // Guards against a second tap before forwarding the current drug, which may be
                    // null, to the view model's drugItems.
                    ViewUtils.preventDoubleClick(view);
                    taperingMedDetailsViewModel1.getDrugItems().setValue(drug1);
                    return;
                } 
                break;
            }
        }
    }
    
    @Override
    public final void executeBindings() {
        long lDirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter that runs during this pass leaves its
            // bit for the next pass.
            lDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Typeface typefaceMinimum = mTypefaceLight;
        Drug drug = mItemDrug;
        Typeface typeface1024 = mTypefaceItalic;
        Typeface typefaceMaximum = mTypefaceBold;
        int selectedIndex = mInt;
        // Stays null unless the drug bit or a full invalidation is set and a drug exists.
        String firstName = null;
        // Each mask pairs the bit of one variable with the 0x200 bit that invalidates all bindings.
        if (((lDirtyFlags & 544L) != 0L) && drug != null) {
            firstName = drug.getFirstName();
        }
        // 640 is 0x200 | 0x80, the bold typeface. After only setTypefaceBold, flags are 0x80, so
        // just these eight views change and the other blocks are skipped.
        if ((lDirtyFlags & 640L) != 0L) {
            mLabelLayout.setTypeface(typefaceMaximum);
            mDetailText.setTypeface(typefaceMaximum);
            nextAlertTimeText.setTypeface(typefaceMaximum);
            mboundView12.setTypeface(typefaceMaximum);
            recordTimeText.setTypeface(typefaceMaximum);
            detailDialogDrugHintValue.setTypeface(typefaceMaximum);
            detailDialogDrugActionDateValue.setTypeface(typefaceMaximum);
            alertTimeText.setTypeface(typefaceMaximum);
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((lDirtyFlags & 512L) != 0L) {
            
            take.setOnClickListener(this.mRecordDoseClickListener);
            mDrugImage.setOnClickListener(this.mDrugImageClickListener);
            setAlertButton.setOnClickListener(this.mSetAlertClickListener);
            stopAlertButton.setOnClickListener(this.mStopAlertClickListener);
        }
        // 528 is 0x200 | 0x10, the light typeface.
        if ((lDirtyFlags & 528L) != 0L) {
            
            mTitleText.setTypeface(typefaceMinimum);
            detailDialogDrugPrescriptionHeader.setTypeface(typefaceMinimum);
            mEndText.setTypeface(typefaceMinimum);
            lastTakenText.setTypeface(typefaceMinimum);
            mIconText.setTypeface(typefaceMinimum);
            intervalText.setTypeface(typefaceMinimum);
            mNoteText.setTypeface(typefaceMinimum);
        }
        // 544 is 0x200 | 0x20, the drug; with a null drug the header text is set to null.
        if ((lDirtyFlags & 544L) != 0L) {
            TextViewBindingAdapter.setText(detailDialogDrugPrescriptionHeader, firstName);
        }
        // 768 is 0x200 | 0x100. The int from setPosition is used directly as a visibility, so its
        // meaningful values are View.VISIBLE (0), View.INVISIBLE (4) and View.GONE (8).
        if ((lDirtyFlags & 768L) != 0L) {
            this.instructionsLayout.getRoot().setVisibility(selectedIndex);
        }
        // 576 is 0x200 | 0x40, the italic typeface.
        if ((lDirtyFlags & 576L) != 0L) {
            
            recordDateText.setTypeface(typeface1024);
            detailDialogDrugName.setTypeface(typeface1024);
        }
        // Child bindings run after this binding's views on every pass, even when none of its own
        // bits is set.
        executeBindingsOn(this.taperingMedScreenToolbar);
        executeBindingsOn(this.instructionsLayout);
    }
    
    @Override
    public final boolean hasPendingBindings()
    {
        boolean flag = true;
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return flag;
            }
        } 
        // A pending change in either include also counts as pending here.
        if (this.taperingMedScreenToolbar.hasPendingBindings()) {
            return flag;
        }
        if (this.instructionsLayout.hasPendingBindings()) {
            return flag;
        }
        return false;
    }
    
    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            // 0x200 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x200L;
        }
        this.taperingMedScreenToolbar.invalidateAll();
        this.instructionsLayout.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int n, Object object, int n2)
    {
        // Field 0 is the instruction include (bit 0x1), field 1 the header include (bit 0x2).
        switch (n) {
            case 1: {
                HeaderBinding header = (HeaderBinding) object;
                // An n2 of 0 is a change of the whole include object; the bit is set, and
                // returning true makes the framework request a rebind.
                if (n2 == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 2L;
                    }
                    return true;
                }
                return false;
            }
            case 0: {
                TaperingMedInstructionLayoutBinding instruction = (TaperingMedInstructionLayoutBinding) object;
                if (n2 == 0) {
                    synchronized (this) {
                        mDirtyFlags = mDirtyFlags | 1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    
    @Override
    public final boolean setVariable(int n, Object object)
    {
        // Unknown ids return false; for id 25 a null Integer throws NullPointerException when it
        // is unboxed for setPosition.
        if (52 == n) {
            
            setTaperingViewModel((TaperingMedDetailsViewModel)object);
        }
        else if (6 == n) {
            
            setActivity((TaperingMedDetailsActivity)object);
        }
        else if (41 == n) {
            
            setTypefaceLight((Typeface)object);
        }
        else if (15 == n) {
            
            setDrug((Drug)object);
        }
        else if (39 == n) {
            
            setTypefaceItalic((Typeface)object);
        }
        else if (42 == n) {
            
            setTypefaceBold((Typeface)object);
        }
        else{
            if (25 != n) {
                return false;
            }
            setPosition((Integer)object);
        }
        return true;
    }
    
    @Override
    public final void setActivity(TaperingMedDetailsActivity taperingMedDetailsActivity)
    {
        this.mActivity = taperingMedDetailsActivity;
        synchronized (this) {
            // Bit 0x8 is in no mask either; only the click handlers read the activity.
            mDirtyFlags = mDirtyFlags | 8L;
        }
        this.notifyPropertyChanged(6);
        this.requestRebind();
    }
    
    @Override
    public final void setDrug(Drug drug)
    {
        this.mItemDrug = drug;
        synchronized (this) {
            // Bit 0x20 refreshes the drug header text.
            mDirtyFlags = mDirtyFlags | 32L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }
    
    @Override
    public final void setPosition(int n)
    {
        this.mInt = n;
        synchronized (this) {
            // Bit 0x100 reapplies the instruction include's visibility.
            mDirtyFlags = mDirtyFlags | 256L;
        }
        this.notifyPropertyChanged(25);
        this.requestRebind();
    }
    
    @Override
    public final void setUser(User user)
    {
        // Sets no dirty bit and notifies no property, so the pass it requests updates none of this
        // binding's views and only runs the includes.
        this.mUser = user;
        this.requestRebind();
    }
    
    @Override
    public final void setTypefaceItalic(Typeface typeface)
    {
        this.mTypefaceItalic = typeface;
        synchronized (this) {
            // Bit 0x40 reapplies the italic typeface to two views.
            mDirtyFlags = mDirtyFlags | 64L;
        }
        this.notifyPropertyChanged(39);
        this.requestRebind();
    }
    
    @Override
    public final void setTypefaceLight(Typeface typeface)
    {
        this.mTypefaceLight = typeface;
        synchronized (this) {
            // Bit 0x10 reapplies the light typeface to seven views.
            mDirtyFlags = mDirtyFlags | 16L;
        }
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }
    
    @Override
    public final void setTypefaceBold(Typeface typeface)
    {
        this.mTypefaceBold = typeface;
        synchronized (this) {
            // Bit 0x80 reapplies the bold typeface to eight views.
            mDirtyFlags = mDirtyFlags | 128L;
        }
        this.notifyPropertyChanged(42);
        this.requestRebind();
    }
}
