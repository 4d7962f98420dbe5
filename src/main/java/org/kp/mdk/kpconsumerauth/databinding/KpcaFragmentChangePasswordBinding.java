/*
 * Holds typed references to the views of the change-password layout, whose root is a ScrollView.
 * An instance is made only through the static factories: inflate builds the layout and passes its
 * root to bind, or bind is called on a root that already exists. bind looks up each of the
 * twenty-two required children by resource id, in a fixed order, and reaches the private
 * constructor only when every lookup succeeds, so every public field of an instance is non-null.
 * If any lookup fails, no binding is returned and a NullPointerException naming the first missing
 * id is thrown instead.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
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

public final class KpcaFragmentChangePasswordBinding {
  /**
   * The outermost view of the layout, kept private and reachable only through getRoot. It is not
   * looked up by id: bind casts the view it receives to ScrollView, so a root of any other type
   * fails with a ClassCastException, but only after all twenty-two lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and set once in the constructor to the view found under the id with
   * the matching name, for example changePwAppbar to R.id.change_pw_appbar, so the references
   * cannot be swapped after binding.
   */
  @NonNull
  public final MaterialToolbar changePwAppbar;

  @NonNull
  public final AppBarLayout changePwAppbarLayout;

  @NonNull
  public final ConstraintLayout kpcaChangePwContainer;

  @NonNull
  public final ImageView kpcaChangePwErrorNewIcon;

  @NonNull
  public final TextView kpcaChangePwErrorNewTv;

  @NonNull
  public final ImageView kpcaChangePwErrorOldIcon;

  @NonNull
  public final LinearLayout kpcaChangePwErrorOldPwContainer;

  @NonNull
  public final TextView kpcaChangePwErrorOldPwTv;

  @NonNull
  public final ImageView kpcaChangePwErrorRetypeIcon;

  @NonNull
  public final TextView kpcaChangePwErrorRetypeTv;

  @NonNull
  public final LinearLayout kpcaChangePwNewPwErrorContainer;

  @NonNull
  public final LinearLayout kpcaChangePwRetypePwErrorContainer;

  @NonNull
  public final TextView kpcaChangePwSubheader;

  @NonNull
  public final TextInputLayout kpcaNewPwEdittextLayoutNew;

  @NonNull
  public final TextInputLayout kpcaNewPwEdittextLayoutRetype;

  @NonNull
  public final TextInputEditText kpcaNewPwEdittextNew;

  @NonNull
  public final TextInputEditText kpcaNewPwEdittextRetype;

  @NonNull
  public final TextInputEditText kpcaOldPwEdittext;

  @NonNull
  public final TextInputLayout kpcaOldPwEdittextLayout;

  @NonNull
  public final TextView kpcaPasswordDescriptionText;

  @NonNull
  public final MaterialButton kpcaPwChangeSaveButton;

  @NonNull
  public final TextView kpcaTempPasswordDescriptionText;

  /**
   * Private so that bind is the only way in, and bind calls it only after every lookup has
   * returned a view. It stores the references as given, so the binding and the view hierarchy
   * share the same view objects, and changes made through a field show up on screen.
   */
  private KpcaFragmentChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialToolbar changePwAppbar, @NonNull AppBarLayout changePwAppbarLayout,
      @NonNull ConstraintLayout kpcaChangePwContainer, @NonNull ImageView kpcaChangePwErrorNewIcon,
      @NonNull TextView kpcaChangePwErrorNewTv, @NonNull ImageView kpcaChangePwErrorOldIcon,
      @NonNull LinearLayout kpcaChangePwErrorOldPwContainer,
      @NonNull TextView kpcaChangePwErrorOldPwTv,
      @NonNull ImageView kpcaChangePwErrorRetypeIcon, @NonNull TextView kpcaChangePwErrorRetypeTv,
      @NonNull LinearLayout kpcaChangePwNewPwErrorContainer,
      @NonNull LinearLayout kpcaChangePwRetypePwErrorContainer,
      @NonNull TextView kpcaChangePwSubheader, @NonNull TextInputLayout kpcaNewPwEdittextLayoutNew,
      @NonNull TextInputLayout kpcaNewPwEdittextLayoutRetype,
      @NonNull TextInputEditText kpcaNewPwEdittextNew,
      @NonNull TextInputEditText kpcaNewPwEdittextRetype,
      @NonNull TextInputEditText kpcaOldPwEdittext,
      @NonNull TextInputLayout kpcaOldPwEdittextLayout,
      @NonNull TextView kpcaPasswordDescriptionText,
      @NonNull MaterialButton kpcaPwChangeSaveButton,
      @NonNull TextView kpcaTempPasswordDescriptionText) {
    this.rootView = rootView;
    this.changePwAppbar = changePwAppbar;
    this.changePwAppbarLayout = changePwAppbarLayout;
    this.kpcaChangePwContainer = kpcaChangePwContainer;
    this.kpcaChangePwErrorNewIcon = kpcaChangePwErrorNewIcon;
    this.kpcaChangePwErrorNewTv = kpcaChangePwErrorNewTv;
    this.kpcaChangePwErrorOldIcon = kpcaChangePwErrorOldIcon;
    this.kpcaChangePwErrorOldPwContainer = kpcaChangePwErrorOldPwContainer;
    this.kpcaChangePwErrorOldPwTv = kpcaChangePwErrorOldPwTv;
    this.kpcaChangePwErrorRetypeIcon = kpcaChangePwErrorRetypeIcon;
    this.kpcaChangePwErrorRetypeTv = kpcaChangePwErrorRetypeTv;
    this.kpcaChangePwNewPwErrorContainer = kpcaChangePwNewPwErrorContainer;
    this.kpcaChangePwRetypePwErrorContainer = kpcaChangePwRetypePwErrorContainer;
    this.kpcaChangePwSubheader = kpcaChangePwSubheader;
    this.kpcaNewPwEdittextLayoutNew = kpcaNewPwEdittextLayoutNew;
    this.kpcaNewPwEdittextLayoutRetype = kpcaNewPwEdittextLayoutRetype;
    this.kpcaNewPwEdittextNew = kpcaNewPwEdittextNew;
    this.kpcaNewPwEdittextRetype = kpcaNewPwEdittextRetype;
    this.kpcaOldPwEdittext = kpcaOldPwEdittext;
    this.kpcaOldPwEdittextLayout = kpcaOldPwEdittextLayout;
    this.kpcaPasswordDescriptionText = kpcaPasswordDescriptionText;
    this.kpcaPwChangeSaveButton = kpcaPwChangeSaveButton;
    this.kpcaTempPasswordDescriptionText = kpcaTempPasswordDescriptionText;
  }

  /**
   * Returns the ScrollView that bind received, which is the view to add to a hierarchy when
   * inflate was called without attaching it.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true, because the inflater then
    // returns the layout's own root rather than the parent; attaching by hand below keeps bind
    // working on the ScrollView while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.kpca_fragment_change_password, parent, false);
    // When attaching, parent must be non-null; addView places the root after any children the
    // parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves roots inflated elsewhere, not only by inflate. The lookups run in alphabetical
   * order of id names, and that order decides which id is reported: if both
   * change_pw_appbar_layout and kpca_old_pw_edittext are absent, only change_pw_appbar_layout
   * appears in the message.
   */
  @NonNull
  public static KpcaFragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block splits success from failure: the return at its end is reached only when
    // all lookups succeed, so the code after the block runs only after a break, with id holding
    // the id that failed.
    missingId: {
      // The id is assigned before each lookup so that it already holds the failing value when the
      // break leaves the block.
      id = R.id.change_pw_appbar;
      MaterialToolbar changePwAppbar = ViewBindings.findChildViewById(rootView, id);
      if (changePwAppbar == null) {
        break missingId;
      }

      id = R.id.change_pw_appbar_layout;
      AppBarLayout changePwAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePwAppbarLayout == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_container;
      ConstraintLayout kpcaChangePwContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_new_icon;
      ImageView kpcaChangePwErrorNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorNewIcon == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_new_tv;
      TextView kpcaChangePwErrorNewTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorNewTv == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_old_icon;
      ImageView kpcaChangePwErrorOldIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorOldIcon == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_old_pw_container;
      LinearLayout kpcaChangePwErrorOldPwContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorOldPwContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_old_pw_tv;
      TextView kpcaChangePwErrorOldPwTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorOldPwTv == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_retype_icon;
      ImageView kpcaChangePwErrorRetypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorRetypeIcon == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_retype_tv;
      TextView kpcaChangePwErrorRetypeTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorRetypeTv == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_new_pw_error_container;
      LinearLayout kpcaChangePwNewPwErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwNewPwErrorContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_retype_pw_error_container;
      LinearLayout kpcaChangePwRetypePwErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwRetypePwErrorContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_subheader;
      TextView kpcaChangePwSubheader = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwSubheader == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_layout_new;
      TextInputLayout kpcaNewPwEdittextLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextLayoutNew == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_layout_retype;
      TextInputLayout kpcaNewPwEdittextLayoutRetype = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextLayoutRetype == null) {
        break missingId;
      }

      // findChildViewById searches all descendants of the root, so an edit text nested inside its
      // TextInputLayout is found directly from the root, without going through the layout bound
      // just above.
      id = R.id.kpca_new_pw_edittext_new;
      TextInputEditText kpcaNewPwEdittextNew = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextNew == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_retype;
      TextInputEditText kpcaNewPwEdittextRetype = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextRetype == null) {
        break missingId;
      }

      id = R.id.kpca_old_pw_edittext;
      TextInputEditText kpcaOldPwEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaOldPwEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_old_pw_edittext_layout;
      TextInputLayout kpcaOldPwEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaOldPwEdittextLayout == null) {
        break missingId;
      }

      id = R.id.kpca_password_description_text;
      TextView kpcaPasswordDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaPasswordDescriptionText == null) {
        break missingId;
      }

      id = R.id.kpca_pw_change_save_button;
      MaterialButton kpcaPwChangeSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaPwChangeSaveButton == null) {
        break missingId;
      }

      id = R.id.kpca_temp_password_description_text;
      TextView kpcaTempPasswordDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaTempPasswordDescriptionText == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; several share a type, such as
      // the three TextInputEditText fields, so swapping two would still compile but bind the wrong
      // view.
      return new KpcaFragmentChangePasswordBinding((ScrollView) rootView, changePwAppbar,
          changePwAppbarLayout, kpcaChangePwContainer, kpcaChangePwErrorNewIcon,
          kpcaChangePwErrorNewTv, kpcaChangePwErrorOldIcon, kpcaChangePwErrorOldPwContainer,
          kpcaChangePwErrorOldPwTv, kpcaChangePwErrorRetypeIcon, kpcaChangePwErrorRetypeTv,
          kpcaChangePwNewPwErrorContainer, kpcaChangePwRetypePwErrorContainer,
          kpcaChangePwSubheader, kpcaNewPwEdittextLayoutNew, kpcaNewPwEdittextLayoutRetype,
          kpcaNewPwEdittextNew, kpcaNewPwEdittextRetype, kpcaOldPwEdittext, kpcaOldPwEdittextLayout,
          kpcaPasswordDescriptionText, kpcaPwChangeSaveButton, kpcaTempPasswordDescriptionText);
    }
    // getResourceName turns the numeric id into its full resource name for the message; for an id
    // the resources do not know it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name, so exactly one missing view
    // is reported per failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
