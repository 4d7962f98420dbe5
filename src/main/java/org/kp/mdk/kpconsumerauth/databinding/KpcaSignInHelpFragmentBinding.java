/*
 * Keeps typed references to the views of the kpca_sign_in_help_fragment layout, so a screen reads
 * them as fields instead of repeating id lookups. Both inflate overloads end in bind, and bind can
 * also wrap a tree inflated elsewhere. bind resolves seventeen ids in a fixed order and fails fast
 * with a message naming the first one that is absent. The private constructor sets every final
 * field once, so a binding never changes after bind returns. The FrameLayout root is exposed
 * twice, through getRoot and through fragmentContainer.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaSignInHelpFragmentBinding implements ViewBinding {
  /**
   * Outer view of the layout, reachable only through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView callAssistanceChevron;

  @NonNull
  public final ConstraintLayout callAssistanceContainer;

  @NonNull
  public final ImageView deactivateChevron;

  @NonNull
  public final LinearLayout deactivateContainer;

  @NonNull
  public final TextView faqCallAssistanceTextview;

  @NonNull
  public final TextView faqDeactivateTextview;

  @NonNull
  public final TextView faqForgotPasswordTextview;

  @NonNull
  public final TextView faqForgotUserIdTextview;

  @NonNull
  public final TextView faqRegisterTextview;

  @NonNull
  public final ImageView forgotPasswordChevron;

  @NonNull
  public final ConstraintLayout forgotPasswordContainer;

  @NonNull
  public final ImageView forgotUserChevron;

  @NonNull
  public final ConstraintLayout forgotUserContainer;

  /**
   * Not a child: bind stores the root itself here, so this field and getRoot return the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView registerChevron;

  @NonNull
  public final LinearLayout registerContainer;

  @NonNull
  public final LinearLayout staticDisplayContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, after every lookup has succeeded. Several parameters share a type, so
   * the argument order in bind is what ties each field to its id.
   */
  private KpcaSignInHelpFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView callAssistanceChevron, @NonNull ConstraintLayout callAssistanceContainer,
      @NonNull ImageView deactivateChevron, @NonNull LinearLayout deactivateContainer,
      @NonNull TextView faqCallAssistanceTextview, @NonNull TextView faqDeactivateTextview,
      @NonNull TextView faqForgotPasswordTextview, @NonNull TextView faqForgotUserIdTextview,
      @NonNull TextView faqRegisterTextview, @NonNull ImageView forgotPasswordChevron,
      @NonNull ConstraintLayout forgotPasswordContainer, @NonNull ImageView forgotUserChevron,
      @NonNull ConstraintLayout forgotUserContainer, @NonNull FrameLayout fragmentContainer,
      @NonNull ImageView registerChevron, @NonNull LinearLayout registerContainer,
      @NonNull LinearLayout staticDisplayContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.callAssistanceChevron = callAssistanceChevron;
    this.callAssistanceContainer = callAssistanceContainer;
    this.deactivateChevron = deactivateChevron;
    this.deactivateContainer = deactivateContainer;
    this.faqCallAssistanceTextview = faqCallAssistanceTextview;
    this.faqDeactivateTextview = faqDeactivateTextview;
    this.faqForgotPasswordTextview = faqForgotPasswordTextview;
    this.faqForgotUserIdTextview = faqForgotUserIdTextview;
    this.faqRegisterTextview = faqRegisterTextview;
    this.forgotPasswordChevron = forgotPasswordChevron;
    this.forgotPasswordContainer = forgotPasswordContainer;
    this.forgotUserChevron = forgotUserChevron;
    this.forgotUserContainer = forgotUserContainer;
    this.fragmentContainer = fragmentContainer;
    this.registerChevron = registerChevron;
    this.registerContainer = registerContainer;
    this.staticDisplayContainer = staticDisplayContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build parameters from and are
   * dropped. The returned tree stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static KpcaSignInHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true, addView is called on it.
   */
  @NonNull
  public static KpcaSignInHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes inflate return the layout's own root instead of
    // parent, which bind needs for its lookups and its FrameLayout cast. A given parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.kpca_sign_in_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that holds these ids under a FrameLayout root. A view found under the right
   * id but of another class fails its cast with ClassCastException rather than reaching the
   * missing-view path.
   */
  @NonNull
  public static KpcaSignInHelpFragmentBinding bind(@NonNull View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    // id is reassigned before each lookup, so if forgot_user_chevron and toolbar were both absent,
    // only forgot_user_chevron, met first, would be reported.
    missingId: {
      id = R.id.call_assistance_chevron;
      ImageView callAssistanceChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callAssistanceChevron == null) {
        break missingId;
      }

      id = R.id.call_assistance_container;
      ConstraintLayout callAssistanceContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (callAssistanceContainer == null) {
        break missingId;
      }

      id = R.id.deactivate_chevron;
      ImageView deactivateChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deactivateChevron == null) {
        break missingId;
      }

      id = R.id.deactivate_container;
      LinearLayout deactivateContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deactivateContainer == null) {
        break missingId;
      }

      id = R.id.faq_call_assistance_textview;
      TextView faqCallAssistanceTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqCallAssistanceTextview == null) {
        break missingId;
      }

      id = R.id.faq_deactivate_textview;
      TextView faqDeactivateTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqDeactivateTextview == null) {
        break missingId;
      }

      id = R.id.faq_forgot_password_textview;
      TextView faqForgotPasswordTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqForgotPasswordTextview == null) {
        break missingId;
      }

      id = R.id.faq_forgot_user_id_textview;
      TextView faqForgotUserIdTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqForgotUserIdTextview == null) {
        break missingId;
      }

      id = R.id.faq_register_textview;
      TextView faqRegisterTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqRegisterTextview == null) {
        break missingId;
      }

      id = R.id.forgot_password_chevron;
      ImageView forgotPasswordChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordChevron == null) {
        break missingId;
      }

      id = R.id.forgot_password_container;
      ConstraintLayout forgotPasswordContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordContainer == null) {
        break missingId;
      }

      id = R.id.forgot_user_chevron;
      ImageView forgotUserChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (forgotUserChevron == null) {
        break missingId;
      }

      id = R.id.forgot_user_container;
      ConstraintLayout forgotUserContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (forgotUserContainer == null) {
        break missingId;
      }

      // The root is taken without a lookup and id is left unchanged, so no missing-view report can
      // name this container. A root that is not a FrameLayout fails here once the thirteen lookups
      // above have passed.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.register_chevron;
      ImageView registerChevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (registerChevron == null) {
        break missingId;
      }

      id = R.id.register_container;
      LinearLayout registerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.static_display_container;
      LinearLayout staticDisplayContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (staticDisplayContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the root goes in twice, as
      // rootView and as fragmentContainer.
      return new KpcaSignInHelpFragmentBinding((FrameLayout) rootView, callAssistanceChevron,
          callAssistanceContainer, deactivateChevron, deactivateContainer, faqCallAssistanceTextview,
          faqDeactivateTextview, faqForgotPasswordTextview, faqForgotUserIdTextview,
          faqRegisterTextview, forgotPasswordChevron, forgotPasswordContainer, forgotUserChevron,
          forgotUserContainer, fragmentContainer, registerChevron, registerContainer,
          staticDisplayContainer, toolbar);
    }
    // The String local may share the label's name because Java keeps labels in a separate
    // namespace. getResourceName renders the last assigned id as package:type/name, for example
    // text ending in id/toolbar when only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also leaves both inflate overloads without any throws
    // clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
