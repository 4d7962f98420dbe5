/*
 * Binds the kpca_frontdoor_alert layout, whose ConstraintLayout root holds two ImageViews, two
 * TextViews and a LinearLayout, each looked up by id. The inflate overloads create the view tree
 * and delegate to bind, which checks each child and throws if one is absent, so a constructed
 * binding always has every field set. The root carries an id of its own, so it appears twice: as
 * the private rootView and as the public kpcaFrontdoorAlert field.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFrontdoorAlertBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertChevron;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final LinearLayout alertTextContainer;

  @NonNull
  public final TextView alertTitle;

  /**
   * Is rootView itself, cast in bind, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout kpcaFrontdoorAlert;

  private KpcaFrontdoorAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertChevron, @NonNull ImageView alertImage, @NonNull TextView alertMessage,
      @NonNull LinearLayout alertTextContainer, @NonNull TextView alertTitle,
      @NonNull ConstraintLayout kpcaFrontdoorAlert) {
    this.rootView = rootView;
    this.alertChevron = alertChevron;
    this.alertImage = alertImage;
    this.alertMessage = alertMessage;
    this.alertTextContainer = alertTextContainer;
    this.alertTitle = alertTitle;
    this.kpcaFrontdoorAlert = kpcaFrontdoorAlert;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFrontdoorAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFrontdoorAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards makes the returned root the inflated
    // ConstraintLayout, while parent still supplies layout params. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_frontdoor_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five children in a fixed order and stops at the first null. The reported id is
   * therefore the earliest missing one in that order: for example alert_image when both it and
   * alert_title are absent.
   */
  @NonNull
  public static KpcaFrontdoorAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.alert_chevron;
      ImageView alertChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertChevron == null) {
        break missingId;
      }

      id = R.id.alert_image;
      ImageView alertImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alert_message;
      TextView alertMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_text_container;
      LinearLayout alertTextContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (alertTextContainer == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // The root itself is this view, so it needs no lookup or null check. A rootView that is not
      // a ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout kpcaFrontdoorAlert = (ConstraintLayout) rootView;

      return new KpcaFrontdoorAlertBinding((ConstraintLayout) rootView, alertChevron, alertImage,
          alertMessage, alertTextContainer, alertTitle, kpcaFrontdoorAlert);
    }
    // Reached only through a break, with id holding the missing view's id, which getResourceName
    // turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
