/*
 * Concrete binding for the add-or-edit medication layout. Setters and setVariable store a value,
 * set its bit in dirtyFlags under the object lock and call requestRebind. executeBindings later
 * snapshots and clears the flags and pushes only the changed values into the views: drug texts,
 * visibilities driven by isProxy and showPersonalNotes, and the typeface. Three ClickListener
 * instances route clicks back into _internalCallbackOnClick by index, which calls into the host
 * activity. The constructor must end with invalidateAll so that the first bind writes every value
 * and attaches the listeners.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import app.databinding.generated.callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lannotor.mymeds.R;

public final class AddOrEditMedicationBinding extends AddOrEditMedicationBaseBinding implements ClickListener.ClickHandler {
  /**
   * Maps the layout ids of views that carry no binding tag to their slot in the 29-entry array
   * from mapBindings. Slots 0 to 12 come from tagged views, and slots 13 to 28 come from this map.
   */
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.app_bar, 13);
    viewIdMap.put(R.id.scrollEditDrug, 14);
    viewIdMap.put(R.id.user_name_layout, 15);
    viewIdMap.put(R.id.spinner, 16);
    viewIdMap.put(R.id.proxy_member_image_frame_layout, 17);
    viewIdMap.put(R.id.member_profile_img, 18);
    viewIdMap.put(R.id.member_image_txt, 19);
    viewIdMap.put(R.id.spinner_arrow, 20);
    viewIdMap.put(R.id.divider, 21);
    viewIdMap.put(R.id.details_layout, 22);
    viewIdMap.put(R.id.ll_camera, 23);
    viewIdMap.put(R.id.med_details_layout, 24);
    viewIdMap.put(R.id.lvExp, 25);
    viewIdMap.put(R.id.personal_notes_layout, 26);
    viewIdMap.put(R.id.disclaimer_text, 27);
    viewIdMap.put(R.id.btn_save_medications, 28);
  }

  /**
   * All bits stay set until the constructor's invalidateAll() replaces them with 0x40, the first-bind bit that
   * every branch of e() also tests.
   */
  public long dirtyFlags = -1L;

  // listeners
  @NonNull
  public final ClickListener onTitleClickListener;

  @NonNull
  public final ClickListener onSpinnerClickListener;

  @NonNull
  public final ClickListener onImageClickListener;

  // views
  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final TextView doseTitle;

  /**
   * Bits: 0x1 typeface, 0x2 activity, 0x4 isProxy, 0x10 drug, 0x20 showPersonalNotes, 0x40 first
   * bind. No branch tests the activity bit, because the click callbacks read activity at the
   * moment of the click.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copying and zeroing under the lock means a setter that races with this pass sets its bit in
    // the field again. Its change is then applied on the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final Typeface adapterDrugTypeface = drugTypeface;
    final boolean adapterIsProxy = isProxy;
    final Drug adapterDrug = drug;
    final boolean adapterShowPersonalNotes = showPersonalNotes;
    String drugDose = null;
    String drugName = null;
    int nameEditVisibility = 0;
    int doseTextVisibility = 0;
    int doseEditVisibility = 0;
    int nameLabelVisibility = 0;

    // Example: after setIsProxy(true) alone the flags are 0x4, so 0x44 matches and doseEdit
    // becomes GONE while nameLabel becomes VISIBLE. The drug and notes branches are skipped.
    if ((dirtyFlags & 0x44) != 0) {
      if (adapterIsProxy) {
        dirtyFlags |= 0x100L;
        dirtyFlags |= 0x4000L;
      } else {
        dirtyFlags |= 0x80L;
        dirtyFlags |= 0x2000L;
      }

      doseEditVisibility = adapterIsProxy ? View.GONE : View.VISIBLE;
      nameLabelVisibility = adapterIsProxy ? View.VISIBLE : View.GONE;
    }
    // A null drug leaves both strings null, so the text step below clears the views instead of
    // keeping stale text.
    if ((dirtyFlags & 0x50) != 0 && adapterDrug != null) {
      drugName = adapterDrug.getName();
      drugDose = adapterDrug.getDose();
    }
    // Example: setShowPersonalNotes(true) gives 0x20, so nameEdit turns GONE and doseText turns
    // VISIBLE.
    if ((dirtyFlags & 0x60) != 0) {
      if (adapterShowPersonalNotes) {
        dirtyFlags |= 0x400L;
        dirtyFlags |= 0x1000L;
      } else {
        dirtyFlags |= 0x200L;
        dirtyFlags |= 0x800L;
      }

      nameEditVisibility = adapterShowPersonalNotes ? View.GONE : View.VISIBLE;
      doseTextVisibility = adapterShowPersonalNotes ? View.VISIBLE : View.GONE;
    }

    // Only invalidateAll sets 0x40, so the three click listeners are attached once, on the first
    // bind, and stay in place afterwards.
    if ((dirtyFlags & 0x40) != 0) {
      this.titleText.setOnClickListener(onTitleClickListener);
      this.drugImage.setOnClickListener(onImageClickListener);
      this.cameraCard.setOnClickListener(onSpinnerClickListener);
    }
    if ((dirtyFlags & 0x50) != 0) {
      TextViewBindingAdapter.setText(this.nameEdit, drugDose);
      TextViewBindingAdapter.setText(this.doseText, drugDose);
      TextViewBindingAdapter.setText(this.doseEdit, drugName);
      TextViewBindingAdapter.setText(this.nameLabel, drugName);
    }
    if ((dirtyFlags & 0x60) != 0) {
      this.nameEdit.setVisibility(nameEditVisibility);
      this.doseText.setVisibility(doseTextVisibility);
    }
    // Only setVariable with id 42 sets 0x1, since no typeface setter exists.
    if ((dirtyFlags & 0x41) != 0) {
      this.nameTitle.setTypeface(adapterDrugTypeface);
      this.doseValue.setTypeface(adapterDrugTypeface);
      this.nameValue.setTypeface(adapterDrugTypeface);
      this.doseTitle.setTypeface(adapterDrugTypeface);
      this.memberNameText.setTypeface(adapterDrugTypeface);
    }
    if ((dirtyFlags & 0x44) != 0) {
      this.doseEdit.setVisibility(doseEditVisibility);
      this.nameLabel.setVisibility(nameLabelVisibility);
    }
  }

  /**
   * True from construction, because dirtyFlags starts at -1 and invalidateAll sets 0x40. It stays
   * true until executeBindings clears the flags.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Dispatches by generated variable id: 42 typeface, 6 activity, 49 isProxy, 15 drug, 48
   * showPersonalNotes; 41 is accepted and dropped. Returns false for any other id so the caller
   * can tell that this layout lacks that variable. A null for 49 or 48 throws NullPointerException
   * when unboxed to boolean.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (42 == variableId) {
      this.drugTypeface = (Typeface) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(42);
      requestRebind();
    }
    else if (6 == variableId) {
      setActivity((AddOrEditMedicationActivity) variable);
    }
    else if (49 == variableId) {
      setIsProxy((Boolean) variable);
    }
    else if (41 == variableId) {
      // Accepted, but not bound by this layout.
      Typeface titleTypeface = (Typeface) variable;
    }
    else if (15 == variableId) {
      setDrug((Drug) variable);
    }
    else if (48 == variableId) {
      setShowPersonalNotes((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Like the other setters, it ORs in one bit, so several changes made before a pass are applied
   * together. The activity bit updates no view, but the next click uses the new activity.
   */
  @Override
  public final void setActivity(@Nullable AddOrEditMedicationActivity activity) {
    this.activity = activity;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  @Override
  public final void setIsProxy(boolean isProxy) {
    this.isProxy = isProxy;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(49);
    requestRebind();
  }

  @Override
  public final void setDrug(@Nullable Drug drug) {
    this.drug = drug;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(15);
    requestRebind();
  }

  @Override
  public final void setShowPersonalNotes(boolean showPersonalNotes) {
    this.showPersonalNotes = showPersonalNotes;
    synchronized(this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(48);
    requestRebind();
  }

  /**
   * Overwrites rather than ORs, dropping any pending bits. requestRebind then schedules the pass
   * that rewrites every view.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  /**
   * No observable fields are registered, so there are never field changes to report.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * index is the number given to each ClickListener in the constructor: 3 title text, 1 camera
   * card, 2 drug image. Every case does nothing while activity is null.
   */
  @Override
  public final void _internalCallbackOnClick(int index, View v) {
    switch(index) {
      case 3: {
        final AddOrEditMedicationActivity hostActivity = activity;
        if (hostActivity != null) {
          hostActivity.showImageOptions();
        }
        break;
      }
      case 1: {
        final AddOrEditMedicationActivity hostActivity = activity;
        // The member spinner only opens while creating a new pill.
        if (hostActivity != null && hostActivity.canSelectMember()
            && kotlin.text.StringsKt.equals("CreatePill", hostActivity.category, true)) {
          // Reads the activity's own binding; if it is unset, Kotlin's uninitialized-property
          // exception is raised instead of continuing.
          AddOrEditMedicationBaseBinding hostBinding = hostActivity.binding;
          if (hostBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
          hostBinding.spinner.performClick();
        }
        break;
      }
      case 2: {
        final AddOrEditMedicationActivity hostActivity = activity;
        if (hostActivity != null) {
          hostActivity.showImageOptions();
        }
        break;
      }
    }
  }

  public AddOrEditMedicationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, viewIdMap));
  }

  private AddOrEditMedicationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[4], (Button) bindings[28], (TextView) bindings[27], (ActionEditText) bindings[9], (TextView) bindings[10],
        (DrugDetailRoundedImageView) bindings[3], (ExpandableListView) bindings[25], (ActionEditText) bindings[6], (TextView) bindings[7], (TextView) bindings[19], (ImageView) bindings[18], (TextView) bindings[12],
        (TextView) bindings[11], (RelativeLayout) bindings[26], (RelativeLayout) bindings[0], (ScrollView) bindings[14], (Spinner) bindings[16], (ImageView) bindings[20],
        (TextView) bindings[2], (CardView) bindings[1]);
    // Clearing the tags removes the markers that mapBindings used to find each bound view.
    this.titleText.setTag(null);
    this.nameEdit.setTag(null);
    this.doseText.setTag(null);
    this.drugImage.setTag(null);
    this.nameTitle = (TextView) bindings[5];
    this.nameTitle.setTag(null);
    this.doseTitle = (TextView) bindings[8];
    this.doseTitle.setTag(null);
    this.doseEdit.setTag(null);
    this.nameLabel.setTag(null);
    this.nameValue.setTag(null);
    this.doseValue.setTag(null);
    this.rootLayout.setTag(null);
    this.memberNameText.setTag(null);
    this.cameraCard.setTag(null);
    // Tagging the root with this binding lets the library look the binding up again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The listeners are built before invalidateAll so that the first bind attaches non-null
    // listeners. Their indices must match the cases in _internalCallbackOnClick.
    onTitleClickListener = new ClickListener(this, 3);
    onSpinnerClickListener = new ClickListener(this, 1);
    onImageClickListener = new ClickListener(this, 2);
    invalidateAll();
  }

}
