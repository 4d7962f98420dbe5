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

import telrolin.viewmodel.TaperingMedDetailsViewModel;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for the tapering medication details layout. The view fields are final and set
 * once in the constructor. The variable fields below stay null, or 0 for mInt, until written.
 */
public abstract class TaperingMedDetailsBinding extends ViewDataBinding {

    // Variable config section 
    public Typeface mTypefaceLight;

    public Typeface mTypefaceBold;

    public Typeface mTypefaceItalic;

    /**
     * These variables are mutable and are not set by this class. The abstract setters at the
     * bottom are their declared entry points.
     */
    public TaperingMedDetailsViewModel mTaperingViewModel;

    public Drug mItemDrug;

    public int mInt;

    public TaperingMedDetailsActivity mActivity;

    public final LinearLayout mainLayout;

    public final TextView taperingDetailPlan;

    public final Button take;

    public final TextView taperingDetailPlanValue;

    public final TextView taperingDetailName;

    public final TextView detailDialogDrugPrescriptionHeader;

    /**
     * This field and detailsLayoutInclude are nested bindings for included layouts, not plain
     * views.
     */
    public final HeaderBinding headerLayoutInclude;

    public final TextView taperingDetailReminder;

    public final TextView taperingDetailNexRefill;

    public final LinearLayout lLayoutDrugImageIntake;

    public final TextView detailDialogDrugNotes;

    public final RelativeLayout relBottom;

    public final LinearLayout layoutDrugName;

    public final TextView detailDialogDrugImportantHeader;

    public final TextView detailDialogDrugStatusValue;

    public final TextView detailDialogDrugHintValue;

    public final LinearLayout taperingDetailPlanLayout;

    public final TextView detailDialogDrugActionDateValue;

    public final TextView detailDialogDrugName;

    /**
     * Despite its name, this field is typed as a DrugDetailRoundedImageView.
     */
    public final DrugDetailRoundedImageView drugDetailToolBar;

    public final LinearLayout clMeds;

    public final RelativeLayout drugImageView;

    public final Button scheduleTakeTapering;

    public final RelativeLayout actionButtonsLayout;

    public final Button availableTaperingPlan;

    public final TaperingMedInstructionLayoutBinding detailsLayoutInclude;

    public final TextView detailDialogDrugRefilledValue;

    public final TextView detailDialogDrugEducationHeader;

    public final TextView detailDialogDrugRefilledHeader;

    public final TextView detailDialogDrugHintHeader;

    /**
     * Arguments are stored exactly as passed, null included. The caller must keep this parameter
     * order, because many neighbouring parameters share the same type and a swap would still
     * compile.
     */
    public TaperingMedDetailsBinding(Object bindingComponent, View root,
                                        LinearLayout mainLayout, TextView taperingDetailPlan, Button take, TextView taperingDetailPlanValue,
                                        TextView taperingDetailName, TextView detailDialogDrugPrescriptionHeader, TaperingMedInstructionLayoutBinding detailsLayoutInclude,
                                        TextView taperingDetailReminder, TextView taperingDetailNexRefill, LinearLayout lLayoutDrugImageIntake,
                                        TextView detailDialogDrugNotes, RelativeLayout relBottom, LinearLayout layoutDrugName,
                                        TextView detailDialogDrugImportantHeader, TextView detailDialogDrugStatusValue, TextView detailDialogDrugHintValue,
                                        LinearLayout taperingDetailPlanLayout, TextView detailDialogDrugActionDateValue, TextView detailDialogDrugName,
                                        DrugDetailRoundedImageView drugDetailToolBar, LinearLayout clMeds, RelativeLayout drugImageView,
                                        Button scheduleTakeTapering, RelativeLayout actionButtonsLayout, Button availableTaperingPlan,
                                        HeaderBinding headerLayoutInclude, TextView detailDialogDrugRefilledValue,
                                        TextView detailDialogDrugEducationHeader, TextView detailDialogDrugRefilledHeader,
                                        TextView detailDialogDrugHintHeader) {

        super(bindingComponent, root, 2);

        this.mainLayout = mainLayout;
        this.taperingDetailPlan = taperingDetailPlan;
        this.take = take;
        this.taperingDetailPlanValue = taperingDetailPlanValue;
        this.taperingDetailName = taperingDetailName;
        this.detailDialogDrugPrescriptionHeader = detailDialogDrugPrescriptionHeader;
        this.headerLayoutInclude = headerLayoutInclude;

        this.taperingDetailReminder = taperingDetailReminder;
        this.taperingDetailNexRefill = taperingDetailNexRefill;
        this.lLayoutDrugImageIntake = lLayoutDrugImageIntake;
        this.detailDialogDrugNotes = detailDialogDrugNotes;
        this.relBottom = relBottom;
        this.layoutDrugName = layoutDrugName;
        this.detailDialogDrugImportantHeader = detailDialogDrugImportantHeader;
        this.detailDialogDrugStatusValue = detailDialogDrugStatusValue;
        this.detailDialogDrugHintValue = detailDialogDrugHintValue;
        this.taperingDetailPlanLayout = taperingDetailPlanLayout;
        this.detailDialogDrugActionDateValue = detailDialogDrugActionDateValue;
        this.detailDialogDrugName = detailDialogDrugName;
        this.drugDetailToolBar = drugDetailToolBar;
        this.clMeds = clMeds;
        this.drugImageView = drugImageView;
        this.scheduleTakeTapering = scheduleTakeTapering;
        this.actionButtonsLayout = actionButtonsLayout;
        this.availableTaperingPlan = availableTaperingPlan;
        this.detailsLayoutInclude = detailsLayoutInclude;
        this.detailDialogDrugRefilledValue = detailDialogDrugRefilledValue;
        this.detailDialogDrugEducationHeader = detailDialogDrugEducationHeader;
        this.detailDialogDrugRefilledHeader = detailDialogDrugRefilledHeader;
        this.detailDialogDrugHintHeader = detailDialogDrugHintHeader;
    }

    /**
     * Each setter is declared abstract. How a value reaches the field and the views is left to the
     * concrete subclass.
     */
    public abstract void setTaperingViewModel(TaperingMedDetailsViewModel viewModel);

    public abstract void setActivity(TaperingMedDetailsActivity activity);

    public abstract void setItemDrug(Drug drug);

    public abstract void setInt(int i);

    /**
     * The parameter is named typefaceLite, and the field it pairs with by name is mTypefaceLight.
     */
    public abstract void setTypefaceLight(Typeface typefaceLite);

    public abstract void setTypefaceBold(Typeface typefaceBold);

    /**
     * The parameter is named for a light italic face, while the field it pairs with by name is
     * mTypefaceItalic.
     */
    public abstract void setTypefaceItalic(Typeface typefaceLightItalic);
}
