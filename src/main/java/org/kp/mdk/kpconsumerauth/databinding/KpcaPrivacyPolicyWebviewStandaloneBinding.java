/*
 * Binds the kpca_privacy_policy_webview_standalone layout: a ConstraintLayout root holding a
 * MaterialToolbar, a WebView and a ProgressBar. The inflate overloads create the tree and call
 * bind, which finds each child by id and throws on the first missing one, so a built binding has
 * every field non-null. The root has its own id and is therefore also exposed as
 * privacyPolicyContainer.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaPrivacyPolicyWebviewStandaloneBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar kpcaToolbar;

  @NonNull
  public final WebView privacyContentWebView;

  /**
   * The same object as the private rootView, taken from the root in bind.
   */
  @NonNull
  public final ConstraintLayout privacyPolicyContainer;

  @NonNull
  public final ProgressBar privacyProgressBar;

  private KpcaPrivacyPolicyWebviewStandaloneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar kpcaToolbar, @NonNull WebView privacyContentWebView,
      @NonNull ConstraintLayout privacyPolicyContainer, @NonNull ProgressBar privacyProgressBar) {
    this.rootView = rootView;
    this.kpcaToolbar = kpcaToolbar;
    this.privacyContentWebView = privacyContentWebView;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.privacyProgressBar = privacyProgressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaPrivacyPolicyWebviewStandaloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaPrivacyPolicyWebviewStandaloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the ConstraintLayout itself is returned. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_privacy_policy_webview_standalone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the toolbar, then the web view, then the progress bar. With the web view absent, the
   * error names privacy_content_web_view even if the progress bar is missing too.
   */
  @NonNull
  public static KpcaPrivacyPolicyWebviewStandaloneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.kpca_toolbar;
      MaterialToolbar kpcaToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (kpcaToolbar == null) {
        break missingId;
      }

      id = R.id.privacy_content_web_view;
      WebView privacyContentWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (privacyContentWebView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it sits between the id checks without changing
      // id. No break can occur between here and the next id assignment.
      ConstraintLayout privacyPolicyContainer = (ConstraintLayout) rootView;

      id = R.id.privacy_progress_bar;
      ProgressBar privacyProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (privacyProgressBar == null) {
        break missingId;
      }

      // Built only when all three lookups found a view. rootView is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException here.
      return new KpcaPrivacyPolicyWebviewStandaloneBinding((ConstraintLayout) rootView, kpcaToolbar,
          privacyContentWebView, privacyPolicyContainer, privacyProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
