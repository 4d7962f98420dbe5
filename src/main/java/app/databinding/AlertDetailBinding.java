/*
 * Binding for the alert detail layout, which binds no variables: executeBindings only clears the
 * flags, and setVariable accepts any id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.lannotor.mymeds.R;

public final class AlertDetailBinding extends CardBinding {
  public static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.rl_alert_detail, 1);
    viewIdMap.put(R.id.arrow_up, 2);
    viewIdMap.put(R.id.tracks, 3);
    viewIdMap.put(R.id.header_txt, 4);
    viewIdMap.put(R.id.detail_txt, 5);
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and
   * executeBindings clears it without touching any view.
   */
  public long dirtyFlags = -1L;

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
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
   * Returns true for every id, so a caller is never told that a variable is missing from this
   * layout.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public AlertDetailBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 6 slots: slot 0 is the ScrollView and slots 1 to 5 come from viewIdMap.
    // Only slot 0 is used here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private AlertDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((ScrollView) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

}
