/*
 * Base for a medication card binding that holds the card's button and a settable card model.
 * Subclasses implement setMedicationCard, and no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.ViewMedicationCard;

import androidx.databinding.ViewDataBinding;
public abstract class MedicationCardBaseBinding extends ViewDataBinding {
    public final Button mButton;
    public ViewMedicationCard mMedicationCard;
    public abstract void setMedicationCard(ViewMedicationCard viewMedicationCard);

    public MedicationCardBaseBinding(Object component, View root,
        Button button
    ) {
        super(component, root, 0);
        this.mButton = button;
    }
}
