/*
 * Declares the views and variables of a single-medication detail screen: eight view fields, an
 * included toolbar binding, a Drug and three typefaces, with abstract setters that subclasses
 * implement to mark what changed. The base constructor gets an observed-field count of 1. That
 * gives the subclass slot 0 for watching the toolbar binding through onFieldChange.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;

import androidx.databinding.ViewDataBinding;
public abstract class ReminderSingleMedDetailBaseBinding extends ViewDataBinding {
    public final TextView mNameText;
    public final TextView mStrengthText;
    public final RelativeLayout mDetailsLayout;
    public final TextView mDirectionsText;
    public final RelativeLayout mNotesLayout;
    public final TextView mTimeText;
    public final TextView mNotesText;
    public final DrugDetailRoundedImageView mPillImage;
    /**
     * The variable fields are public and non-final. Writing them directly sets no dirty bit, so
     * the view only changes when a setter or a full rebind follows.
     */
    public Typeface mLabelTypeface;
    public Typeface mRegularTypeface;
    public Drug mDrug;
    public Typeface mAccentTypeface;

    /**
     * The included toolbar's own binding. The subclass registers it as contained so its passes run
     * together with this binding's.
     */
    public final HeaderSignInBinding mToolbar;
    public abstract void setLabelTypeface(Typeface labelTypeface);
    public abstract void setRegularTypeface(Typeface regularTypeface);
    public abstract void setDrug(Drug drug);
    public abstract void setAccentTypeface(Typeface accentTypeface);

    public ReminderSingleMedDetailBaseBinding(Object component, View root,
        TextView nameText, TextView strengthText, RelativeLayout detailsLayout, TextView directionsText, 
        RelativeLayout notesLayout, TextView timeText, TextView notesText, DrugDetailRoundedImageView pillImage, 
        HeaderSignInBinding toolbar
    ) {
        super(component, root, 1);
        this.mNameText = nameText;
        this.mStrengthText = strengthText;
        this.mDetailsLayout = detailsLayout;
        this.mDirectionsText = directionsText;
        this.mNotesLayout = notesLayout;
        this.mTimeText = timeText;
        this.mNotesText = notesText;
        this.mPillImage = pillImage;
        this.mToolbar = toolbar;
    }
}
