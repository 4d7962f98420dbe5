/*
 * Binds the change-password layout, exposing its ConstraintLayout root both through getRoot and as
 * changePasswordFragmentContainer. Both inflate overloads end in bind. Since bind looks up no
 * child views, it checks only that the root is non-null and casts it.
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

public final class KpcaChangePasswordActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout changePasswordFragmentContainer;

  private KpcaChangePasswordActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changePasswordFragmentContainer) {
    this.rootView = rootView;
    this.changePasswordFragmentContainer = changePasswordFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaChangePasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; addView does it instead, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.kpca_change_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaChangePasswordActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so this cast throws ClassCastException if the layout's
    // root is not a ConstraintLayout.
    ConstraintLayout changePasswordFragmentContainer = (ConstraintLayout) rootView;

    return new KpcaChangePasswordActivityBinding((ConstraintLayout) rootView, changePasswordFragmentContainer);
  }
}
