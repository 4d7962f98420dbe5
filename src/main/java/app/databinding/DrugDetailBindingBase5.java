/*
 * Abstract data-binding base for a drug detail layout. Its constructor stores the eight views a
 * concrete binding passes in. It also holds binding variables for the drug, two typefaces and a
 * detail listener. It registers no observable local fields, and subclasses must supply the two
 * typeface setters.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import reminder.ui.DrugDetailListener;
import androidx.databinding.ViewDataBinding;

public abstract class DrugDetailBindingBase5 extends ViewDataBinding {
    /**
     * Binding variables start as null and are public and mutable. Only the two typefaces have
     * setters declared here.
     */
    public Drug mDrug;
    public Typeface mMediumTypeface;
    public Typeface mRegularTypeface;
    public DrugDetailListener mListener;
    public final RelativeLayout cardHeader;
    public final DrugDetailRoundedImageView drugImage;
    public final TextView description;
    public final TextView dimension;
    public final DrugDetailRoundedImageView viccaImage;
    public final TextView shortName;
    public final RelativeLayout detailLayout;
    public final View divider;

    public DrugDetailBindingBase5(Object _bindingComponent, View _root, RelativeLayout cardHeader2, DrugDetailRoundedImageView drugImage2, TextView description2, TextView dimension2, DrugDetailRoundedImageView viccaImage2, TextView shortName2, RelativeLayout detailLayout2, View divider2) {
        super(_bindingComponent, _root, 0);
        this.cardHeader = cardHeader2;
        this.drugImage = drugImage2;
        this.description = description2;
        this.dimension = dimension2;
        this.viccaImage = viccaImage2;
        this.shortName = shortName2;
        this.detailLayout = detailLayout2;
        this.divider = divider2;
    }

    public abstract void setMediumTypeface(Typeface typeface);

    public abstract void setRegularTypeface(Typeface typeface);
}
