/*
 * Wraps a layout whose root is a ConstraintLayout and exposes that root twice, through getRoot and
 * as the fragmentContainer field. inflate builds the tree and passes its root to bind, which only
 * checks for null and casts. It does no child lookups, so it cannot fail for a missing id.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaActivityFragmentHostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private KpcaActivityFragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaActivityFragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; addView does, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_activity_fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaActivityFragmentHostBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout; both fields then
    // refer to the same object.
    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

    return new KpcaActivityFragmentHostBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}
