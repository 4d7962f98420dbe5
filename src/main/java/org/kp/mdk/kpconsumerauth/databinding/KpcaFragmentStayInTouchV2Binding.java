package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Binding for R.layout.kpca_fragment_stay_in_touch_v2. Unlike the first stay-in-touch layout, its
 * root is a ScrollView, so getRoot returns that type and bind casts to it.
 */
public final class KpcaFragmentStayInTouchV2Binding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton confirmContactInfoButton;

  @NonNull
  public final TextInputEditText stayInTouchEmailInput;

  @NonNull
  public final TextInputLayout stayInTouchEmailInputLayout;

  @NonNull
  public final TextView stayInTouchEmailLabel;

  @NonNull
  public final TextView stayInTouchFieldInfo;

  /**
   * The view with this ID is cast to LinearLayout in bind. Changing its type in the layout makes
   * binding fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout stayInTouchPhoneInfoText;

  @NonNull
  public final TextInputEditText stayInTouchPhoneInput;

  @NonNull
  public final TextInputLayout stayInTouchPhoneInputLayout;

  @NonNull
  public final TextView stayInTouchPhoneLabel;

  @NonNull
  public final TextView stayInTouchReviewInfoText;

  @NonNull
  public final Toolbar toolbar;

  private KpcaFragmentStayInTouchV2Binding(@NonNull ScrollView rootView,
      @NonNull MaterialButton confirmContactInfoButton,
      @NonNull TextInputEditText stayInTouchEmailInput,
      @NonNull TextInputLayout stayInTouchEmailInputLayout,
      @NonNull TextView stayInTouchEmailLabel, @NonNull TextView stayInTouchFieldInfo,
      @NonNull LinearLayout stayInTouchPhoneInfoText,
      @NonNull TextInputEditText stayInTouchPhoneInput,
      @NonNull TextInputLayout stayInTouchPhoneInputLayout,
      @NonNull TextView stayInTouchPhoneLabel, @NonNull TextView stayInTouchReviewInfoText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmContactInfoButton = confirmContactInfoButton;
    this.stayInTouchEmailInput = stayInTouchEmailInput;
    this.stayInTouchEmailInputLayout = stayInTouchEmailInputLayout;
    this.stayInTouchEmailLabel = stayInTouchEmailLabel;
    this.stayInTouchFieldInfo = stayInTouchFieldInfo;
    this.stayInTouchPhoneInfoText = stayInTouchPhoneInfoText;
    this.stayInTouchPhoneInput = stayInTouchPhoneInput;
    this.stayInTouchPhoneInputLayout = stayInTouchPhoneInputLayout;
    this.stayInTouchPhoneLabel = stayInTouchPhoneLabel;
    this.stayInTouchReviewInfoText = stayInTouchReviewInfoText;
    this.toolbar = toolbar;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentStayInTouchV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. A null parent with attachToParent
   * true throws NullPointerException.
   */
  @NonNull
  public static KpcaFragmentStayInTouchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_fragment_stay_in_touch_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Eleven lookups in declaration order. The first null result skips the rest and throws with that
   * ID. Each text input and its TextInputLayout are looked up under separate IDs, so both must
   * exist in the layout.
   */
  @NonNull
  public static KpcaFragmentStayInTouchV2Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so its value after a break is the ID that failed.
    int id;
    missingId: {
      id = R.IdResource.confirm_contact_info_button;
      MaterialButton confirmContactInfoButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmContactInfoButton == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_email_input;
      TextInputEditText stayInTouchEmailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchEmailInput == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_email_input_layout;
      TextInputLayout stayInTouchEmailInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchEmailInputLayout == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_email_label;
      TextView stayInTouchEmailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchEmailLabel == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_field_info;
      TextView stayInTouchFieldInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchFieldInfo == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_phone_info_text;
      LinearLayout stayInTouchPhoneInfoText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchPhoneInfoText == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_phone_input;
      TextInputEditText stayInTouchPhoneInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchPhoneInput == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_phone_input_layout;
      TextInputLayout stayInTouchPhoneInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchPhoneInputLayout == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_phone_label;
      TextView stayInTouchPhoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchPhoneLabel == null) {
        break missingId;
      }

      id = R.IdResource.stay_in_touch_review_info_text;
      TextView stayInTouchReviewInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchReviewInfoText == null) {
        break missingId;
      }

      id = R.IdResource.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new KpcaFragmentStayInTouchV2Binding((ScrollView) rootView, confirmContactInfoButton,
          stayInTouchEmailInput, stayInTouchEmailInputLayout, stayInTouchEmailLabel,
          stayInTouchFieldInfo, stayInTouchPhoneInfoText, stayInTouchPhoneInput,
          stayInTouchPhoneInputLayout, stayInTouchPhoneLabel, stayInTouchReviewInfoText, toolbar);
    }
    // Runs only after a break. getResourceName gives a readable name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
