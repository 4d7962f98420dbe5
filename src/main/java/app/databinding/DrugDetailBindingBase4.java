/*
 * Declares the views of a drug detail layout and four bound variables: two typefaces, a
 * ScheduleFragment and a Drug. Their setters are abstract, so a concrete subclass decides how each
 * value is stored and rebound.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.android.ScheduleFragment;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;

public abstract class DrugDetailBindingBase4 extends ViewDataBinding {

    public final RelativeLayout container;

    public final DrugDetailRoundedImageView drugImage;

    public final TextView nameText;

    public final TextView dosageText;

    public final RelativeLayout detailsContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView statusText;

    public final RelativeLayout footerContainer;
    /**
     * These variable values are kept for the subclass's setters and binding pass; nothing in this
     * class assigns them.
     */
    public Typeface boldTypeface;
    public Typeface regularTypeface;
    public ScheduleFragment adapter;
    public Drug drug;

    public DrugDetailBindingBase4(Object bindingComponent, View root, RelativeLayout container, DrugDetailRoundedImageView drugImage, TextView nameText, TextView dosageText, RelativeLayout detailsContainer, TextView titleText, TextView subtitleText, TextView statusText, RelativeLayout footerContainer) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.container = container;
        this.drugImage = drugImage;
        this.nameText = nameText;
        this.dosageText = dosageText;
        this.detailsContainer = detailsContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.footerContainer = footerContainer;
    }

    public abstract void setAdapter(ScheduleFragment adapter);

    public abstract void setDrug(Drug drug);

    public abstract void setBoldTypeface(Typeface boldTypeface);

    public abstract void setRegularTypeface(Typeface regularTypeface);
}
