/*
 * Binds the kpca_fragment_accept_tnc layout, whose root must be a ConstraintLayout, to typed
 * fields for its button, web view and toolbar. The inflate paths feed bind, which finds the
 * children by id and throws a NullPointerException naming the first missing one.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentAcceptTncBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptTncAcceptButton;

  /**
   * The same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout acceptTncContainer;

  @NonNull
  public final WebView acceptTncContentWebView;

  @NonNull
  public final Toolbar toolbar;

  private KpcaFragmentAcceptTncBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acceptTncAcceptButton,
      @NonNull ConstraintLayout acceptTncContainer, @NonNull WebView acceptTncContentWebView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.acceptTncAcceptButton = acceptTncAcceptButton;
    this.acceptTncContainer = acceptTncContainer;
    this.acceptTncContentWebView = acceptTncContentWebView;
    this.toolbar = toolbar;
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
  public static KpcaFragmentAcceptTncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentAcceptTncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout's root. Attaching, if
    // requested, is done by hand afterwards.
    View root = inflater.inflate(R.layout.kpca_fragment_accept_tnc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentAcceptTncBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.accept_tnc_accept_button;
      MaterialButton acceptTncAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptTncAcceptButton == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup happens here and id keeps the button's id.
      // A root that is not a ConstraintLayout throws ClassCastException at this step, before the
      // web view and toolbar are checked.
      ConstraintLayout acceptTncContainer = (ConstraintLayout) rootView;

      id = R.id.accept_tnc_content_web_view;
      WebView acceptTncContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (acceptTncContentWebView == null) {
        break missingId;
      }

      // The last check: if only the toolbar is missing, the error names R.id.toolbar.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new KpcaFragmentAcceptTncBinding((ConstraintLayout) rootView, acceptTncAcceptButton,
          acceptTncContainer, acceptTncContentWebView, toolbar);
    }
    // id holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
