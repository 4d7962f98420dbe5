/*
 * Declares the views of a drug header layout as public final fields, filled once by the
 * constructor, and leaves the setters for the drug and the two typefaces to a concrete subclass.
 * The variable fields are plain and public, so a subclass's setters store into them and decide
 * what gets rebound.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;

public abstract class DrugHeaderBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final DrugDetailRoundedImageView drugImage;
    @NonNull
    public final TextView dosageText;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView strengthText;
    @NonNull
    public final RelativeLayout detailLayout;
    @NonNull
    public final TextView activityText;
    @NonNull
    public final TextView expiryText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView notesText;
    public Drug drug;
    public Typeface regularTypeface;
    public Typeface boldTypeface;

    public DrugHeaderBindingBase(final Object component, View root, TextView titleText,
                                 RelativeLayout headerLayout, DrugDetailRoundedImageView drugImage,
                                 TextView dosageText, TextView typeText, TextView strengthText,
                                 RelativeLayout detailTextText, TextView activityText,
                                 TextView expiryText, TextView statusText, TextView notesText) {
        // The third argument 0 is the local field count, so this base observes no observable
        // fields of its own.
        super(component, root, 0);
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.drugImage = drugImage;
        this.dosageText = dosageText;
        this.typeText = typeText;
        this.strengthText = strengthText;
        // The parameter named detailTextText is the RelativeLayout that is stored as detailLayout.
        this.detailLayout = detailTextText;
        this.activityText = activityText;
        this.expiryText = expiryText;
        this.statusText = statusText;
        this.notesText = notesText;
    }

    public abstract void setDrug(@Nullable Drug drug);

    public abstract void setRegularTypeface(@Nullable Typeface light);

    public abstract void setBoldTypeface(@Nullable Typeface bold);
}
