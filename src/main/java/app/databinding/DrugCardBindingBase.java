/*
 * Abstract base that holds the views of a drug card layout and the values that a concrete binding
 * applies to them. The constructor stores each view argument in a final field by position, so
 * argument order, not parameter names, decides which field gets which view. The non-final fields
 * hold the card state, two colours, two typefaces and the expanded flag, and subclasses implement
 * the setters that change them.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.CardState;
import androidx.databinding.ViewDataBinding;
public abstract class DrugCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView bottomRow;
    @NonNull
    public final TextView mbadgeText;
    /**
     * The six non-final fields are the bindable values. Their setters are abstract, so how a
     * change reaches the views depends on the subclass.
     */
    public CardState mCardState;
    @NonNull
    public final TextView mdrugDetailsChevron;
    @NonNull
    public final LinearLayout mdrugDetailsSection;
    public int mPrimaryColor;
    @NonNull
    public final LinearLayout mrcLayoutAction;
    @NonNull
    public final TextView mreminderAction;
    @NonNull
    public final RelativeLayout mreminderRelativeLayout;
    @NonNull
    public final ImageView mreminderTriangle;
    @NonNull
    public final TextView mtvDrugDate;
    @NonNull
    public final TextView mtvDrugName;
    public Typeface mTitleTypeface;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout footerRow;
    public Typeface mBodyTypeface;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView captionTextView;
    @NonNull
    public final TextView countTextView;
    @NonNull
    public final RelativeLayout mbadge;
    public boolean mExpanded;
    public int mAccentColor;

    public DrugCardBindingBase(Object bindingComponent, View root, RelativeLayout rootLayout, LinearLayout headerLayout, LinearLayout footerRow, ImageView leftIcon, ImageView rightIcon, TextView titleText, RelativeLayout relativeLayout, TextView drugDetailsChevron, TextView textView, TextView textView1, LinearLayout mrcLayoutAction, LinearLayout tvReminder, Button captionTextView, TextView count, TextView textView3, RelativeLayout badge, TextView tv) {
        // The 0 is the count of observable local fields, so this base registers none.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.footerRow = footerRow;
        // Example of the position mapping: the fourth argument, leftIcon, is stored as bottomRow,
        // and the fifth, rightIcon, is stored as mreminderTriangle.
        this.bottomRow = leftIcon;
        this.mreminderTriangle = rightIcon;
        this.mreminderAction = titleText;
        this.mreminderRelativeLayout = relativeLayout;
        this.mdrugDetailsChevron = drugDetailsChevron;
        this.mtvDrugName = textView;
        this.mtvDrugDate = textView1;
        this.mrcLayoutAction = mrcLayoutAction;
        this.mdrugDetailsSection = tvReminder;
        // The Button argument becomes actionButton, and the next two TextViews go to
        // captionTextView and countTextView in that order.
        this.actionButton = captionTextView;
        this.captionTextView = count;
        this.countTextView = textView3;
        this.mbadge = badge;
        this.mbadgeText = tv;
    }

    /**
     * The colour and expanded setters take primitives, so those values can only be replaced with
     * another int or boolean, such as 0, never with null, while the object setters accept null.
     */
    public abstract void setAccentColor(int accentColor);

    public abstract void setBodyTypeface(@Nullable Typeface typeface);

    public abstract void setCardState(@Nullable CardState cardState);

    public abstract void setExpanded(boolean expanded);

    public abstract void setPrimaryColor(int primaryColor);

    public abstract void setTitleTypeface(@Nullable Typeface typeface);
}
