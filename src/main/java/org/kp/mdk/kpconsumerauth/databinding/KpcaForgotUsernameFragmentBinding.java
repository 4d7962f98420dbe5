/*
 * Gives typed, non-null access to the views of the kpca_forgot_username_fragment layout, whose
 * root must be a LinearLayout. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated tree to bind. Both paths end in bind, which finds each
 * required child by id in a fixed order and passes them all to the private constructor. If any
 * child is absent, bind throws a NullPointerException naming the resource of the first missing id
 * instead of returning a partly filled object. An instance only holds these references and never
 * looks a view up again after bind.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Each public field points at a view found once during bind. The fields are final, so reaching a
 * different view tree means making a new instance through bind or inflate.
 */
public final class KpcaForgotUsernameFragmentBinding {
  /**
   * The top-level view, exposed through getRoot and getRootLayout. bind fills it by casting the
   * passed root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar and the app bar around it are both required. bind looks up the toolbar first, so
   * when both are absent the error names the toolbar's id.
   */
  @NonNull
  public final MaterialToolbar forgotUserIdAppbar;

  @NonNull
  public final AppBarLayout forgotUserIdAppbarLayout;

  @NonNull
  public final TextView kpcaForgotUserIdAllFieldsRequired;

  @NonNull
  public final ConstraintLayout kpcaForgotUserIdContainer;

  /**
   * Each form field comes as a TextInputEditText holding the text plus the TextInputLayout that
   * wraps it. The two are separate fields and are located independently.
   */
  @NonNull
  public final TextInputEditText kpcaForgotUserIdDobEdittext;

  @NonNull
  public final TextInputLayout kpcaForgotUserIdDobLayout;

  /**
   * Each error row (dob, last name, mrn and region) is a LinearLayout container with its own icon
   * and text view. All three parts must exist, and bind checks them in the order container, icon,
   * text.
   */
  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorDobContainer;

  @NonNull
  public final ImageView kpcaForgotUserIdErrorDobIcon;

  @NonNull
  public final TextView kpcaForgotUserIdErrorDobText;

  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorLastNameContainer;

  @NonNull
  public final ImageView kpcaForgotUserIdErrorLastNameIcon;

  @NonNull
  public final TextView kpcaForgotUserIdErrorLastNameText;

  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorMrnContainer;

  @NonNull
  public final ImageView kpcaForgotUserIdErrorMrnIcon;

  @NonNull
  public final TextView kpcaForgotUserIdErrorMrnText;

  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorRegionContainer;

  @NonNull
  public final ImageView kpcaForgotUserIdErrorRegionIcon;

  @NonNull
  public final TextView kpcaForgotUserIdErrorRegionText;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdLastNameEdittext;

  @NonNull
  public final TextInputLayout kpcaForgotUserIdLastNameLayout;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdMrnEdittext;

  /**
   * A separate TextView kept next to the mrn input. It is required just like the inputs are.
   */
  @NonNull
  public final TextView kpcaForgotUserIdMrnHelperText;

  @NonNull
  public final TextInputLayout kpcaForgotUserIdMrnLayout;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdRegionEdittext;

  @NonNull
  public final TextInputLayout kpcaForgotUserIdRegionLayout;

