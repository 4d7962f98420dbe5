/*
 * Maps the ScrollView root of the kpca_update_user_id_fragment layout, plus the twelve views that
 * bind looks up, to typed final fields. Every path to an instance runs through bind, reached from
 * either inflate overload or called on a tree inflated elsewhere. bind resolves the ids in a fixed
 * order and stops at the first absent one with a NullPointerException naming it. It casts the root
 * to ScrollView only when every lookup has passed.
 */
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaUpdateUserIdFragmentBinding implements ViewBinding {
  /**
   * A ScrollView holds a single direct child, so the other views sit inside that child; bind casts
   * the root to this class last.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView kpcaCurrentUserid;

  @NonNull
  public final TextView kpcaCurrentUseridText;

  /**
   * The input field itself; its TextInputLayout wrapper is bound separately as
   * kpcaUserIdEdittextLayout, found by its own id.
   */
  @NonNull
  public final TextInputEditText kpcaNewUseridEdittext;

  @NonNull
  public final ConstraintLayout kpcaUpdateUseridContainer;

  @NonNull
  public final LinearLayout kpcaUpdateUseridErrorContainer;

  @NonNull
  public final TextView kpcaUpdateUseridErrorTv;

  @NonNull
  public final MaterialButton kpcaUpdateUseridSaveButton;

  @NonNull
  public final TextView kpcaUpdateUseridSubheader;

  @NonNull
  public final TextInputLayout kpcaUserIdEdittextLayout;

  @NonNull
  public final TextView kpcaUseridDescriptionText;

  @NonNull
  public final MaterialToolbar updateUserIdAppbar;

  @NonNull
  public final AppBarLayout updateUserIdAppbarLayout;

  /**
   * Five of the parameters are TextViews, so a swap among them would still compile; the argument
   * order in bind is all that ties each one to its id.
   */
  private KpcaUpdateUserIdFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView kpcaCurrentUserid, @NonNull TextView kpcaCurrentUseridText,
      @NonNull TextInputEditText kpcaNewUseridEdittext,
      @NonNull ConstraintLayout kpcaUpdateUseridContainer,
      @NonNull LinearLayout kpcaUpdateUseridErrorContainer,
      @NonNull TextView kpcaUpdateUseridErrorTv,
      @NonNull MaterialButton kpcaUpdateUseridSaveButton,
      @NonNull TextView kpcaUpdateUseridSubheader,
      @NonNull TextInputLayout kpcaUserIdEdittextLayout,
      @NonNull TextView kpcaUseridDescriptionText, @NonNull MaterialToolbar updateUserIdAppbar,
      @NonNull AppBarLayout updateUserIdAppbarLayout) {
    this.rootView = rootView;
    this.kpcaCurrentUserid = kpcaCurrentUserid;
    this.kpcaCurrentUseridText = kpcaCurrentUseridText;
    this.kpcaNewUseridEdittext = kpcaNewUseridEdittext;
    this.kpcaUpdateUseridContainer = kpcaUpdateUseridContainer;
    this.kpcaUpdateUseridErrorContainer = kpcaUpdateUseridErrorContainer;
    this.kpcaUpdateUseridErrorTv = kpcaUpdateUseridErrorTv;
    this.kpcaUpdateUseridSaveButton = kpcaUpdateUseridSaveButton;
    this.kpcaUpdateUseridSubheader = kpcaUpdateUseridSubheader;
    this.kpcaUserIdEdittextLayout = kpcaUserIdEdittextLayout;
    this.kpcaUseridDescriptionText = kpcaUseridDescriptionText;
    this.updateUserIdAppbar = updateUserIdAppbar;
    this.updateUserIdAppbarLayout = updateUserIdAppbarLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the ScrollView's layout_ attributes are dropped and the tree stays
   * detached until the caller adds getRoot.
   */
  @NonNull
  public static KpcaUpdateUserIdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaUpdateUserIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ScrollView even when a parent is given. Attaching
    // follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.kpca_update_user_id_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any tree carrying these ids; nothing here checks that the tree came from
   * kpca_update_user_id_fragment.
   */
  @NonNull
  public static KpcaUpdateUserIdFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      // Assigning id before each lookup is what lets the throw below name exactly the view that
      // failed.
      id = R.id.kpca_current_userid;
      TextView kpcaCurrentUserid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaCurrentUserid == null) {
        break missingId;
      }

      id = R.id.kpca_current_userid_text;
      TextView kpcaCurrentUseridText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaCurrentUseridText == null) {
        break missingId;
      }

      id = R.id.kpca_new_userid_edittext;
      // A view under this id that is not a TextInputEditText fails this cast with
      // ClassCastException instead of taking the missing-view path.
      TextInputEditText kpcaNewUseridEdittext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewUseridEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_container;
      ConstraintLayout kpcaUpdateUseridContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridContainer == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_error_container;
      LinearLayout kpcaUpdateUseridErrorContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridErrorContainer == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_error_tv;
      TextView kpcaUpdateUseridErrorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridErrorTv == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_save_button;
      MaterialButton kpcaUpdateUseridSaveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridSaveButton == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_subheader;
      TextView kpcaUpdateUseridSubheader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridSubheader == null) {
        break missingId;
      }

      id = R.id.kpca_user_id_edittext_layout;
      TextInputLayout kpcaUserIdEdittextLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (kpcaUserIdEdittextLayout == null) {
        break missingId;
      }

      id = R.id.kpca_userid_description_text;
      TextView kpcaUseridDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kpcaUseridDescriptionText == null) {
        break missingId;
      }

      id = R.id.update_user_id_appbar;
      MaterialToolbar updateUserIdAppbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (updateUserIdAppbar == null) {
        break missingId;
      }

      id = R.id.update_user_id_appbar_layout;
      AppBarLayout updateUserIdAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (updateUserIdAppbarLayout == null) {
        break missingId;
      }

      // The ScrollView cast comes after all twelve lookups, so a root of another type passes every
      // check above and only then throws ClassCastException.
      return new KpcaUpdateUserIdFragmentBinding((ScrollView) rootView, kpcaCurrentUserid,
          kpcaCurrentUseridText, kpcaNewUseridEdittext, kpcaUpdateUseridContainer,
          kpcaUpdateUseridErrorContainer, kpcaUpdateUseridErrorTv, kpcaUpdateUseridSaveButton,
          kpcaUpdateUseridSubheader, kpcaUserIdEdittextLayout, kpcaUseridDescriptionText,
          updateUserIdAppbar, updateUserIdAppbarLayout);
    }
    // If only the save button is absent, the first six lookups pass, id is
    // kpca_update_userid_save_button, and the message ends in id/kpca_update_userid_save_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it reaches callers of either inflate overload without a
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
