/*
 * Binding for the overdue refill reminder card. setCard stores the card, sets bit 0x1 and requests
 * a rebind; executeBindings then asks the card for two formatted strings and writes them into the
 * primary and secondary text views. The constructor ends with invalidateAll so that the first bind
 * runs even before a card is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.home.RefillReminderOverdueCard;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lannotor.mymeds.R;

public final class RefillReminderOverdueCardBinding2 extends RefillReminderOverdueCardBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.textView_seemore, 3);
    viewIdMap.put(R.id.card_title, 4);
  }

  public long dirtyFlags = -1L;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final RefillReminderOverdueCard adapterCard = mCard;

    String cardDateText = null;
    String cardTimeText = null;

    // 3 is the card bit 0x1 plus the first-bind bit 0x2. With no card set, both strings stay null
    // and the texts are cleared.
    if ((dirtyFlags & 3) != 0) {
      if (adapterCard != null) {
        cardDateText = adapterCard.formatOverdueDate("EEEE, MMMM d");
        cardTimeText = adapterCard.formatOverdueDate("h:mm a");
      }
    }
    if ((dirtyFlags & 3) != 0) {
      TextViewBindingAdapter.setText(this.mPrimaryText, cardDateText);
      TextViewBindingAdapter.setText(this.mSecondaryText, cardTimeText);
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
   * Only id 20 is accepted; any other id returns false.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (20 == variableId) {
      setCard((RefillReminderOverdueCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCard(@Nullable RefillReminderOverdueCard card) {
    this.mCard = card;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    requestRebind();
  }

  /**
   * Example: right after construction the flags are 0x2, so 0x2 & 3 is nonzero and the texts are
   * written even though mCard is null.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public RefillReminderOverdueCardBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 5 slots: 0 the root FrameLayout, 1 and 2 the bound texts found by tag, 3
    // and 4 from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private RefillReminderOverdueCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mPrimaryText.setTag(null);
    this.mSecondaryText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

}
