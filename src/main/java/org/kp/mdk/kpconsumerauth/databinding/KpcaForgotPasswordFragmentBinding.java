/*
 * Binds the forgot password screen: a RelativeLayout root holding a progress bar, a WebView and an
 * included toolbar. inflate inflates the layout and passes it to bind. bind looks up the progress
 * bar, the WebView and the toolbar root in that order, and wraps the toolbar in its own
 * KpcaWebviewToolbarBinding. A missing view ends bind with a NullPointerException naming its ID;
 * success yields an object with every field set.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaForgotPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar kpProgressLoading;

  @NonNull
  public final WebView kpWebView;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own views are reached through this
   * object instead of through fields of this class.
   */
  @NonNull
  public final KpcaWebviewToolbarBinding kpcaForgotpasswordToolbar;

  private KpcaForgotPasswordFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar kpProgressLoading, @NonNull WebView kpWebView,
      @NonNull KpcaWebviewToolbarBinding kpcaForgotpasswordToolbar) {
    this.rootView = rootView;
    this.kpProgressLoading = kpProgressLoading;
    this.kpWebView = kpWebView;
    this.kpcaForgotpasswordToolbar = kpcaForgotpasswordToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_forgot_password_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaForgotPasswordFragmentBinding bind(@NonNull View rootView) {
    // Each step keeps the ID being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.kp_progress_loading;
      ProgressBar kpProgressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (kpProgressLoading == null) {
        break missingId;
      }

      id = R.id.kp_web_view;
      WebView kpWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (kpWebView == null) {
        break missingId;
      }

      id = R.id.kpca_forgotpassword_toolbar;
      // Fetched as a plain View with no cast, because its typed access comes from the nested
      // binding rather than from a widget class.
      View kpcaForgotpasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotpasswordToolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never handed null.
      KpcaWebviewToolbarBinding binding_kpcaForgotpasswordToolbar = KpcaWebviewToolbarBinding.bind(kpcaForgotpasswordToolbar);

      return new KpcaForgotPasswordFragmentBinding((RelativeLayout) rootView, kpProgressLoading,
          kpWebView, binding_kpcaForgotpasswordToolbar);
    }
    // If the toolbar lookup failed, id holds the toolbar's ID here, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
