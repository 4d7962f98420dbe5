/*
 * Declares the base binding for a medication overlay item: three views fixed at construction, plus
 * the drug, activity and typeface that setters supply for those views to show. The constructor
 * passes 0 to ViewDataBinding, so no observable fields are tracked. The setters are abstract,
 * leaving each concrete subclass to decide how the values reach the views.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.lannotor.zaldeza.android.MedicationOverlayConfirmationScheduleActivity;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;

public abstract class MedicationOverlayBinding extends ViewDataBinding {

    public final TextView pillNameView;
    public final DrugDetailRoundedImageView drugImage;
    public final TextView dosageView;

    public Drug drug;

    public MedicationOverlayConfirmationScheduleActivity activity;

    public Typeface typeface;

    public MedicationOverlayBinding(Object bindingComponent, View root, TextView pillNameView, DrugDetailRoundedImageView drugImage, TextView dosageView) {
        super(bindingComponent, root, 0);
        this.pillNameView = pillNameView;
        this.drugImage = drugImage;
        this.dosageView = dosageView;
    }

    public abstract void setActivity(MedicationOverlayConfirmationScheduleActivity activity);

    public abstract void setDrug(Drug drug);

    public abstract void setTypeface(Typeface typeface);
}
