/*
 * Wraps the confirm-email screen layout, holding typed references to its root LinearLayout, an
 * email text view, a confirm button, an inner LinearLayout and a toolbar. Either inflate overload
 * builds the view tree from the layout resource and hands the root to bind. bind looks up each
 * required child by id and throws an exception naming the first id it cannot find. As a result,
 * every public field of a returned binding is non-null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaActivityConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmEmailAddressTextview;

  @NonNull
  public final MaterialButton confirmEmailButton;

  @NonNull
  public final LinearLayout confirmEmailContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Toolbar toolbar;

  private KpcaActivityConfirmEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmEmailAddressTextview, @NonNull MaterialButton confirmEmailButton,
      @NonNull LinearLayout confirmEmailContainer, @NonNull LinearLayout linearLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmEmailAddressTextview = confirmEmailAddressTextview;
    this.confirmEmailButton = confirmEmailButton;
    this.confirmEmailContainer = confirmEmailContainer;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the root is added afterwards by
    // addView; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_activity_confirm_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaActivityConfirmEmailBinding bind(@NonNull View rootView) {
    int id;
    // The id variable records the id being tried, so a break out of this labelled block lets the
    // code after it report exactly which lookup failed; lookups run in the order listed, and only
    // the first missing view is reported.
    missingId: {
      id = R.id.confirm_email_address_textview;
      TextView confirmEmailAddressTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailAddressTextview == null) {
        break missingId;
      }

      id = R.id.confirm_email_button;
      MaterialButton confirmEmailButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailButton == null) {
        break missingId;
      }

      // The container field is the root view itself, not a child, so it needs no lookup and cannot
      // be missing.
      LinearLayout confirmEmailContainer = (LinearLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new KpcaActivityConfirmEmailBinding((LinearLayout) rootView,
          confirmEmailAddressTextview, confirmEmailButton, confirmEmailContainer, linearLayout,
          toolbar);
    }
    // Turns the numeric id into its resource name, so the message reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
