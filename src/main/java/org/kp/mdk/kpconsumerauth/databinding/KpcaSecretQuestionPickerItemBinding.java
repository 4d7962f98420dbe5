/*
 * Binds the kpca_secret_question_picker_item layout, whose root is a single TextView. inflate
 * builds it and bind wraps it, so spinnerItemText and rootView are one and the same TextView.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaSecretQuestionPickerItemBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerItemText;

  private KpcaSecretQuestionPickerItemBinding(@NonNull TextView rootView,
      @NonNull TextView spinnerItemText) {
    this.rootView = rootView;
    this.spinnerItemText = spinnerItemText;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaSecretQuestionPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaSecretQuestionPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately so the TextView itself is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_secret_question_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaSecretQuestionPickerItemBinding bind(@NonNull View rootView) {
    // No child lookup takes place, so a null root is the only failure checked before the cast, and
    // it is reported with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException when the root is not a TextView.
    TextView spinnerItemText = (TextView) rootView;

    return new KpcaSecretQuestionPickerItemBinding((TextView) rootView, spinnerItemText);
  }
}
