/*
 * Binds the kpca_fragment_cafh layout, whose root must be a ConstraintLayout, to typed fields for
 * its text views, button, icon, scroll view and an inner ConstraintLayout. Both inflate overloads
 * end in bind. bind looks up each child in a fixed order and either builds a complete instance or
 * throws a NullPointerException naming the first missing id. The instance keeps only these
 * references and does no further lookups.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentCafhBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cafhDescription;

  @NonNull
  public final MaterialButton cafhNext;

  @NonNull
  public final ImageView cafhPinIcon;

  /**
   * Refers to the same object as rootView; bind sets it by casting the root.
   */
  @NonNull
  public final ConstraintLayout cafhRoot;

  @NonNull
  public final ScrollView cafhScrollview;

  @NonNull
  public final TextView cafhSignout;

  /**
   * A separate ConstraintLayout found by id below the root, distinct from cafhRoot.
   */
  @NonNull
  public final ConstraintLayout cafhSubroot;

  @NonNull
  public final TextView cafhTitle;

  private KpcaFragmentCafhBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cafhDescription, @NonNull MaterialButton cafhNext,
      @NonNull ImageView cafhPinIcon, @NonNull ConstraintLayout cafhRoot,
      @NonNull ScrollView cafhScrollview, @NonNull TextView cafhSignout,
      @NonNull ConstraintLayout cafhSubroot, @NonNull TextView cafhTitle) {
    this.rootView = rootView;
    this.cafhDescription = cafhDescription;
    this.cafhNext = cafhNext;
    this.cafhPinIcon = cafhPinIcon;
    this.cafhRoot = cafhRoot;
    this.cafhScrollview = cafhScrollview;
    this.cafhSignout = cafhSignout;
    this.cafhSubroot = cafhSubroot;
    this.cafhTitle = cafhTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentCafhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentCafhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the layout root as the return value, while the
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.kpca_fragment_cafh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentCafhBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cafh_description;
      TextView cafhDescription = ViewBindings.findChildViewById(rootView, id);
      if (cafhDescription == null) {
        break missingId;
      }

      id = R.id.cafh_next;
      MaterialButton cafhNext = ViewBindings.findChildViewById(rootView, id);
      if (cafhNext == null) {
        break missingId;
      }

      id = R.id.cafh_pin_icon;
      ImageView cafhPinIcon = ViewBindings.findChildViewById(rootView, id);
      if (cafhPinIcon == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step cannot break out of the block. A root
      // of another type throws ClassCastException here instead, after the first three children
      // were already found.
      ConstraintLayout cafhRoot = (ConstraintLayout) rootView;

      id = R.id.cafh_scrollview;
      ScrollView cafhScrollview = ViewBindings.findChildViewById(rootView, id);
      if (cafhScrollview == null) {
        break missingId;
      }

      id = R.id.cafh_signout;
      TextView cafhSignout = ViewBindings.findChildViewById(rootView, id);
      if (cafhSignout == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so this view must be nested and cannot be
      // the root itself.
      id = R.id.cafh_subroot;
      ConstraintLayout cafhSubroot = ViewBindings.findChildViewById(rootView, id);
      if (cafhSubroot == null) {
        break missingId;
      }

      id = R.id.cafh_title;
      TextView cafhTitle = ViewBindings.findChildViewById(rootView, id);
      if (cafhTitle == null) {
        break missingId;
      }

      // The root is cast again here and is the same object as cafhRoot.
      return new KpcaFragmentCafhBinding((ConstraintLayout) rootView, cafhDescription, cafhNext,
          cafhPinIcon, cafhRoot, cafhScrollview, cafhSignout, cafhSubroot, cafhTitle);
    }
    // id is the last one assigned before the break. For example, if cafh_next is missing, the
    // message names cafh_next even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
