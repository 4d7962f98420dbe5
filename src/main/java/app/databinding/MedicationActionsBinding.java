/*
 * Declares the view fields and bindable variables for a medication actions layout. It holds seven
 * image views, several LinearLayout containers, a medication count TextView, and the description,
 * click handler, count and typeface variables. A concrete subclass implements the abstract setters
 * and fills the view fields through this constructor.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import history.ItemClickHandler;
import androidx.databinding.ViewDataBinding;

public abstract class MedicationActionsBinding extends ViewDataBinding {

  @Nullable
  public final ImageView actionIconFive;

  @NonNull
  public final LinearLayout actionsLayout;

  @Nullable
  public final LinearLayout badgeLayout;

  @Nullable
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout dataContainer;

  @Nullable
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @Nullable
  public final ImageView imageOne;

  @Nullable
  public final ImageView imageSeven;

  @Nullable
  public final ImageView imageSix;

  @Nullable
  public final ImageView imageFour;

  @Nullable
  public final ImageView imageThree;

  @Nullable
  public final ImageView imageTwo;

  @Nullable
  public final LinearLayout leftActionsLayout;

  @NonNull
  public final TextView medicationCount;

  @NonNull
  public final LinearLayout middleLayout;

  @Nullable
  public final LinearLayout rightActionsLayout;

  /**
   * These variables are public fields; mMedicationCount is a boxed Integer, so null is a valid
   * value.
   */
  @Nullable
  public String mDesc;

  @Nullable
  public ItemClickHandler mListener;

  @Nullable
  public java.lang.Integer mMedicationCount;

  @Nullable
  public Typeface mTypeface;

  /**
   * The parameter order groups views differently from the field declarations (actionIconFive sits
   * between imageFour and imageSix), so subclasses must follow this exact order.
   */
  public MedicationActionsBinding(final Object _bindingComponent, final View _root,
      final LinearLayout actionsLayout, final ImageView imageOne, final ImageView imageTwo,
      final ImageView imageThree, final ImageView imageFour, final ImageView actionIconFive,
      final ImageView imageSix, final ImageView imageSeven, final LinearLayout badgeLayout,
      final LinearLayout buttonLayout, final LinearLayout dataContainer,
      final LinearLayout footerLayout, final LinearLayout imageLayout,
      final LinearLayout leftActionsLayout, final LinearLayout middleLayout,
      final TextView medicationCount, final LinearLayout rightActionsLayout) {
    // Zero observable local fields means no change listeners are registered for these variables.
    super(_bindingComponent, _root, 0);
    this.actionsLayout = actionsLayout;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.actionIconFive = actionIconFive;
    this.imageSix = imageSix;
    this.imageSeven = imageSeven;
    this.badgeLayout = badgeLayout;
    this.buttonLayout = buttonLayout;
    this.dataContainer = dataContainer;
    this.footerLayout = footerLayout;
    this.imageLayout = imageLayout;
    this.leftActionsLayout = leftActionsLayout;
    this.middleLayout = middleLayout;
    this.medicationCount = medicationCount;
    this.rightActionsLayout = rightActionsLayout;
  }

  public abstract void setListener(@Nullable ItemClickHandler Listener);

  public abstract void setMedicationCount(
      @Nullable java.lang.Integer MedicationCount);

  public abstract void setTypeface(@Nullable Typeface Typeface);

}
