/*
 * Binds the deactivate-account confirmation layout: a LinearLayout root holding an app bar layout,
 * a toolbar, a ConstraintLayout, three text views (header, text, footer) and two buttons (cancel
 * and deactivate). Inflating produces the view tree and passes the root to bind. bind looks up all
 * eight children by id in a fixed order and throws an exception naming the first missing one. The
 * binding is built only after every lookup succeeds, so none of its public fields is null. No
 * field here is the root itself; all eight come from lookups.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaDeactivateAccountConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton kpcaDeactivateAccountCancelButton;

  @NonNull
  public final MaterialToolbar kpcaDeactivateAccountConfirmationAppbar;

  @NonNull
  public final AppBarLayout kpcaDeactivateAccountConfirmationAppbarLayout;

  @NonNull
  public final ConstraintLayout kpcaDeactivateAccountConfirmationConstraintView;

  @NonNull
  public final TextView kpcaDeactivateAccountConfirmationFooter;

  @NonNull
  public final TextView kpcaDeactivateAccountConfirmationHeader;

  @NonNull
  public final TextView kpcaDeactivateAccountConfirmationText;

  @NonNull
  public final MaterialButton kpcaDeactivateAccountDeactivateButton;

  /**
   * Private so that instances come only from bind, which passes the root cast to LinearLayout
   * followed by the eight looked-up views in the same order as the fields.
   */
  private KpcaDeactivateAccountConfirmationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton kpcaDeactivateAccountCancelButton,
      @NonNull MaterialToolbar kpcaDeactivateAccountConfirmationAppbar,
      @NonNull AppBarLayout kpcaDeactivateAccountConfirmationAppbarLayout,
      @NonNull ConstraintLayout kpcaDeactivateAccountConfirmationConstraintView,
      @NonNull TextView kpcaDeactivateAccountConfirmationFooter,
      @NonNull TextView kpcaDeactivateAccountConfirmationHeader,
      @NonNull TextView kpcaDeactivateAccountConfirmationText,
      @NonNull MaterialButton kpcaDeactivateAccountDeactivateButton) {
    this.rootView = rootView;
    this.kpcaDeactivateAccountCancelButton = kpcaDeactivateAccountCancelButton;
    this.kpcaDeactivateAccountConfirmationAppbar = kpcaDeactivateAccountConfirmationAppbar;
    this.kpcaDeactivateAccountConfirmationAppbarLayout = kpcaDeactivateAccountConfirmationAppbarLayout;
    this.kpcaDeactivateAccountConfirmationConstraintView = kpcaDeactivateAccountConfirmationConstraintView;
    this.kpcaDeactivateAccountConfirmationFooter = kpcaDeactivateAccountConfirmationFooter;
    this.kpcaDeactivateAccountConfirmationHeader = kpcaDeactivateAccountConfirmationHeader;
    this.kpcaDeactivateAccountConfirmationText = kpcaDeactivateAccountConfirmationText;
    this.kpcaDeactivateAccountDeactivateButton = kpcaDeactivateAccountDeactivateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaDeactivateAccountConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaDeactivateAccountConfirmationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added to parent
    // afterwards via addView, so a null parent combined with true throws NullPointerException.
    View root = inflater.inflate(R.layout.kpca_deactivate_account_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaDeactivateAccountConfirmationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being tried, so breaking out of this block leaves the failing id in
    // place for the message below. Lookups run in this order: cancel button, app bar, app bar
    // layout, constraint view, footer, header, text, deactivate button. Only the first missing
    // view is reported, even if several are absent.
    missingId: {
      id = R.id.kpca_deactivate_account_cancel_button;
      // A view that has this id but a different type throws ClassCastException here rather than
      // reaching the null check.
      MaterialButton kpcaDeactivateAccountCancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountCancelButton == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_confirmation_appbar;
      MaterialToolbar kpcaDeactivateAccountConfirmationAppbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountConfirmationAppbar == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_confirmation_appbar_layout;
      AppBarLayout kpcaDeactivateAccountConfirmationAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountConfirmationAppbarLayout == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_confirmation_constraint_view;
      ConstraintLayout kpcaDeactivateAccountConfirmationConstraintView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountConfirmationConstraintView == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_confirmation_footer;
      TextView kpcaDeactivateAccountConfirmationFooter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountConfirmationFooter == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_confirmation_header;
      TextView kpcaDeactivateAccountConfirmationHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_confirmation_text;
      TextView kpcaDeactivateAccountConfirmationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountConfirmationText == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_deactivate_button;
      MaterialButton kpcaDeactivateAccountDeactivateButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountDeactivateButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout; it
      // runs only after all child lookups have succeeded.
      return new KpcaDeactivateAccountConfirmationFragmentBinding((LinearLayout) rootView,
          kpcaDeactivateAccountCancelButton, kpcaDeactivateAccountConfirmationAppbar,
          kpcaDeactivateAccountConfirmationAppbarLayout,
          kpcaDeactivateAccountConfirmationConstraintView, kpcaDeactivateAccountConfirmationFooter,
          kpcaDeactivateAccountConfirmationHeader, kpcaDeactivateAccountConfirmationText,
          kpcaDeactivateAccountDeactivateButton);
    }
    // Reached only by a break. It resolves the integer id to its resource name so the exception
    // text identifies the view: a missing footer, for example, yields the footer's resource name
    // after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
