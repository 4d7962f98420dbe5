/*
 * Binds the kpca_tnc_webview layout, whose ConstraintLayout root holds a MaterialToolbar, a
 * WebView and a ProgressBar, to typed fields. Both inflate methods funnel into bind, which looks
 * up the three children in order and throws an error naming the first absent id. tncContainer is
 * the root under a second name.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaTncWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar kpcaToolbar;

  /**
   * Refers to the same ConstraintLayout as rootView, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout tncContainer;

  @NonNull
  public final WebView tncContentWebView;

  @NonNull
  public final ProgressBar tncProgressBar;

  private KpcaTncWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar kpcaToolbar, @NonNull ConstraintLayout tncContainer,
      @NonNull WebView tncContentWebView, @NonNull ProgressBar tncProgressBar) {
    this.rootView = rootView;
    this.kpcaToolbar = kpcaToolbar;
    this.tncContainer = tncContainer;
    this.tncContentWebView = tncContentWebView;
    this.tncProgressBar = tncProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaTncWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaTncWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root even when a
    // parent is given, which bind needs for its root casts.
    View root = inflater.inflate(R.layout.kpca_tnc_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaTncWebviewBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.kpca_toolbar;
      MaterialToolbar kpcaToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (kpcaToolbar == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds kpca_toolbar. A root that is not a
      // ConstraintLayout fails here with ClassCastException before the WebView is searched.
      ConstraintLayout tncContainer = (ConstraintLayout) rootView;

      id = R.id.tnc_content_web_view;
      WebView tncContentWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (tncContentWebView == null) {
        break missingId;
      }

      id = R.id.tnc_progress_bar;
      ProgressBar tncProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (tncProgressBar == null) {
        break missingId;
      }

      return new KpcaTncWebviewBinding((ConstraintLayout) rootView, kpcaToolbar, tncContainer,
          tncContentWebView, tncProgressBar);
    }
    // If the progress bar alone is absent, id is tnc_progress_bar and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
