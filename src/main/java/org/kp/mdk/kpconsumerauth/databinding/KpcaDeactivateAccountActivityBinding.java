/*
 * Gives typed access to the deactivate-account layout, whose ConstraintLayout root is returned by
 * getRoot and also held as deactivateAccountContainer. inflate creates the tree and calls bind.
 * With no children to find, bind throws only on a null root or a root of another type.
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

public final class KpcaDeactivateAccountActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout deactivateAccountContainer;

  private KpcaDeactivateAccountActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout deactivateAccountContainer) {
    this.rootView = rootView;
    this.deactivateAccountContainer = deactivateAccountContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaDeactivateAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaDeactivateAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView below, never by the inflater, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_deactivate_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaDeactivateAccountActivityBinding bind(@NonNull View rootView) {
    // Checked explicitly so a null root fails here with the message "rootView"; casting null alone
    // would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout deactivateAccountContainer = (ConstraintLayout) rootView;

    return new KpcaDeactivateAccountActivityBinding((ConstraintLayout) rootView, deactivateAccountContainer);
  }
}
