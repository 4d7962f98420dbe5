package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Binding for R.layout.kpca_fragment_stay_in_touch. Its root must be a ConstraintLayout, or bind
 * fails with ClassCastException.
 */
public final class KpcaFragmentStayInTouchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MaterialButton confirmEmailButton;

  @NonNull
  public final MaterialButton stayInTouchChangeEmailButton;

  @NonNull
  public final TextView stayInTouchTextview;

  @NonNull
  public final Toolbar toolbar;

  private KpcaFragmentStayInTouchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull MaterialButton confirmEmailButton,
      @NonNull MaterialButton stayInTouchChangeEmailButton, @NonNull TextView stayInTouchTextview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.confirmEmailButton = confirmEmailButton;
    this.stayInTouchChangeEmailButton = stayInTouchChangeEmailButton;
    this.stayInTouchTextview = stayInTouchTextview;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentStayInTouchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params. Passing attachToParent
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static KpcaFragmentStayInTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_fragment_stay_in_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five views in declaration order. The first lookup that returns null ends the block,
   * and the exception names that view's ID. Views after it are not checked.
   */
  @NonNull
  public static KpcaFragmentStayInTouchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResource.button_layout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.IdResource.confirm_email_button;
      MaterialButton confirmEmailButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailButton == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_change_email_button;
      MaterialButton stayInTouchChangeEmailButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchChangeEmailButton == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_textview;
      TextView stayInTouchTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchTextview == null) {
        break missingId;
      }

      id = R.IdResource.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new KpcaFragmentStayInTouchBinding((ConstraintLayout) rootView, buttonLayout,
          confirmEmailButton, stayInTouchChangeEmailButton, stayInTouchTextview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
