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
 * Binding for R.layout.kpca_fragment_submit_secret_questions, with a ConstraintLayout root.
 */
public final class KpcaFragmentSubmitSecretQuestionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView secretQuestionsSubmitInstructions;

  @NonNull
  public final MaterialButton submitSecretQuestionsButton;

  @NonNull
  public final LinearLayout submitSecretQuestionsContainer;

  @NonNull
  public final Toolbar toolbar;

  private KpcaFragmentSubmitSecretQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView secretQuestionsSubmitInstructions,
      @NonNull MaterialButton submitSecretQuestionsButton,
      @NonNull LinearLayout submitSecretQuestionsContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.secretQuestionsSubmitInstructions = secretQuestionsSubmitInstructions;
    this.submitSecretQuestionsButton = submitSecretQuestionsButton;
    this.submitSecretQuestionsContainer = submitSecretQuestionsContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentSubmitSecretQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. Passing attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static KpcaFragmentSubmitSecretQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_fragment_submit_secret_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups in field order. The first missing view ends the block, and its ID goes into the
   * NullPointerException. The root cast happens last, so a wrong root type shows up as
   * ClassCastException only when every view was found.
   */
  @NonNull
  public static KpcaFragmentSubmitSecretQuestionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.IdResource.secret_questions_submit_instructions;
      TextView secretQuestionsSubmitInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionsSubmitInstructions == null) {
        break missingId;
      }

      id = R.IdResource.submit_secret_questions_button;
      MaterialButton submitSecretQuestionsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitSecretQuestionsButton == null) {
        break missingId;
      }

      id = R.IdResource.submit_secret_questions_container;
      LinearLayout submitSecretQuestionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (submitSecretQuestionsContainer == null) {
        break missingId;
      }

      id = R.IdResource.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new KpcaFragmentSubmitSecretQuestionsBinding((ConstraintLayout) rootView,
          secretQuestionsSubmitInstructions, submitSecretQuestionsButton,
          submitSecretQuestionsContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
