/*
 * Abstract base that holds six views of the drug detail layout and the four values its subclass
 * binds: a drug, a late-reminder view model and two typefaces. The constructor stores each view by
 * position. The setters are abstract, so storing a value and scheduling a rebind are left to the
 * subclass.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;
import reminder.ui.LateReminderViewModel;

public abstract class DrugDetailBindingBase3 extends ViewDataBinding {
    public Drug mDrug;
    @NonNull
    public final LinearLayout mdrugDetailSection;
    @NonNull
    public final TextView mreminderDetail;
    @NonNull
    public final DrugDetailRoundedImageView mreminderImageLeft;
    @NonNull
    public final DrugDetailRoundedImageView mreminderImageRight;
    @NonNull
    public final TextView mreminderTitle;
    public Typeface mTitleTypeface;
    public Typeface mBodyTypeface;
    @NonNull
    public final TextView mtvDrugDate;
    public LateReminderViewModel mViewModel;

    public DrugDetailBindingBase3(Object bindingComponent, View root, DrugDetailRoundedImageView leftImage, DrugDetailRoundedImageView rightImage, LinearLayout details, TextView title, TextView subtitle, TextView detail) {
        // Passes 0 observable local fields, so subclasses have no field changes to handle.
        super(bindingComponent, root, 0);
        // Argument order decides the field: the first image argument goes to mreminderImageRight
        // and the second goes to mreminderImageLeft.
        this.mreminderImageRight = leftImage;
        this.mreminderImageLeft = rightImage;
        this.mdrugDetailSection = details;
        this.mreminderTitle = title;
        this.mtvDrugDate = subtitle;
        this.mreminderDetail = detail;
    }

    public abstract void setDrug(@Nullable Drug drug);

    public abstract void setViewModel(@Nullable LateReminderViewModel viewModel);

    public abstract void setBodyTypeface(@Nullable Typeface typeface);

    public abstract void setTitleTypeface(@Nullable Typeface typeface);
}
