/*
 * Binds one environment picker row: a LinearLayout root holding a chevron image and a title text.
 * The root also fills the kpcaEnvironmentPickerItem field, so the whole row is reachable under
 * that name as well as through getRoot. inflate inflates the row layout and passes it to bind.
 * bind looks up the chevron, then the title, and throws an exception naming the first ID it cannot
 * find.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaEnvironmentPickerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView kpcaEnvironmentPickerChevron;

  /**
   * Refers to the same LinearLayout as rootView, since bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout kpcaEnvironmentPickerItem;

  @NonNull
  public final TextView kpcaEnvironmentPickerTitle;

  private KpcaEnvironmentPickerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView kpcaEnvironmentPickerChevron,
      @NonNull LinearLayout kpcaEnvironmentPickerItem,
      @NonNull TextView kpcaEnvironmentPickerTitle) {
    this.rootView = rootView;
    this.kpcaEnvironmentPickerChevron = kpcaEnvironmentPickerChevron;
    this.kpcaEnvironmentPickerItem = kpcaEnvironmentPickerItem;
    this.kpcaEnvironmentPickerTitle = kpcaEnvironmentPickerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaEnvironmentPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaEnvironmentPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_environment_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaEnvironmentPickerItemBinding bind(@NonNull View rootView) {
    // Each step keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.kpca_environment_picker_chevron;
      ImageView kpcaEnvironmentPickerChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnvironmentPickerChevron == null) {
        break missingId;
      }

      // Assigned between the two lookups without touching id. If the title lookup then fails, id
      // already holds the title's ID, so the report stays correct.
      LinearLayout kpcaEnvironmentPickerItem = (LinearLayout) rootView;

      id = R.id.kpca_environment_picker_title;
      TextView kpcaEnvironmentPickerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaEnvironmentPickerTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView; both arguments are the same object.
      return new KpcaEnvironmentPickerItemBinding((LinearLayout) rootView,
          kpcaEnvironmentPickerChevron, kpcaEnvironmentPickerItem, kpcaEnvironmentPickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
