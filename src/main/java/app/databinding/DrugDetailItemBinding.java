/*
 * Binds one drug row. It shows the drug's first name and a "generic name + dose" description that
 * is hidden when the dose is blank, applies two typefaces, and routes three click targets back to
 * a listener. Each setter stores its variable, sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views tied
 * to them. Bit 0x10 comes only from invalidateAll and forces every view, including the click
 * listeners, to be set.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.generated.callback.ClickListener;
import app.util3.AppUtils;
import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import reminder.ui.DrugDetailListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DrugDetailItemBinding extends DrugDetailBindingBase5
    implements ClickListener.Listener {

  /**
   * Maps layout view ids to their slot index in the array that mapBindings builds; slots 7 through
   * 12 are located by these ids.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.action_buttons_layout, 7);
    sViewsWithIds.put(R.id.to_be_taken_checkmark, 8);
    sViewsWithIds.put(R.id.to_be_taken_checkmark_image, 9);
    sViewsWithIds.put(R.id.action_image, 10);
    sViewsWithIds.put(R.id.action_dots, 11);
    sViewsWithIds.put(R.id.view, 12);
  }

  public final ClickListener actionClickListener;
  public final ClickListener dotsClickListener;
  public final ClickListener rowClickListener;
  /**
   * Starts with every bit set; the constructor's invalidateAll() call replaces it with 0x10.
   */
  public long dirtyFlags = -1L;
  public final RelativeLayout rootLayout;

  public DrugDetailItemBinding(final DataBindingComponent bindings, final View root) {
    // 13 is the slot count, one more than the highest index used below (12).
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 13, null, sViewsWithIds));
  }

  private DrugDetailItemBinding(final DataBindingComponent bindings, final View root, final Object[] bindings1) {
    // Each slot is cast to the type the superclass constructor expects at that position, so a
    // layout whose view types differ throws ClassCastException here.
    super(bindings, root, (RelativeLayout) bindings1[10], (DrugDetailRoundedImageView) bindings1[3],
        (TextView) bindings1[5], (TextView) bindings1[4], (DrugDetailRoundedImageView) bindings1[2],
        (TextView) bindings1[6], (RelativeLayout) bindings1[8], (View) bindings1[12]);
    // Clearing the tags removes the markers mapBindings used to find these views.
    drugImage.setTag(null);
    description.setTag(null);
    dimension.setTag(null);
    ((LinearLayout) bindings1[0]).setTag(null);
    rootLayout = ((RelativeLayout) bindings1[1]);
    rootLayout.setTag(null);
    viccaImage.setTag(null);
    shortName.setTag(null);
    // Storing this binding on the root under the dataBinding key lets the library get from the
    // view back to this binding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // listeners
    actionClickListener = new ClickListener(this, 2);
    rowClickListener = new ClickListener(this, 1);
    dotsClickListener = new ClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackView) {
    // The listener and drug are read when the click happens, not at bind time, so a listener set
    // after the last rebind still receives clicks. Nothing is posted while the listener is null,
    // but a null drug is passed on as is.
    switch (sourceId) {
      case 1: {
        // detailListener
        final reminder.ui.DrugDetailListener detailListener = this.mListener;
        // detailListener != null
        final boolean detailListenerJavaLangObjectNull = detailListener != null;
        // drug
        final com.lannotor.zaldeza.model.Drug drug = this.mDrug;
        if (detailListenerJavaLangObjectNull) {
          detailListener.drugClicked.setValue(drug);
        }
        break;
      }
      case 2: {
        // detailListener
        final reminder.ui.DrugDetailListener detailListener = this.mListener;
        // detailListener != null
        final boolean detailListenerJavaLangObjectNull = detailListener != null;
        // drug
        final com.lannotor.zaldeza.model.Drug drug = this.mDrug;
        if (detailListenerJavaLangObjectNull) {
          detailListener.drugActionClicked.setValue(drug);
        }
        break;
      }
      // Source 3 reports through drugActionClicked, the same channel as source 2, so a tap on
      // drugImage and a tap on viccaImage post the same event.
      case 3: {
        // detailListener
        final reminder.ui.DrugDetailListener detailListener = this.mListener;
        // detailListener != null
        final boolean detailListenerJavaLangObjectNull = detailListener != null;
        // drug
        final com.lannotor.zaldeza.model.Drug drug = this.mDrug;
        if (detailListenerJavaLangObjectNull) {
          detailListener.drugActionClicked.setValue(drug);
        }
        break;
      }
    }
  }

  @Override
  public final void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter running during this pass sets
    // fresh bits and triggers its own rebind instead of having them lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final android.graphics.Typeface regularTypeface = this.mRegularTypeface;
    final android.graphics.Typeface boldTypeface = this.mMediumTypeface;
    final com.lannotor.zaldeza.model.Drug drug = this.mDrug;
    java.lang.String drugDrugNameDrugAmount = null;
    boolean drugDrugNameDrugAmountJavaLangStringEmptyJavaLangStrin = false;
    java.lang.String drugDrugName = null;
    java.lang.String drugDrugNamePlus = null;
    boolean drugDrugNameDrugAmountJavaLangStringEmpty = false;
    java.lang.String drugDrugAmount = null;

    // 0x14 is bit 0x4 (drug set) or 0x10 (invalidateAll); text and visibility are recomputed only
    // in those cases.
    if ((dirtyFlags & 0x14L) != 0) {
      if (drug != null) {
        // read drug.firstName
        drugDrugName = drug.getFirstName();
        // read drug.genericName
        drugDrugNameDrugAmount = drug.getGenericName();
        // read drug.dose
        drugDrugAmount = drug.getDose();
      }
      if ((dirtyFlags & 0x14L) != 0) {
        // read (drug.genericName) + (" ")
        drugDrugNamePlus = drugDrugNameDrugAmount + " ";
      }
      // read AppUtils.isBlank(drug.dose)
      drugDrugNameDrugAmountJavaLangStringEmpty = AppUtils.isBlank(drugDrugAmount);
      // read ((drug.genericName) + (" ")) + (drug.dose)
      drugDrugNameDrugAmount = drugDrugNamePlus
          + drugDrugAmount;
      // read !AppUtils.isBlank(drug.dose)
      drugDrugNameDrugAmountJavaLangStringEmptyJavaLangStrin = !drugDrugNameDrugAmountJavaLangStringEmpty;
      if ((dirtyFlags & 0x14L) != 0) {
        if (drugDrugNameDrugAmountJavaLangStringEmptyJavaLangStrin) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x20L;
        }
      }
    }

    int drugDrugNameDrugAmountJavaLangStringEmptyJavaLangStri = 0;
    if ((dirtyFlags & 0x14L) != 0) {
      // A blank dose hides the description with View.GONE; any other dose leaves it View.VISIBLE.
      drugDrugNameDrugAmountJavaLangStringEmptyJavaLangStri = drugDrugNameDrugAmountJavaLangStringEmptyJavaLangStrin ? View.VISIBLE : View.GONE;
    }

    // The listeners depend on no variable, so only the full pass (0x10) attaches them, and later
    // drug or typeface changes leave them in place.
    if ((dirtyFlags & 0x10L) != 0) {
      // handle listener
      drugImage.setOnClickListener(dotsClickListener);
      // handle listener
      rootLayout.setOnClickListener(rowClickListener);
      // handle listener
      viccaImage.setOnClickListener(actionClickListener);
    }

    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(this.description, drugDrugNameDrugAmount);
      // read !AppUtils.isBlank(drug.dose) ? View.VISIBLE : View.GONE
      this.description.setVisibility(drugDrugNameDrugAmountJavaLangStringEmptyJavaLangStri);
      TextViewBindingAdapter.setText(this.dimension, drugDrugName);
    }

    // 0x11 is the medium-typeface bit or the full pass, and 0x12 is the regular-typeface bit or
    // the full pass. The listener bit 0x8 matches none of these tests, because the listener is
    // only read on click.
    if ((dirtyFlags & 0x11L) != 0) {
      this.description.setTypeface(boldTypeface);
      this.shortName.setTypeface(boldTypeface);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      this.dimension.setTypeface(regularTypeface);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 16 is bit 0x10, which every view-updating branch in executeBindings tests, so the next
      // pass rebinds everything.
      dirtyFlags = 16;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // An unknown id returns false so the caller knows this layout has no such variable. Ids 42 and
    // 41 go through the typeface setters, which set the bit and send the same notifications.
    if (42 == variableId) {
      setMediumTypeface((Typeface) variable);
    } else if (41 == variableId) {
      setRegularTypeface((Typeface) variable);
    } else if (15 == variableId) {
      // The drug and the listener are stored inline, followed by the same bit-set, notify and
      // rebind steps the dedicated setters use.
      this.mDrug = (Drug) variable;
      synchronized (this) {
        dirtyFlags = dirtyFlags | 4;
      }
      notifyPropertyChanged(15);
      requestRebind();
    } else if (54 == variableId) {
      this.mListener = (DrugDetailListener) variable;
      synchronized (this) {
        dirtyFlags = dirtyFlags | 8;
      }
      notifyPropertyChanged(54);
      requestRebind();
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setRegularTypeface(@Nullable final android.graphics.Typeface RegularTypeface) {
    this.mRegularTypeface = RegularTypeface;
    synchronized (this) {
      // Bit 0x2 selects only the dimension typeface update in executeBindings.
      dirtyFlags = dirtyFlags | 2;
    }
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public final void setMediumTypeface(@Nullable final android.graphics.Typeface BoldTypeface) {
    this.mMediumTypeface = BoldTypeface;
    synchronized (this) {
      dirtyFlags = dirtyFlags | 1;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }

}
