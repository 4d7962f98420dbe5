/*
 * Holds direct references to the views of the deactivate-account disclaimer layout, so callers
 * need no per-view lookups. An instance comes from one of the inflate methods, which inflate the
 * layout and pass its root to bind, or from calling bind on a root that is already inflated. bind
 * looks up eleven child views by ID in a fixed order and calls the private constructor only once
 * all are found. Beyond these final references the object holds no state, and getRoot returns the
 * LinearLayout at the top of the layout.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Implementing ViewBinding lets code that knows only that interface still reach the layout's top
 * view through getRoot.
 */
public final class KpcaDeactivateAccountDisclaimerFragmentBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the given root to LinearLayout, so a layout whose
   * top element has another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar kpcaDeactivateAccountAppbar;

  @NonNull
  public final AppBarLayout kpcaDeactivateAccountAppbarLayout;

  /**
   * Each bullet container is a separate field because each one is found by its own ID, and bind
   * fails if any of the six is absent.
   */
  @NonNull
  public final LinearLayout kpcaDeactivateAccountBullet1LinearLayout;

  @NonNull
  public final LinearLayout kpcaDeactivateAccountBullet2LinearLayout;

  @NonNull
  public final LinearLayout kpcaDeactivateAccountBullet3LinearLayout;

  @NonNull
  public final LinearLayout kpcaDeactivateAccountBullet4LinearLayout;

  @NonNull
  public final LinearLayout kpcaDeactivateAccountBullet5LinearLayout;

  @NonNull
  public final LinearLayout kpcaDeactivateAccountBullet6LinearLayout;

  @NonNull
  public final MaterialButton kpcaDeactivateAccountContinueButton;

  @NonNull
  public final ConstraintLayout kpcaDeactivateAccountDisclaimerConstraintView;

  @NonNull
  public final LinearLayout kpcaDeactivateAccountImportantMsgLinearLayout;

  /**
   * Private, so bind is the only place an instance is made, and every field is non-null by the
   * time a caller receives the object.
   */
  private KpcaDeactivateAccountDisclaimerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar kpcaDeactivateAccountAppbar,
      @NonNull AppBarLayout kpcaDeactivateAccountAppbarLayout,
      @NonNull LinearLayout kpcaDeactivateAccountBullet1LinearLayout,
      @NonNull LinearLayout kpcaDeactivateAccountBullet2LinearLayout,
      @NonNull LinearLayout kpcaDeactivateAccountBullet3LinearLayout,
      @NonNull LinearLayout kpcaDeactivateAccountBullet4LinearLayout,
      @NonNull LinearLayout kpcaDeactivateAccountBullet5LinearLayout,
      @NonNull LinearLayout kpcaDeactivateAccountBullet6LinearLayout,
      @NonNull MaterialButton kpcaDeactivateAccountContinueButton,
      @NonNull ConstraintLayout kpcaDeactivateAccountDisclaimerConstraintView,
      @NonNull LinearLayout kpcaDeactivateAccountImportantMsgLinearLayout) {
    this.rootView = rootView;
    this.kpcaDeactivateAccountAppbar = kpcaDeactivateAccountAppbar;
    this.kpcaDeactivateAccountAppbarLayout = kpcaDeactivateAccountAppbarLayout;
    this.kpcaDeactivateAccountBullet1LinearLayout = kpcaDeactivateAccountBullet1LinearLayout;
    this.kpcaDeactivateAccountBullet2LinearLayout = kpcaDeactivateAccountBullet2LinearLayout;
    this.kpcaDeactivateAccountBullet3LinearLayout = kpcaDeactivateAccountBullet3LinearLayout;
    this.kpcaDeactivateAccountBullet4LinearLayout = kpcaDeactivateAccountBullet4LinearLayout;
    this.kpcaDeactivateAccountBullet5LinearLayout = kpcaDeactivateAccountBullet5LinearLayout;
    this.kpcaDeactivateAccountBullet6LinearLayout = kpcaDeactivateAccountBullet6LinearLayout;
    this.kpcaDeactivateAccountContinueButton = kpcaDeactivateAccountContinueButton;
    this.kpcaDeactivateAccountDisclaimerConstraintView = kpcaDeactivateAccountDisclaimerConstraintView;
    this.kpcaDeactivateAccountImportantMsgLinearLayout = kpcaDeactivateAccountImportantMsgLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaDeactivateAccountDisclaimerFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root takes no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaDeactivateAccountDisclaimerFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent. A parent that is given still supplies layout params for that root.
    View root = inflater.inflate(R.layout.kpca_deactivate_account_disclaimer_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: lookups run in field order and stop at the first absent ID, so a layout missing
   * both bullet 2 and bullet 5 is reported only for bullet 2.
   */
  @NonNull
  public static KpcaDeactivateAccountDisclaimerFragmentBinding bind(@NonNull View rootView) {
    // Each step keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block and skips the return inside it. Control
    // then reaches the throw with id still holding the ID that was not found.
    missingId: {
      id = R.id.kpca_deactivate_account_appbar;
      // The cast assumes the view with this ID has the expected type. A view of another type
      // raises ClassCastException instead of the missing-view error.
      MaterialToolbar kpcaDeactivateAccountAppbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountAppbar == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_appbar_layout;
      AppBarLayout kpcaDeactivateAccountAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountAppbarLayout == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_bullet_1_linear_layout;
      LinearLayout kpcaDeactivateAccountBullet1LinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountBullet1LinearLayout == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_bullet_2_linear_layout;
      LinearLayout kpcaDeactivateAccountBullet2LinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountBullet2LinearLayout == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_bullet_3_linear_layout;
      LinearLayout kpcaDeactivateAccountBullet3LinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountBullet3LinearLayout == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_bullet_4_linear_layout;
      LinearLayout kpcaDeactivateAccountBullet4LinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountBullet4LinearLayout == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_bullet_5_linear_layout;
      LinearLayout kpcaDeactivateAccountBullet5LinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountBullet5LinearLayout == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_bullet_6_linear_layout;
      LinearLayout kpcaDeactivateAccountBullet6LinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountBullet6LinearLayout == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_continue_button;
      MaterialButton kpcaDeactivateAccountContinueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountContinueButton == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_disclaimer_constraint_view;
      ConstraintLayout kpcaDeactivateAccountDisclaimerConstraintView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountDisclaimerConstraintView == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_important_msg_linear_layout;
      LinearLayout kpcaDeactivateAccountImportantMsgLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountImportantMsgLinearLayout == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so it needs no ID of its own.
      return new KpcaDeactivateAccountDisclaimerFragmentBinding((LinearLayout) rootView,
          kpcaDeactivateAccountAppbar, kpcaDeactivateAccountAppbarLayout,
          kpcaDeactivateAccountBullet1LinearLayout, kpcaDeactivateAccountBullet2LinearLayout,
          kpcaDeactivateAccountBullet3LinearLayout, kpcaDeactivateAccountBullet4LinearLayout,
          kpcaDeactivateAccountBullet5LinearLayout, kpcaDeactivateAccountBullet6LinearLayout,
          kpcaDeactivateAccountContinueButton, kpcaDeactivateAccountDisclaimerConstraintView,
          kpcaDeactivateAccountImportantMsgLinearLayout);
    }
    // getResourceName turns the numeric ID into its resource name for the message. For example, a
    // failure at the continue button step puts that button's ID name into the text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with a message rather than returning null keeps bind's NonNull contract for
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
