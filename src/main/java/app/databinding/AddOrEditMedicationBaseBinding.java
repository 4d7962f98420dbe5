/*
 * Abstract binding for the add-or-edit medication screen. It holds final references to the
 * screen's views and public fields for five bound values: typeface, host activity, proxy flag,
 * drug and personal-notes flag. A concrete subclass passes in the views from the inflated layout
 * through the constructor and implements the four abstract setters. The typeface has no setter
 * here and reaches a subclass only through setVariable. The views stay fixed for the life of the
 * binding, while the value fields change with each setter call.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;
import com.lannotor.zaldeza.android.view.ActionEditText;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;

public abstract class AddOrEditMedicationBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ActionEditText nameEdit;

  @NonNull
  public final TextView doseText;

  /**
   * Read by the subclass's executeBindings; with no setter declared here, it is written only
   * through setVariable.
   */
  public Typeface drugTypeface;

  public AddOrEditMedicationActivity activity;

  @NonNull
  public final DrugDetailRoundedImageView drugImage;

  @NonNull
  public final ExpandableListView expandableList;

  @NonNull
  public final ActionEditText doseEdit;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final ImageView memberImage;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final TextView doseValue;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * When true the subclass hides doseEdit and shows nameLabel; when false it does the reverse.
   */
  public boolean isProxy;

  public Drug drug;

  /**
   * When true the subclass hides nameEdit and shows doseText; when false it does the reverse.
   */
  public boolean showPersonalNotes;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView spinnerArrow;

  @NonNull
  public final TextView memberNameText;

  @NonNull
  public final CardView cameraCard;

  public AddOrEditMedicationBaseBinding(Object _bindingComponent, View _root,
      TextView titleText, Button saveButton, TextView headerText, ActionEditText nameEdit,

      TextView doseText, DrugDetailRoundedImageView drugImage, ExpandableListView expandableList,
      ActionEditText doseEdit, TextView nameLabel, TextView detailsText, ImageView memberImage,

      TextView nameValue, TextView doseValue, RelativeLayout detailsLayout, RelativeLayout rootLayout,
      ScrollView scrollView, Spinner spinner, ImageView spinnerArrow, TextView memberNameText,

      CardView cameraCard) {
    // The 0 tells ViewDataBinding there are no observable fields to watch, so changes reach this
    // binding only through the setters.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.saveButton = saveButton;
    this.headerText = headerText;
    this.nameEdit = nameEdit;
    this.doseText = doseText;
    this.drugImage = drugImage;
    this.expandableList = expandableList;
    this.doseEdit = doseEdit;
    this.nameLabel = nameLabel;
    this.detailsText = detailsText;
    this.memberImage = memberImage;
    this.nameValue = nameValue;
    this.doseValue = doseValue;
    this.detailsLayout = detailsLayout;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.spinner = spinner;
    this.spinnerArrow = spinnerArrow;
    this.memberNameText = memberNameText;
    this.cameraCard = cameraCard;
  }

  /**
   * Each subclass setter stores the value, marks its own dirty bit and requests a rebind.
   */
  public abstract void setActivity(@Nullable AddOrEditMedicationActivity activity);

  public abstract void setIsProxy(boolean isProxy);

  public abstract void setDrug(@Nullable Drug drug);

  public abstract void setShowPersonalNotes(boolean showPersonalNotes);
}
