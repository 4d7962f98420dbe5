/*
 * Binds the kpca_self_register_fragment layout: a RelativeLayout root holding a toolbar, a
 * ProgressBar and a WebView. The toolbar is exposed not as a view but as a nested
 * KpcaWebviewToolbarBinding built from the found view. The inflate overloads build the tree and
 * call bind, which checks each child in order and throws naming the first absent one.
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

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaSelfRegisterFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding built from the toolbar view, so callers reach the toolbar through that
   * object rather than through a raw view.
   */
  @NonNull
  public final KpcaWebviewToolbarBinding kpcaSelfRegisterFragmentToolbar;

  @NonNull
  public final ProgressBar selfRegisterProgressLoading;

  @NonNull
  public final WebView selfRegisterWebView;

  private KpcaSelfRegisterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull KpcaWebviewToolbarBinding kpcaSelfRegisterFragmentToolbar,
      @NonNull ProgressBar selfRegisterProgressLoading, @NonNull WebView selfRegisterWebView) {
    this.rootView = rootView;
    this.kpcaSelfRegisterFragmentToolbar = kpcaSelfRegisterFragmentToolbar;
    this.selfRegisterProgressLoading = selfRegisterProgressLoading;
    this.selfRegisterWebView = selfRegisterWebView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaSelfRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaSelfRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_self_register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaSelfRegisterFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.kpca_self_register_fragment_toolbar;
      // Kept as a plain View because it is handed to KpcaWebviewToolbarBinding.bind rather than
      // cast here.
      View kpcaSelfRegisterFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaSelfRegisterFragmentToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws therefore
      // leaves this method before the progress bar and web view are checked, and bypasses the
      // missingId path.
      KpcaWebviewToolbarBinding binding_kpcaSelfRegisterFragmentToolbar = KpcaWebviewToolbarBinding.bind(kpcaSelfRegisterFragmentToolbar);

      id = R.id.self_register_progress_loading;
      ProgressBar selfRegisterProgressLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (selfRegisterProgressLoading == null) {
        break missingId;
      }

      id = R.id.self_register_web_view;
      WebView selfRegisterWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (selfRegisterWebView == null) {
        break missingId;
      }

      // Reached only when the toolbar, progress bar and web view are all present; the root is cast
      // to RelativeLayout here.
      return new KpcaSelfRegisterFragmentBinding((RelativeLayout) rootView,
          binding_kpcaSelfRegisterFragmentToolbar, selfRegisterProgressLoading, selfRegisterWebView);
    }
    // id still holds the id of the first view not found: for example self_register_web_view when
    // only the web view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
