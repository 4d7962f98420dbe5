package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Binding for R.layout.kpca_front_door_button. It holds the single MaterialButton under a
 * LinearLayout root.
 */
public final class KpcaFrontDoorButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonItem;

  private KpcaFrontDoorButtonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonItem) {
    this.rootView = rootView;
    this.buttonItem = buttonItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFrontDoorButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFrontDoorButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_front_door_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one view to find, the check is inline instead of a labeled block. A missing button
   * throws NullPointerException naming its ID. A root that is not a LinearLayout throws
   * ClassCastException.
   */
  @NonNull
  public static KpcaFrontDoorButtonBinding bind(@NonNull View rootView) {
    int id = R.IdResource.button_item;
    MaterialButton buttonItem = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
    if (buttonItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new KpcaFrontDoorButtonBinding((LinearLayout) rootView, buttonItem);
  }
}
