/*
 * Binds a pharmacy detail screen that has no variables. It locates 23 views by id for the
 * superclass and otherwise only tracks whether a rebind is pending. executeBindings sets nothing
 * on any view and just clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class PharmacyDetailBinding extends MedicationDetailBindingBase {

  public static final SparseIntArray sViewsWithIds;

  static {
    // Each view id maps to a slot in the array from mapBindings; slots 1 to 23 are found this way,
    // and slot 0 holds the root RelativeLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.map_layout, 2);
    sViewsWithIds.put(R.id.facility_mapView, 3);
    sViewsWithIds.put(R.id.scroll_view, 4);
    sViewsWithIds.put(R.id.pharmacy_name_distance_layout, 5);
    sViewsWithIds.put(R.id.tv_facility_name, 6);
    sViewsWithIds.put(R.id.tv_distance_text, 7);
    sViewsWithIds.put(R.id.tv_dept_name, 8);
    sViewsWithIds.put(R.id.tv_street, 9);
    sViewsWithIds.put(R.id.tv_city_state_zip, 10);
    sViewsWithIds.put(R.id.tv_getDirectionsTextView, 11);
    sViewsWithIds.put(R.id.rl_is_preferred_facility, 12);
    sViewsWithIds.put(R.id.check_box_preferred_pharmacy, 13);
    sViewsWithIds.put(R.id.rl_refillable_online, 14);
    sViewsWithIds.put(R.id.pharmacy_state_info, 15);
    sViewsWithIds.put(R.id.hours_header, 16);
    sViewsWithIds.put(R.id.working_hours, 17);
    sViewsWithIds.put(R.id.contact_header, 18);
    sViewsWithIds.put(R.id.contact_info_layout, 19);
    sViewsWithIds.put(R.id.emptyView, 20);
    sViewsWithIds.put(R.id.btn_pick_up_pharmacy_layout, 21);
    sViewsWithIds.put(R.id.translucent_view, 22);
    sViewsWithIds.put(R.id.btn_pick_up_pharmacy, 23);
  }

  public long dirtyFlags = -1L;

  public PharmacyDetailBinding(final DataBindingComponent bindings, final View root) {
    // 24 slots cover indices 0 through 23.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 24, null, sViewsWithIds));
  }

  private PharmacyDetailBinding(final DataBindingComponent bindings, final View root, final Object[] bindings1) {
    // Views are passed in the superclass constructor's parameter order, not slot order, so slot 23
    // comes first. Reordering breaks the casts or swaps fields of the same type.
    super(bindings, root, (Button) bindings1[23], (FrameLayout) bindings1[21],
        (CheckBox) bindings1[13], (TextView) bindings1[18], (LinearLayout) bindings1[19],
        (View) bindings1[20], (MapView) bindings1[3], (TextView) bindings1[16],
        (TextView) bindings1[15], (RelativeLayout) bindings1[12], (RelativeLayout) bindings1[14],
        (TextView) bindings1[10], (TextView) bindings1[8], (TextView) bindings1[7],
        (TextView) bindings1[6], (TextView) bindings1[11], (TextView) bindings1[9],
        (TextView) bindings1[17]);
    ((RelativeLayout) bindings1[0]).setTag(null);
    // Registering the binding on the root lets the library map the view back to this object.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // invalidateAll sets dirtyFlags to 1, so hasPendingBindings reports true until the first
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so clearing the flags is the whole pass; after it, hasPendingBindings
    // returns false until the next invalidateAll.
    synchronized (this) {
      dirtyFlags = 0;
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields exist, so there is never a field change to act on.
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

}
