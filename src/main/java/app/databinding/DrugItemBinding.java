/*
 * Declares the views of a drug list item, which are a container and name, dose and time text
 * views, along with slots for the Drug and the two typefaces it shows. Subclasses implement the
 * three setters.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;

public abstract class DrugItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout mContainer;
    @NonNull
    public final TextView mNameView;
    @NonNull
    public final TextView mDoseView;
    @NonNull
    public final TextView mTimeView;
    // variables
    public Drug mDrug;
    public Typeface mRegularTypeface;
    public Typeface mBoldTypeface;

    public DrugItemBinding(Object _bindingComponent, View _root, TextView nameView, TextView doseView, RelativeLayout container, TextView timeView) {
        // The 0 tells the base binding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.mNameView = nameView;
        this.mDoseView = doseView;
        this.mContainer = container;
        this.mTimeView = timeView;
    }

    public abstract void setDrug(@Nullable Drug drug);
    public abstract void setRegularTypeface(@Nullable Typeface RegularTypeface);
    public abstract void setBoldTypeface(@Nullable Typeface BoldTypeface);
}
