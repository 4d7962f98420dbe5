/*
 * Declares the contract for a tapering-medication details screen binding. It holds the screen's
 * views, two nested bindings for included layouts, and the variables the screen binds. The setters
 * that feed those variables are left abstract for a concrete subclass. Callers build it through
 * the constructor with every view already found, then hand in the view model, activity, drug,
 * position, user and typefaces through the setters.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity;
import com.lannotor.zaldeza.model.Drug;
import org.kp.tpmg.mykpmeds.activation.model.User;

import telrolin.viewmodel.TaperingMedDetailsViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class TaperingMedDetailsBinding extends ViewDataBinding {

    // Variable config section 
    public Typeface mTypefaceLight;

    public Typeface mTypefaceBold;

    public Typeface mTypefaceItalic;

    /**
     * The constructor leaves this and the other variable fields at their Java defaults, null for
     * objects and 0 for mInt, until something assigns them.
     */
    public TaperingMedDetailsViewModel mTaperingViewModel;

    public Drug mItemDrug;

    public User mUser;

    public int mInt;

    public TaperingMedDetailsActivity mActivity;

    /**
     * The final fields from here down are set once by the constructor and keep those view
     * references for the binding's lifetime.
     */
    public final LinearLayout alertButtonsLayout;

    public final TextView mLabelLayout;

    public final Button take;

    public final TextView mTitleText;

    public final TextView mDetailText;

    public final TextView detailDialogDrugPrescriptionHeader;

    /**
     * This field and instructionsLayout are nested bindings for included layouts, not plain
     * views.
     */
    public final HeaderBinding taperingMedScreenToolbar;

    public final TextView mEndText;

    public final TextView nextAlertTimeText;

    public final LinearLayout lLayoutDrugImageIntake;

    public final TextView lastTakenText;

    public final RelativeLayout nextAlertLayout;

    public final LinearLayout nextAlertLayouts;

    public final TextView recordTimeText;

    public final TextView recordDateText;

    public final TextView detailDialogDrugHintValue;

    public final LinearLayout nextAlertTextLayout;

    public final TextView detailDialogDrugActionDateValue;

    public final TextView detailDialogDrugName;

    public final DrugDetailRoundedImageView mDrugImage;

    public final LinearLayout recordDoseButtonLayout;

    public final RelativeLayout recordDoseLayout;

    public final Button setAlertButton;

    public final RelativeLayout setAlertLayout;

    public final Button stopAlertButton;

    public final TaperingMedInstructionLayoutBinding instructionsLayout;

    public final TextView mIconText;

    public final TextView alertTimeText;

    public final TextView intervalText;

    public final TextView mNoteText;

    /**
     * The parameters arrive in a different order from the field declarations, with
     * instructionsLayout seventh and taperingMedScreenToolbar near the end. Callers must follow
     * this parameter list, because two views of the same type passed in swapped order would still
     * compile and bind the wrong views.
     */
    public TaperingMedDetailsBinding(Object bindingComponent, View root,
                                        LinearLayout alertButtonsLayout, TextView mLabelLayout, Button take, TextView mTitleText,
                                        TextView mDetailText, TextView detailDialogDrugPrescriptionHeader, TaperingMedInstructionLayoutBinding instructionsLayout,
                                        TextView mEndText, TextView nextAlertTimeText, LinearLayout lLayoutDrugImageIntake,
                                        TextView lastTakenText, RelativeLayout nextAlertLayout, LinearLayout nextAlertLayouts,
                                        TextView recordTimeText, TextView recordDateText, TextView detailDialogDrugHintValue,
                                        LinearLayout nextAlertTextLayout, TextView detailDialogDrugActionDateValue, TextView detailDialogDrugName,
                                        DrugDetailRoundedImageView mDrugImage, LinearLayout recordDoseButtonLayout, RelativeLayout recordDoseLayout,
                                        Button setAlertButton, RelativeLayout setAlertLayout, Button stopAlertButton,
                                        HeaderBinding taperingMedScreenToolbar, TextView mIconText,
                                        TextView alertTimeText, TextView intervalText,
                                        TextView mNoteText) {

        // The 2 tells the base class to reserve two observable field slots, and which values use
        // them is left to the subclass.
        super(bindingComponent, root, 2);

        this.alertButtonsLayout = alertButtonsLayout;
        this.mLabelLayout = mLabelLayout;
        this.take = take;
        this.mTitleText = mTitleText;
        this.mDetailText = mDetailText;
        this.detailDialogDrugPrescriptionHeader = detailDialogDrugPrescriptionHeader;
        this.taperingMedScreenToolbar = taperingMedScreenToolbar;

        this.mEndText = mEndText;
        this.nextAlertTimeText = nextAlertTimeText;
        this.lLayoutDrugImageIntake = lLayoutDrugImageIntake;
        this.lastTakenText = lastTakenText;
        this.nextAlertLayout = nextAlertLayout;
        this.nextAlertLayouts = nextAlertLayouts;
        this.recordTimeText = recordTimeText;
        this.recordDateText = recordDateText;
        this.detailDialogDrugHintValue = detailDialogDrugHintValue;
        this.nextAlertTextLayout = nextAlertTextLayout;
        this.detailDialogDrugActionDateValue = detailDialogDrugActionDateValue;
        this.detailDialogDrugName = detailDialogDrugName;
        this.mDrugImage = mDrugImage;
        this.recordDoseButtonLayout = recordDoseButtonLayout;
        this.recordDoseLayout = recordDoseLayout;
        this.setAlertButton = setAlertButton;
        this.setAlertLayout = setAlertLayout;
        this.stopAlertButton = stopAlertButton;
        this.instructionsLayout = instructionsLayout;
        this.mIconText = mIconText;
        this.alertTimeText = alertTimeText;
        this.intervalText = intervalText;
        this.mNoteText = mNoteText;
    }

    /**
     * Each setter is abstract, so how a value is stored and whether it triggers a rebind depend on
     * the implementing subclass.
     */
    public abstract void setTaperingViewModel(TaperingMedDetailsViewModel viewModel);

    public abstract void setActivity(TaperingMedDetailsActivity activity);

    public abstract void setDrug(Drug drug);

    /**
     * Takes an int position, and where the value is kept is up to the subclass.
     */
    public abstract void setPosition(int i);

    public abstract void setUser(User user);

    /**
     * The three typeface setters match the light, bold and italic typeface fields by name only,
     * and this class does not connect them.
     */
    public abstract void setTypefaceLight(Typeface typefaceLite);

    public abstract void setTypefaceBold(Typeface typefaceBold);

    public abstract void setTypefaceItalic(Typeface typefaceLightItalic);
}
