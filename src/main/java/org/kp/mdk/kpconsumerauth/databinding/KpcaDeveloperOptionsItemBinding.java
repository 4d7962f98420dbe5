/*
 * Wraps one row of the developer options list, exposing its title text and chevron image alongside
 * the LinearLayout root. Rows come from inflate, which inflates the item layout and passes the
 * root to bind, or from calling bind on a row view inflated elsewhere. bind looks up the chevron
 * first, then the title, and builds the object only if both exist.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaDeveloperOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView developerOptionChevron;

  @NonNull
  public final TextView developerOptionTitle;

  private KpcaDeveloperOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView developerOptionChevron, @NonNull TextView developerOptionTitle) {
    this.rootView = rootView;
    this.developerOptionChevron = developerOptionChevron;
    this.developerOptionTitle = developerOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaDeveloperOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaDeveloperOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the row take layout params from that parent,
    // while attaching stays the caller's choice.
    View root = inflater.inflate(R.layout.kpca_developer_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaDeveloperOptionsItemBinding bind(@NonNull View rootView) {
    // Each step keeps the ID being looked up so a missing view can be reported by name.
    int id;
    // If the chevron is absent, the title is never looked up and the exception names the chevron's
    // ID.
    missingId: {
      id = R.id.developer_option_chevron;
      ImageView developerOptionChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (developerOptionChevron == null) {
        break missingId;
      }

      id = R.id.developer_option_title;
      TextView developerOptionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (developerOptionTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a row layout with a different top element fails here
      // with ClassCastException.
      return new KpcaDeveloperOptionsItemBinding((LinearLayout) rootView, developerOptionChevron,
          developerOptionTitle);
    }
    // The ID left in id at the break point becomes a readable resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
