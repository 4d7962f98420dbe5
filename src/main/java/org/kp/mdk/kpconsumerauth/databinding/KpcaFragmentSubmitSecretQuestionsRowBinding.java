package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Binding for one row of R.layout.kpca_fragment_submit_secret_questions_row. rootView and
 * kpcaFragmentSubmitSecretQuestionsLinearLayout are the same object.
 */
public final class KpcaFragmentSubmitSecretQuestionsRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout kpcaFragmentSubmitSecretQuestionsLinearLayout;

  @NonNull
  public final TextView secretQuestionAnswerText;

  @NonNull
  public final TextView secretQuestionText;

  private KpcaFragmentSubmitSecretQuestionsRowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout kpcaFragmentSubmitSecretQuestionsLinearLayout,
      @NonNull TextView secretQuestionAnswerText, @NonNull TextView secretQuestionText) {
    this.rootView = rootView;
    this.kpcaFragmentSubmitSecretQuestionsLinearLayout = kpcaFragmentSubmitSecretQuestionsLinearLayout;
    this.secretQuestionAnswerText = secretQuestionAnswerText;
    this.secretQuestionText = secretQuestionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentSubmitSecretQuestionsRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentSubmitSecretQuestionsRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_fragment_submit_secret_questions_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout field needs no lookup, so only the two text views can be missing. A root that is
   * not a LinearLayout throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static KpcaFragmentSubmitSecretQuestionsRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the row's linear layout
      LinearLayout kpcaFragmentSubmitSecretQuestionsLinearLayout = (LinearLayout) rootView;

      id = R.IdResource.secret_question_answer_text;
      TextView secretQuestionAnswerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionAnswerText == null) {
        break missingId;
      }

      id = R.IdResource.secret_question_text;
      TextView secretQuestionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionText == null) {
        break missingId;
      }

      return new KpcaFragmentSubmitSecretQuestionsRowBinding((LinearLayout) rootView,
          kpcaFragmentSubmitSecretQuestionsLinearLayout, secretQuestionAnswerText, secretQuestionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
