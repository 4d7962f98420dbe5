/*
 * Declares the views of a drug photo layout, two rounded images and three text views, as final
 * fields set once in the constructor, plus public fields for the drug, a dose schedule view model
 * and two typefaces. The abstract setters leave storing those values and rebinding to a concrete
 * subclass.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;

import app.reminder.CurrentReminderViewModel;
import androidx.databinding.ViewDataBinding;

public abstract class DrugPhotoBindingBase extends ViewDataBinding {

    @NonNull
    public final DrugDetailRoundedImageView primaryImage;
    @NonNull
    public final DrugDetailRoundedImageView secondaryImage;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView statusText;
    public Drug drug;
    public CurrentReminderViewModel doseSchedule;
    public Typeface boldTypeface;
    public Typeface regularTypeface;

    public DrugPhotoBindingBase(final Object component, View root, DrugDetailRoundedImageView primaryImage,
                                DrugDetailRoundedImageView secondaryImage, TextView dateText, TextView timeText,
                                TextView statusText) {
        // Passes 0 as the local field count, so no observable fields are tracked at this level.
        super(component, root, 0);
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.dateText = dateText;
        this.timeText = timeText;
        this.statusText = statusText;
    }

    public abstract void setDrug(@Nullable Drug drug);

    public abstract void setDoseSchedule(@Nullable CurrentReminderViewModel scheduleReminder);

    public abstract void setBoldTypeface(@Nullable Typeface bold);

    public abstract void setRegularTypeface(@Nullable Typeface light);
}
