/*
 * Binds the views of the kpca_fragment_input_secret_question_row layout into typed references.
 * inflate builds the view tree and hands its root to bind, which looks up char_count_textview,
 * secret_question_answer_entry and secret_question_picker by id and keeps them with the root. A
 * binding exists only once every lookup has succeeded, so the public fields need no null checks. A
 * tree lacking any of the three ids makes bind throw instead.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;
import org.kp.mdk.kpconsumerauth.ui.widget.KPEditText;

public final class KpcaFragmentInputSecretQuestionRowBinding implements ViewBinding {
    @NonNull
    public final TextView charCountTextview;
    @NonNull
    public final KPEditText secretQuestionAnswerEntry;
    @NonNull
    public final MaterialButton secretQuestionPicker;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to build one, which keeps every field pointing at a view
     * that was actually found.
     */
    private KpcaFragmentInputSecretQuestionRowBinding(@NonNull LinearLayout rootView, @NonNull TextView charCountTextview, @NonNull KPEditText secretQuestionAnswerEntry, @NonNull MaterialButton secretQuestionPicker) {
        this.rootView = rootView;
        this.charCountTextview = charCountTextview;
        this.secretQuestionAnswerEntry = secretQuestionAnswerEntry;
        this.secretQuestionPicker = secretQuestionPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static KpcaFragmentInputSecretQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
     * params. A true attachToParent then needs a non-null parent, or parent.addView throws
     * NullPointerException.
     */
    @NonNull
    public static KpcaFragmentInputSecretQuestionRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kpca_fragment_input_secret_question_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static KpcaFragmentInputSecretQuestionRowBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a failed check it still holds the id of the view that
        // was not found.
        int id;
        missingId:
        {
            id = R.id.char_count_textview;
            TextView charCountTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if(charCountTextview != null) {
                id = R.id.secret_question_answer_entry;
                KPEditText secretQuestionAnswerEntry = (KPEditText) ViewBindings.findChildViewById(rootView, id);
                if(secretQuestionAnswerEntry != null) {
                    id = R.id.secret_question_picker;
                    MaterialButton secretQuestionPicker = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if(secretQuestionPicker != null) {
                        return new KpcaFragmentInputSecretQuestionRowBinding((LinearLayout) rootView, charCountTextview, secretQuestionAnswerEntry, secretQuestionPicker);
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break. getResourceName turns the id into a name such as
        // <package>:id/secret_question_picker for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
