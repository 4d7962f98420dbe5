/*
 * Gives typed access to the developer screen layout and exposes only its root ConstraintLayout and
 * one RecyclerView. inflate inflates the layout and hands the root to bind, which checks that the
 * RecyclerView is present and then builds the object. A missing view surfaces there as an
 * exception, never as a null field.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaDeveloperFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout developerOptionsContainer;

  @NonNull
  public final RecyclerView kpcaDeveloperOptionsRecyclerView;

  private KpcaDeveloperFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout developerOptionsContainer,
      @NonNull RecyclerView kpcaDeveloperOptionsRecyclerView) {
    this.rootView = rootView;
    this.developerOptionsContainer = developerOptionsContainer;
    this.kpcaDeveloperOptionsRecyclerView = kpcaDeveloperOptionsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaDeveloperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaDeveloperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_developer_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaDeveloperFragmentBinding bind(@NonNull View rootView) {
    // The container is the root itself, so it needs no ID lookup or null check. A root that is not
    // a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout developerOptionsContainer = (ConstraintLayout) rootView;

    int id = R.id.kpca_developer_options_recycler_view;
    RecyclerView kpcaDeveloperOptionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    // With only one lookup there is no labeled block, and the missing ID is reported by name at
    // once.
    if (kpcaDeveloperOptionsRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new KpcaDeveloperFragmentBinding((ConstraintLayout) rootView, developerOptionsContainer,
        kpcaDeveloperOptionsRecyclerView);
  }
}
