/*
 * Abstract base holding a medication detail layout's action button and detail LinearLayout as
 * final fields. Mutable fields hold an activity and two typefaces. Subclasses implement
 * setActivity, and the constructor passes zero local fields.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lannotor.zaldeza.android.MedicationDetailActivity;
import androidx.databinding.ViewDataBinding;

public abstract class MedicationDetailBinding extends ViewDataBinding {
    public MedicationDetailActivity mActivity;
    public final Button mActionButton;
    public Typeface mBodyTypeface;
    public final LinearLayout mDetailLayout;
    public Typeface mTitleTypeface;

    public abstract void setActivity(MedicationDetailActivity medicationDetailActivity);

    public MedicationDetailBinding(Object obj, View view, Button button, LinearLayout linearLayout) {
        super(obj, view, 0);
        this.mActionButton = button;
        this.mDetailLayout = linearLayout;
    }
}
