/*
 * Binds the email-mismatch layout, whose root LinearLayout is also exposed as the field
 * emailMismatchContainer. inflate builds the layout and passes its root to bind, which finds the
 * four other children by id and throws a NullPointerException naming the first one that is absent.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentEmailMismatchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutTextLayout;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself to it rather than
   * a child.
   */
  @NonNull
  public final LinearLayout emailMismatchContainer;

  @NonNull
  public final ListView epicMismatchListview;

  @NonNull
  public final MaterialButton newEmailButton;

  @NonNull
  public final Toolbar toolbar;

  private KpcaFragmentEmailMismatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutTextLayout, @NonNull LinearLayout emailMismatchContainer,
      @NonNull ListView epicMismatchListview, @NonNull MaterialButton newEmailButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutTextLayout = aboutTextLayout;
    this.emailMismatchContainer = emailMismatchContainer;
    this.epicMismatchListview = epicMismatchListview;
    this.newEmailButton = newEmailButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentEmailMismatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentEmailMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attaching, so the returned view is the layout root that bind
    // expects; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.kpca_fragment_email_mismatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentEmailMismatchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.about_text_layout;
      LinearLayout aboutTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutTextLayout == null) {
        break missingId;
      }

      // This id belongs to the root itself, so no lookup is made: findChildViewById searches only
      // the root's descendants and would not match the root. The cast view is passed twice to the
      // constructor, which makes emailMismatchContainer and getRoot() the same view.
      LinearLayout emailMismatchContainer = (LinearLayout) rootView;

      id = R.id.epic_mismatch_listview;
      ListView epicMismatchListview = ViewBindings.findChildViewById(rootView, id);
      if (epicMismatchListview == null) {
        break missingId;
      }

      id = R.id.new_email_button;
      MaterialButton newEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (newEmailButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new KpcaFragmentEmailMismatchBinding((LinearLayout) rootView, aboutTextLayout,
          emailMismatchContainer, epicMismatchListview, newEmailButton, toolbar);
    }
    // Reports one of about_text_layout, epic_mismatch_listview, new_email_button or toolbar,
    // whichever fails first in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
