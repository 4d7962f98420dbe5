package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.model.Drug;

import androidx.databinding.ViewDataBinding;
/**
 * Abstract base holding the drug detail views, one nested MedicationOverlayBinding and the
 * variables a subclass binds. The setters below are implemented by that subclass.
 */
public abstract class DrugDetailBindingBase2
        extends ViewDataBinding
{
    public final Button mboundView1;
    public final Button mboundView2;
    public final View dividerView;
    public final LinearLayout mboundView27;
    public final LinearLayout mboundView28;
    public final LinearLayout mboundView29;
    public final MedicationOverlayBinding mboundView3;
    public Boolean mEnabledFlag;
    public Drug mDrug;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public Typeface mLightTypeface;
    public Typeface mRegularTypeface;
    public Typeface mBoldTypeface;
    public final TextView textView10;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    /**
     * Arguments are positional and do not follow the field names: view7 goes to textView10, view10
     * to textView11, view11 to textView12 and view12 to textView13.
     */
    public DrugDetailBindingBase2(Object activity, View root, Button button, Button button2, View view30, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3, MedicationOverlayBinding e3, TextView view4, TextView view5, TextView view6, TextView view7, TextView view10, TextView view11, TextView view12)
    {
        super(activity, root, 1);
        this.mboundView1 = button;
        this.mboundView2 = button2;
        this.dividerView = view30;
        this.mboundView27 = layout1;
        this.mboundView28 = layout2;
        this.mboundView29 = layout3;
        this.mboundView3 = e3;
        this.mboundView4 = view4;
        this.mboundView5 = view5;
        this.mboundView6 = view6;
        this.textView10 = view7;
        this.textView11 = view10;
        this.textView12 = view11;
        this.textView13 = view12;
    }

    public abstract void setDrug(Drug drug);

    public abstract void setEnabledFlag(Boolean enabledFlag);

    public abstract void setRegularTypeface(Typeface typeface);

    public abstract void setLightTypeface(Typeface typeface);

    public abstract void setBoldTypeface(Typeface typeface);

}
