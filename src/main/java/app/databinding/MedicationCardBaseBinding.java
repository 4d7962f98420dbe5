package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.ViewMedicationCard;

import t0.k_2;

/**
 * Base for a card with one button. Subclasses set the medication card through setMedicationCard.
 */
public abstract class MedicationCardBaseBinding extends k_2 {
    public final Button mButton;
    public ViewMedicationCard mMedicationCard;
    public abstract void setMedicationCard(ViewMedicationCard viewMedicationCard);

    public MedicationCardBaseBinding(Object component, View root,
        Button button
    ) {
        super(0, root, component);
        this.mButton = button;
    }
}
