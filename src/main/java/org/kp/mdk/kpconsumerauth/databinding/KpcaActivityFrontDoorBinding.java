/*
 * Binds the front-door layout, whose root ConstraintLayout serves both as getRoot and as the
 * frontDoorContainer field. bind needs nothing from the view tree but the root itself. A null root
 * throws NullPointerException, and a root of another type fails the cast.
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

public final class KpcaActivityFrontDoorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frontDoorContainer;

  private KpcaActivityFrontDoorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frontDoorContainer) {
    this.rootView = rootView;
    this.frontDoorContainer = frontDoorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaActivityFrontDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaActivityFrontDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; attaching happens only through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.kpca_activity_front_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaActivityFrontDoorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the container is the root, so this binding has no
    // missing-view case.
    ConstraintLayout frontDoorContainer = (ConstraintLayout) rootView;

    return new KpcaActivityFrontDoorBinding((ConstraintLayout) rootView, frontDoorContainer);
  }
}
