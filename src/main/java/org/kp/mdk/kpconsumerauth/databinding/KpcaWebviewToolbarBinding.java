/*
 * Wraps the kpca_webview_toolbar layout, whose root is itself an AppCompat Toolbar. bind performs
 * no child lookups. After rejecting null it casts the root and stores it twice, as rootView and as
 * webviewToolbar, so both fields refer to the same view.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaWebviewToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar webviewToolbar;

  private KpcaWebviewToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar webviewToolbar) {
    this.rootView = rootView;
    this.webviewToolbar = webviewToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_webview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaWebviewToolbarBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check bind could build a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Toolbar fails here with ClassCastException.
    Toolbar webviewToolbar = (Toolbar) rootView;

    return new KpcaWebviewToolbarBinding((Toolbar) rootView, webviewToolbar);
  }
}
