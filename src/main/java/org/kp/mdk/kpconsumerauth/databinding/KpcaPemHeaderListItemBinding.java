/*
 * Binds the kpca_pem_header_list_item layout, whose only view is a TextView root; inflate builds
 * that view and bind wraps it, so headerTitle and rootView refer to the same TextView.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaPemHeaderListItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView headerTitle;

  private KpcaPemHeaderListItemBinding(@NonNull TextView rootView, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaPemHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaPemHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_pem_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaPemHeaderListItemBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path, so a null root is the only input
    // rejected explicitly, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root element is the header title, so both fields hold this one TextView. A root of
    // another type fails here with ClassCastException.
    TextView headerTitle = (TextView) rootView;

    return new KpcaPemHeaderListItemBinding((TextView) rootView, headerTitle);
  }
}