  /**
   * The last view bind checks, so its id appears in the error only when every other view was
   * found.
   */
  @NonNull
  public final MaterialButton retrieveUserIdButton;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private KpcaForgotUsernameFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar forgotUserIdAppbar, @NonNull AppBarLayout forgotUserIdAppbarLayout,
      @NonNull TextView kpcaForgotUserIdAllFieldsRequired,
      @NonNull ConstraintLayout kpcaForgotUserIdContainer,
      @NonNull TextInputEditText kpcaForgotUserIdDobEdittext,
      @NonNull TextInputLayout kpcaForgotUserIdDobLayout,
      @NonNull LinearLayout kpcaForgotUserIdErrorDobContainer,
      @NonNull ImageView kpcaForgotUserIdErrorDobIcon, @NonNull TextView kpcaForgotUserIdErrorDobText,
      @NonNull LinearLayout kpcaForgotUserIdErrorLastNameContainer,
      @NonNull ImageView kpcaForgotUserIdErrorLastNameIcon,
      @NonNull TextView kpcaForgotUserIdErrorLastNameText,
      @NonNull LinearLayout kpcaForgotUserIdErrorMrnContainer,
      @NonNull ImageView kpcaForgotUserIdErrorMrnIcon, @NonNull TextView kpcaForgotUserIdErrorMrnText,
      @NonNull LinearLayout kpcaForgotUserIdErrorRegionContainer,
      @NonNull ImageView kpcaForgotUserIdErrorRegionIcon,
      @NonNull TextView kpcaForgotUserIdErrorRegionText,
      @NonNull TextInputEditText kpcaForgotUserIdLastNameEdittext,
      @NonNull TextInputLayout kpcaForgotUserIdLastNameLayout,
      @NonNull TextInputEditText kpcaForgotUserIdMrnEdittext,
      @NonNull TextView kpcaForgotUserIdMrnHelperText,
      @NonNull TextInputLayout kpcaForgotUserIdMrnLayout,
      @NonNull TextInputEditText kpcaForgotUserIdRegionEdittext,
      @NonNull TextInputLayout kpcaForgotUserIdRegionLayout,
      @NonNull MaterialButton retrieveUserIdButton) {
    // Plain assignments; the constructor does no lookups or checks of its own.
    this.rootView = rootView;
    this.forgotUserIdAppbar = forgotUserIdAppbar;
    this.forgotUserIdAppbarLayout = forgotUserIdAppbarLayout;
    this.kpcaForgotUserIdAllFieldsRequired = kpcaForgotUserIdAllFieldsRequired;
    this.kpcaForgotUserIdContainer = kpcaForgotUserIdContainer;
    this.kpcaForgotUserIdDobEdittext = kpcaForgotUserIdDobEdittext;
    this.kpcaForgotUserIdDobLayout = kpcaForgotUserIdDobLayout;
    this.kpcaForgotUserIdErrorDobContainer = kpcaForgotUserIdErrorDobContainer;
    this.kpcaForgotUserIdErrorDobIcon = kpcaForgotUserIdErrorDobIcon;
    this.kpcaForgotUserIdErrorDobText = kpcaForgotUserIdErrorDobText;
    this.kpcaForgotUserIdErrorLastNameContainer = kpcaForgotUserIdErrorLastNameContainer;
    this.kpcaForgotUserIdErrorLastNameIcon = kpcaForgotUserIdErrorLastNameIcon;
    this.kpcaForgotUserIdErrorLastNameText = kpcaForgotUserIdErrorLastNameText;
    this.kpcaForgotUserIdErrorMrnContainer = kpcaForgotUserIdErrorMrnContainer;
    this.kpcaForgotUserIdErrorMrnIcon = kpcaForgotUserIdErrorMrnIcon;
    this.kpcaForgotUserIdErrorMrnText = kpcaForgotUserIdErrorMrnText;
    this.kpcaForgotUserIdErrorRegionContainer = kpcaForgotUserIdErrorRegionContainer;
    this.kpcaForgotUserIdErrorRegionIcon = kpcaForgotUserIdErrorRegionIcon;
    this.kpcaForgotUserIdErrorRegionText = kpcaForgotUserIdErrorRegionText;
    this.kpcaForgotUserIdLastNameEdittext = kpcaForgotUserIdLastNameEdittext;
    this.kpcaForgotUserIdLastNameLayout = kpcaForgotUserIdLastNameLayout;
    this.kpcaForgotUserIdMrnEdittext = kpcaForgotUserIdMrnEdittext;
    this.kpcaForgotUserIdMrnHelperText = kpcaForgotUserIdMrnHelperText;
    this.kpcaForgotUserIdMrnLayout = kpcaForgotUserIdMrnLayout;
    this.kpcaForgotUserIdRegionEdittext = kpcaForgotUserIdRegionEdittext;
    this.kpcaForgotUserIdRegionLayout = kpcaForgotUserIdRegionLayout;
    this.retrieveUserIdButton = retrieveUserIdButton;
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Typed as LinearLayout so callers can use layout-specific methods without a cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static KpcaForgotUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for layout params and, only when attachToParent is true, as the view the
   * root is added to. With false, the root stays detached.
   */
  @NonNull
  public static KpcaForgotUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so that the inflater returns the layout's own root rather
    // than the parent, and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.kpca_forgot_username_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the view is already in the parent even if bind then
      // throws for a missing id.
      parent.addView(root);
    }
    // Both inflate paths hand the fresh tree to bind, so a layout without one of the required ids
    // fails here, at creation time.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. The passed view must be a LinearLayout, or
   * the cast in the return throws ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static KpcaForgotUsernameFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labelled block used as a single exit. Each failed lookup breaks out with id still set to the
    // view it was looking for. For example, if the first two views exist but
    // kpca_forgot_user_id_all_fields_required does not, id holds that third id when the exception
    // is thrown.
    missingId: {
      id = R.id.forgot_user_id_appbar;
      // findChildViewById searches the root's descendants, not the root itself, and casts the
      // match to the declared type. A view with the right id but a different type throws
      // ClassCastException here instead of giving null.
      MaterialToolbar forgotUserIdAppbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserIdAppbar == null) {
        break missingId;
      }

      id = R.id.forgot_user_id_appbar_layout;
      AppBarLayout forgotUserIdAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserIdAppbarLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_all_fields_required;
      TextView kpcaForgotUserIdAllFieldsRequired = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdAllFieldsRequired == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_container;
      ConstraintLayout kpcaForgotUserIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdContainer == null) {
        break missingId;
      }

      // The edit text is looked up before its wrapping layout. Both must exist, so the order only
      // decides which id the error reports.
      id = R.id.kpca_forgot_user_id_dob_edittext;
      TextInputEditText kpcaForgotUserIdDobEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdDobEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_dob_layout;
      TextInputLayout kpcaForgotUserIdDobLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdDobLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_dob_container;
      LinearLayout kpcaForgotUserIdErrorDobContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorDobContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_dob_icon;
      ImageView kpcaForgotUserIdErrorDobIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorDobIcon == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_dob_text;
      TextView kpcaForgotUserIdErrorDobText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorDobText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_last_name_container;
      LinearLayout kpcaForgotUserIdErrorLastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorLastNameContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_last_name_icon;
      ImageView kpcaForgotUserIdErrorLastNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorLastNameIcon == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_last_name_text;
      TextView kpcaForgotUserIdErrorLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorLastNameText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_mrn_container;
      LinearLayout kpcaForgotUserIdErrorMrnContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorMrnContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_mrn_icon;
      ImageView kpcaForgotUserIdErrorMrnIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorMrnIcon == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_mrn_text;
      TextView kpcaForgotUserIdErrorMrnText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorMrnText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_region_container;
      LinearLayout kpcaForgotUserIdErrorRegionContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorRegionContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_region_icon;
      ImageView kpcaForgotUserIdErrorRegionIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorRegionIcon == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_region_text;
      TextView kpcaForgotUserIdErrorRegionText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorRegionText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_last_name_edittext;
      TextInputEditText kpcaForgotUserIdLastNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdLastNameEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_last_name_layout;
      TextInputLayout kpcaForgotUserIdLastNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdLastNameLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_mrn_edittext;
      TextInputEditText kpcaForgotUserIdMrnEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdMrnEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_mrn_helper_text;
      TextView kpcaForgotUserIdMrnHelperText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdMrnHelperText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_mrn_layout;
      TextInputLayout kpcaForgotUserIdMrnLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdMrnLayout == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_region_edittext;
      TextInputEditText kpcaForgotUserIdRegionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdRegionEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_region_layout;
      TextInputLayout kpcaForgotUserIdRegionLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdRegionLayout == null) {
        break missingId;
      }

      id = R.id.retrieve_user_id_button;
      MaterialButton retrieveUserIdButton = ViewBindings.findChildViewById(rootView, id);
      if (retrieveUserIdButton == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null, so the constructor always receives a
      // complete set.
      return new KpcaForgotUsernameFragmentBinding((LinearLayout) rootView, forgotUserIdAppbar,
          forgotUserIdAppbarLayout, kpcaForgotUserIdAllFieldsRequired, kpcaForgotUserIdContainer,
          kpcaForgotUserIdDobEdittext, kpcaForgotUserIdDobLayout, kpcaForgotUserIdErrorDobContainer,
          kpcaForgotUserIdErrorDobIcon, kpcaForgotUserIdErrorDobText,
          kpcaForgotUserIdErrorLastNameContainer, kpcaForgotUserIdErrorLastNameIcon,
          kpcaForgotUserIdErrorLastNameText, kpcaForgotUserIdErrorMrnContainer,
          kpcaForgotUserIdErrorMrnIcon, kpcaForgotUserIdErrorMrnText,
          kpcaForgotUserIdErrorRegionContainer, kpcaForgotUserIdErrorRegionIcon,
          kpcaForgotUserIdErrorRegionText, kpcaForgotUserIdLastNameEdittext,
          kpcaForgotUserIdLastNameLayout, kpcaForgotUserIdMrnEdittext,
          kpcaForgotUserIdMrnHelperText, kpcaForgotUserIdMrnLayout, kpcaForgotUserIdRegionEdittext,
          kpcaForgotUserIdRegionLayout, retrieveUserIdButton);
    }
    // getResourceName turns the numeric id into its package:type/name string, so the message
    // identifies the missing view. It throws Resources.NotFoundException if the id itself is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that must cope with an incomplete layout have to catch this NullPointerException; no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
