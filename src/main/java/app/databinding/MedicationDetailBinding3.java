/*
 * Declares the views and variables of a medication detail screen so that the concrete binding can
 * reach them by field. Every view reference is final and assigned once in the constructor, while
 * the non-final fields hold variables that can change afterwards. The scroll container is kept as
 * a ScrollLayoutBinding of its own rather than as a plain view. A subclass implements the setters
 * that take the activity, the drug, two boolean flags and two typefaces.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.ViewDataBinding;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.model.Drug;

public abstract class MedicationDetailBinding3 extends ViewDataBinding {
    public final View divider;
    public final Button editButton;
    public final TextView editText;
    public final TextView dosageText;
    public final TextView endDateText;
    public final SwitchCompat favoriteSwitch;
    public final TextView footerText;
    public final TextView frequencyText;
    public final TextView nameText;
    public final TextView notesText;
    public final TextView priceLabelText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView refillText;
    public final TextView sideEffectsText;
    public final TextView scheduleText;
    public final TextView startDateText;
    public final TextView subtitleText;
    public final TextView tagsText;
    public final TextView titleText;
    public final Button deleteButton;
    public final TextView extraText;
    public final SwitchCompat notifySwitch;
    /**
     * These variable fields are not final, unlike the view fields above, and the abstract setters
     * below take values of matching types.
     */
    public MedicationDetailActivity activity;
    public boolean isEditable;
    public boolean isSwitchOn;
    public Typeface boldTypeface;
    public Typeface regularTypeface;
    public final RelativeLayout actionsLayout;
    /**
     * This is the binding of a nested layout rather than a view, so its rootLayout and scrollView
     * are reached through this field.
     */
    public final ScrollLayoutBinding scrollContainer;
    public final RelativeLayout detailsLayout;
    public final RelativeLayout footerLayout;
    public final RelativeLayout headerLayout;
    public final RelativeLayout historyLayout;
    public final RelativeLayout alertLayout;
    public final RelativeLayout reminderLayout;
    public final RelativeLayout scheduleLayout;
    public final RelativeLayout priceLayout;
    public final RelativeLayout sideEffectsLayout;
    public final LinearLayout extraLayout;
    public final LinearLayout favoriteContainer;
    public final LinearLayout ratingLayout;
    public final LinearLayout sideEffectsContainer;
    public final LinearLayout tagsLayout;

    /**
     * The arguments arrive in a different order from both the field declarations and the
     * assignments below, so a caller must match parameter positions, not field order. Many
     * neighbouring parameters share the TextView or RelativeLayout type, so a swapped pair still
     * compiles and would simply wire the wrong view.
     */
    public MedicationDetailBinding3(Object _bindingComponent, View _root, final RelativeLayout actionsLayout, final View divider, final TextView editText, final TextView dosageText, final TextView endDateText, final TextView footerText, final RelativeLayout footerLayout, final TextView frequencyText, final TextView nameText, final TextView notesText, final TextView priceLabelText, final TextView priceText, final TextView quantityText, final TextView refillText, final ScrollLayoutBinding scrollContainer, final RelativeLayout headerLayout, final RelativeLayout historyLayout, final RelativeLayout alertLayout, final RelativeLayout priceLayout, final RelativeLayout reminderLayout, final RelativeLayout sideEffectsLayout, final LinearLayout favoriteContainer, final TextView sideEffectsText, final RelativeLayout scheduleLayout, final TextView scheduleText, final TextView startDateText, final LinearLayout ratingLayout, final RelativeLayout detailsLayout, final LinearLayout sideEffectsContainer, final TextView subtitleText, final SwitchCompat favoriteSwitch, final LinearLayout tagsLayout, final Button editButton, final TextView tagsText, final Button deleteButton, final LinearLayout extraLayout, final TextView titleText, final SwitchCompat notifySwitch, final TextView extraText) {
        // The 1 reserves one local observable field slot in ViewDataBinding, whereas the other
        // abstract bindings in this package pass 0.
        super(_bindingComponent, _root, 1);
        // Each view is assigned exactly once here and cannot be reassigned afterwards because the
        // fields are final.
        this.actionsLayout = actionsLayout;
        this.divider = divider;
        this.detailsLayout = detailsLayout;
        this.editButton = editButton;
        this.editText = editText;
        this.dosageText = dosageText;
        this.endDateText = endDateText;
        this.deleteButton = deleteButton;
        this.extraLayout = extraLayout;
        this.extraText = extraText;
        this.favoriteSwitch = favoriteSwitch;
        this.favoriteContainer = favoriteContainer;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.frequencyText = frequencyText;
        this.headerLayout = headerLayout;
        this.historyLayout = historyLayout;
        this.alertLayout = alertLayout;
        this.nameText = nameText;
        this.notesText = notesText;
        this.notifySwitch = notifySwitch;
        this.priceLabelText = priceLabelText;
        this.priceText = priceText;
        this.priceLayout = priceLayout;
        this.reminderLayout = reminderLayout;
        this.quantityText = quantityText;
        this.refillText = refillText;
        this.ratingLayout = ratingLayout;
        this.sideEffectsText = sideEffectsText;
        this.sideEffectsContainer = sideEffectsContainer;
        this.sideEffectsLayout = sideEffectsLayout;
        this.scheduleText = scheduleText;
        this.scheduleLayout = scheduleLayout;
        this.startDateText = startDateText;
        this.scrollContainer = scrollContainer;
        this.subtitleText = subtitleText;
        this.tagsText = tagsText;
        this.tagsLayout = tagsLayout;
        this.titleText = titleText;
    }

    public abstract void setActivity(MedicationDetailActivity activity);

    /**
     * Takes the Drug for the screen. This class declares no field for it, so where the value is
     * kept is left to the subclass.
     */
    public abstract void setDrug(Drug drug);

    /**
     * setEditable and setSwitchOn take the flags that the isEditable and isSwitchOn fields hold.
     * The abstract class itself reads neither flag.
     */
    public abstract void setEditable(boolean isEditable);

    /**
     * The two typeface setters take the values that the boldTypeface and regularTypeface fields
     * hold.
     */
    public abstract void setBoldTypeface(Typeface boldTypeface);

    public abstract void setRegularTypeface(Typeface regularTypeface);

    public abstract void setSwitchOn(boolean isSwitchOn);
}
