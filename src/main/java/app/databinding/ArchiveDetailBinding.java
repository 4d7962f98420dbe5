/*
 * Binding for an archived medication list item. Only the regular typeface is bound:
 * setRegularTypeface stores it, sets bit 0x2 and requests a rebind, and executeBindings then
 * applies it to the six text views. setVariable accepts the bold typeface and the ArchiveListDrug
 * detail, but they change nothing, and updateViews and setBoldTypeface have empty bodies. The
 * constructor pulls all views from one mapBindings pass and ends with invalidateAll so that the
 * first bind applies the typeface.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.ArchiveListDrug;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.lannotor.mymeds.R;

public final class ArchiveDetailBinding extends DrugListItemBinding {
  public static final SparseIntArray viewIdMap;

  static {
    // Slots 7 to 19 hold views without binding tags; slots 0 to 6 are found by tag.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.pill_default, 7);
    viewIdMap.put(R.id.skipped_layout, 8);
    viewIdMap.put(R.id.iv_icon_skipped_24dp, 9);
    viewIdMap.put(R.id.iv_icon_skipped_24dp_blue, 10);
    viewIdMap.put(R.id.reminder_later_layout, 11);
    viewIdMap.put(R.id.iv_ic_icon_remind_me_later, 12);
    viewIdMap.put(R.id.iv_ic_icon_remind_me_later_blue, 13);
    viewIdMap.put(R.id.taken_earlier_layout, 14);
    viewIdMap.put(R.id.iv_ic_checkmark, 15);
    viewIdMap.put(R.id.iv_ic_checkmark_blue, 16);
    viewIdMap.put(R.id.cancel_layout, 17);
    viewIdMap.put(R.id.iv_ic_baseline_remove_circle_outline_24, 18);
    viewIdMap.put(R.id.iv_ic_baseline_remove_circle_outline_24_blue, 19);
  }

  public long dirtyFlags = -1L;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final Typeface adapterTypeface = this.mTypeface;
    // 10 is 0x2 (regular typeface set) plus 0x8 (first bind). Example: setRegularTypeface after
    // the first bind leaves the flags at 0x2, and 0x2 & 10 is nonzero, so all six views get the
    // new typeface.
    if ((dirtyFlags & 10) != 0) {
      this.mTitleView.setTypeface(adapterTypeface);
      this.mSubtitleView.setTypeface(adapterTypeface);
      this.mDescriptionText.setTypeface(adapterTypeface);
      this.mDateText.setTypeface(adapterTypeface);
      this.mCountText.setTypeface(adapterTypeface);
      this.mFooterText.setTypeface(adapterTypeface);
    }
  }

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
   * Returns true for ids 42, 41 and 8, even though only 41 changes anything, and false for any
   * other id.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (42 == variableId) {
      // Accepted, but not bound by this layout.
      Typeface boldTypeface = (Typeface) variable;
    }
    else if (41 == variableId) {
      setRegularTypeface((Typeface) variable);
    }
    else if (8 == variableId) {
      // Accepted, but not bound by this layout.
      ArchiveListDrug detail = (ArchiveListDrug) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets the first-bind bit 0x8, which the typeface branch also tests. The first pass therefore
   * applies mTypeface even if setRegularTypeface was never called.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void updateViews() {}

  @Override
  public final void setRegularTypeface(@Nullable Typeface regularTypeface) {
    this.mTypeface = regularTypeface;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    requestRebind();
  }

  @Override
  public final void setBoldTypeface(@Nullable Typeface boldTypeface) {}

  public ArchiveDetailBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 20 slots in one walk of the inflated tree.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdMap));
  }

  private ArchiveDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order must match the superclass constructor's parameters; for example, slot 17 is
    // the cancel layout and slot 7 is the default pill image.
    super(bindingComponent, root, (RelativeLayout) bindings[17], (TextView) bindings[2], (TextView) bindings[1],
        (ImageView) bindings[18], (ImageView) bindings[19], (ImageView) bindings[15], (ImageView) bindings[16],
        (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[9], (ImageView) bindings[10],
        (DrugDetailRoundedImageView) bindings[7], (RelativeLayout) bindings[11], (RelativeLayout) bindings[8],
        (RelativeLayout) bindings[14], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3],
        (TextView) bindings[5]);
    this.mFooterText.setTag(null);
    this.mTitleView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mCountText.setTag(null);
    this.mDateText.setTag(null);
    this.mDescriptionText.setTag(null);
    this.mSubtitleView.setTag(null);
    // The root is tagged with this binding so that the library can find it again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

}
