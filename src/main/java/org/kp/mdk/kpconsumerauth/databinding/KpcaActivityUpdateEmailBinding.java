/*
 * Holds typed references into the update-email layout: a ConstraintLayout root, a change-email
 * button, a toolbar, a content LinearLayout and a KPEditText field. inflate produces the view tree
 * and delegates to bind. bind finds each child by id beneath the root and throws an exception
 * naming the first id not found. The root doubles as the updateEmailContainer field, so getRoot
 * and that field return the same object.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;
import org.kp.mdk.kpconsumerauth.ui.widget.KPEditText;

public final class KpcaActivityUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeEmailButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout updateEmailContainer;

  @NonNull
  public final LinearLayout updateEmailContent;

  @NonNull
  public final KPEditText updateEmailEdittext;

  private KpcaActivityUpdateEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeEmailButton, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout updateEmailContainer, @NonNull LinearLayout updateEmailContent,
      @NonNull KPEditText updateEmailEdittext) {
    this.rootView = rootView;
    this.changeEmailButton = changeEmailButton;
    this.toolbar = toolbar;
    this.updateEmailContainer = updateEmailContainer;
    this.updateEmailContent = updateEmailContent;
    this.updateEmailEdittext = updateEmailEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; when attachToParent is true the root is added to
    // parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.kpca_activity_update_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaActivityUpdateEmailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before trying it, so a break leaves id naming the absent view. The
    // checks stop at the first absent view, in the order change button, toolbar, content, edit
    // text.
    missingId: {
      id = R.id.change_email_button;
      MaterialButton changeEmailButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it sits between lookups without changing id.
      ConstraintLayout updateEmailContainer = (ConstraintLayout) rootView;

      id = R.id.update_email_content;
      LinearLayout updateEmailContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (updateEmailContent == null) {
        break missingId;
      }

      id = R.id.update_email_edittext;
      KPEditText updateEmailEdittext = (KPEditText) ViewBindings.findChildViewById(rootView, id);
      if (updateEmailEdittext == null) {
        break missingId;
      }

      return new KpcaActivityUpdateEmailBinding((ConstraintLayout) rootView, changeEmailButton,
          toolbar, updateEmailContainer, updateEmailContent, updateEmailEdittext);
    }
    // getResourceName converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
