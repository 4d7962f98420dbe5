/*
 * Binds a row layout made of a LinearLayout root and one TextView. inflate builds it and bind
 * looks the TextView up by id, throwing a NullPointerException with the id's resource name when it
 * is absent.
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

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentEmailMismatchRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailMismatchRowTextView;

  private KpcaFragmentEmailMismatchRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailMismatchRowTextView) {
    this.rootView = rootView;
    this.emailMismatchRowTextView = emailMismatchRowTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentEmailMismatchRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentEmailMismatchRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching false, a non-null parent still supplies layout params for the row without
    // adding it, which suits rows handed to a list container.
    View root = inflater.inflate(R.layout.kpca_fragment_email_mismatch_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentEmailMismatchRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.email_mismatch_row_text_view;
      TextView emailMismatchRowTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailMismatchRowTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a root of another type fails with a
      // ClassCastException after the lookup succeeds.
      return new KpcaFragmentEmailMismatchRowBinding((LinearLayout) rootView,
          emailMismatchRowTextView);
    }
    // Only one id can be reported here, since the text view is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
