/*
 * Abstract binding base for a drug detail screen. Its constructor takes the bound views
 * positionally and stores them in final fields. The drug, the enabled flag and three typefaces are
 * mutable variables, and only the abstract setters are declared to change them. A concrete
 * subclass implements those setters and the rebind logic, so this class keeps no logic of its own.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.model.Drug;

import androidx.databinding.ViewDataBinding;
public abstract class DrugDetailBindingBase2
        extends ViewDataBinding
{
    public final Button primaryButton;
    public final Button secondaryButton;
    public final View dividerView;
    public final LinearLayout mboundView27;
    public final LinearLayout nextAlertLayout;
    public final LinearLayout nextAlertsLayout;
    /**
     * Binding of an included layout, held as a child binding rather than as a plain view.
     */
    public final MedicationOverlayBinding toolbarBinding;
    /**
     * Binding variables start null and can be reassigned, unlike the final view references above.
     */
    public Boolean enabledFlag;
    public Drug drug;
    public final TextView drugNameText;
    public final TextView doseText;
    public final TextView frequencyText;
    public Typeface lightTypeface;
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public final TextView instructionsText;
    public final TextView timeText;
    public final TextView statusText;
    public final TextView titleText;
    /**
     * Arguments are positional and do not follow the field names: view7 goes to instructionsText, view10
     * to timeText, view11 to statusText and view12 to titleText.
     */
    public DrugDetailBindingBase2(Object activity, View root, Button button, Button button2, View view30, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, MedicationOverlayBinding e3, TextView view4, TextView view5, TextView view6, TextView view7, TextView view10, TextView view11, TextView view12)
    {
        // Passing 1 makes the base class reserve one slot for an observed local field.
        super(activity, root, 1);
        this.primaryButton = button;
        this.secondaryButton = button2;
        this.dividerView = view30;
        this.mboundView27 = layout1;
        this.nextAlertLayout = layout2;
        this.nextAlertsLayout = layout3;
        this.toolbarBinding = e3;
        this.drugNameText = view4;
        this.doseText = view5;
        this.frequencyText = view6;
        this.instructionsText = view7;
        this.timeText = view10;
        this.statusText = view11;
        this.titleText = view12;
    }

    public abstract void setDrug(Drug drug);

    public abstract void setEnabledFlag(Boolean enabledFlag);

    public abstract void setRegularTypeface(Typeface typeface);

    public abstract void setLightTypeface(Typeface typeface);

    public abstract void setBoldTypeface(Typeface typeface);

}
