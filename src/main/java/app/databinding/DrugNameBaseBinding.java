package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;

/**
 * Base for the tapering home card drug row: action button, divider, two images, the info layout
 * and the title; variables drug and two typefaces.
 */
public abstract class DrugNameBaseBinding extends ViewDataBinding {
    public final Button actionButton;
    public final View dividerView;
    public final DrugDetailRoundedImageView firstImage;
    public final DrugDetailRoundedImageView secondImage;
    public final LinearLayout infoLayout;
    public final TextView titleText;
    public Drug drug;
    public Typeface boldTypeface;
    public Typeface regularTypeface;

    public DrugNameBaseBinding(Object bindingComponent, View root, Button actionButton, View dividerView,
            DrugDetailRoundedImageView firstImage, DrugDetailRoundedImageView secondImage, LinearLayout infoLayout,
            TextView titleText) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.dividerView = dividerView;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
    }

    public abstract void setDrug(Drug drug);
    public abstract void setBoldTypeface(Typeface boldTypeface);
    public abstract void setRegularTypeface(Typeface regularTypeface);
}
