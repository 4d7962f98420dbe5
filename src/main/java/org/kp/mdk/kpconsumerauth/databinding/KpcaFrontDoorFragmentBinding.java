/*
 * Holds typed references to the views of the kpca_front_door_fragment layout: a ScrollView root
 * with two RecyclerViews, several ImageViews and TextViews, a ProgressBar, a LinearLayout used as
 * the biometric button and a MaterialButton for sign-in. Callers either inflate the layout through
 * one of the inflate overloads or pass an existing root to bind. Both paths end in bind, which
 * looks up every child by id and fails fast if any is absent. The private constructor is called
 * only from bind, so every instance has all twelve child fields set to non-null views.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFrontDoorFragmentBinding {
  /**
   * The layout's root view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerView alertRecyclerView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final LinearLayout biometricButton;

  @NonNull
  public final ImageView biometricImageView;

  @NonNull
  public final TextView biometricText;

  @NonNull
  public final ImageView blueBackgroundImageView;

  @NonNull
  public final TextView dashboardTitle;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView kpLogoImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton signInButton;

  /**
   * Only stores the views it is given, because bind has already done all lookup and null checking.
   */
  private KpcaFrontDoorFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView alertRecyclerView, @NonNull ImageView backgroundImageView,
      @NonNull LinearLayout biometricButton, @NonNull ImageView biometricImageView,
      @NonNull TextView biometricText, @NonNull ImageView blueBackgroundImageView,
      @NonNull TextView dashboardTitle, @NonNull ConstraintLayout frameLayout,
      @NonNull ImageView kpLogoImageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton signInButton) {
    this.rootView = rootView;
    this.alertRecyclerView = alertRecyclerView;
    this.backgroundImageView = backgroundImageView;
    this.biometricButton = biometricButton;
    this.biometricImageView = biometricImageView;
    this.biometricText = biometricText;
    this.blueBackgroundImageView = blueBackgroundImageView;
    this.dashboardTitle = dashboardTitle;
    this.frameLayout = frameLayout;
    this.kpLogoImageView = kpLogoImageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.signInButton = signInButton;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container resolves the root's layout_*
   * attributes into layout params.
   */
  @NonNull
  public static KpcaFrontDoorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFrontDoorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when a parent is given. The parent only supplies
    // matching layout params, and attaching is done by hand below so the returned root is the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.kpca_front_door_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in a fixed order and stops at the first one not
   * found. rootView must be this layout's ScrollView, because it is cast to ScrollView when the
   * binding is built.
   */
  @NonNull
  public static KpcaFrontDoorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if every view up to progressBar is found but recyclerView is not, the break leaves
    // id equal to R.id.recyclerView. Later ids are never examined, so only one missing view is
    // ever reported.
    missingId: {
      id = R.id.alert_recycler_view;
      // findChildViewById returns null when nothing matches, and the null checks rely on that
      // instead of on an exception.
      RecyclerView alertRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (alertRecyclerView == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      ImageView backgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.biometric_button;
      LinearLayout biometricButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (biometricButton == null) {
        break missingId;
      }

      id = R.id.biometric_image_view;
      ImageView biometricImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (biometricImageView == null) {
        break missingId;
      }

      id = R.id.biometric_text;
      TextView biometricText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (biometricText == null) {
        break missingId;
      }

      id = R.id.blue_background_image_view;
      ImageView blueBackgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blueBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_title;
      TextView dashboardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ConstraintLayout frameLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.kp_logo_image_view;
      ImageView kpLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kpLogoImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      MaterialButton signInButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded.
      return new KpcaFrontDoorFragmentBinding((ScrollView) rootView, alertRecyclerView,
          backgroundImageView, biometricButton, biometricImageView, biometricText,
          blueBackgroundImageView, dashboardTitle, frameLayout, kpLogoImageView, progressBar,
          recyclerView, signInButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the missing view. The method throws here rather than return a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
