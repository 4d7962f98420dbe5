/*
 * Wraps the kpca_update_user_id_activity layout, whose only exposed view is its ConstraintLayout
 * root. bind does no child lookups. It rejects a null view and casts the root, which then serves
 * both as rootView and as updateUserIdFragmentContainer.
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

public final class KpcaUpdateUserIdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled by bind from the root cast.
   */
  @NonNull
  public final ConstraintLayout updateUserIdFragmentContainer;

  private KpcaUpdateUserIdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout updateUserIdFragmentContainer) {
    this.rootView = rootView;
    this.updateUserIdFragmentContainer = updateUserIdFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaUpdateUserIdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaUpdateUserIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_update_user_id_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaUpdateUserIdActivityBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check bind would build a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout updateUserIdFragmentContainer = (ConstraintLayout) rootView;

    return new KpcaUpdateUserIdActivityBinding((ConstraintLayout) rootView,
        updateUserIdFragmentContainer);
  }
}
