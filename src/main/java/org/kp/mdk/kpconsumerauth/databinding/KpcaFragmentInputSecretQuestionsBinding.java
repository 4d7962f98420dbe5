/*
 * Binds the views of the kpca_fragment_input_secret_questions layout. inflate builds the tree and
 * passes its root to bind, which resolves the next button, the questions container, the
 * instructions text and the toolbar by id, in that order. The result holds non-null references to
 * the four children and the LinearLayout root. If any id is absent, bind throws, so a partly
 * filled binding is never returned.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentInputSecretQuestionsBinding implements ViewBinding {
    @NonNull
    public final MaterialButton secretQuestionNextButton;
    @NonNull
    public final LinearLayout secretQuestionsContainer;
    @NonNull
    public final TextView secretQuestionsInstructions;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    private final LinearLayout rootView;

    private KpcaFragmentInputSecretQuestionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton secretQuestionNextButton, @NonNull LinearLayout secretQuestionsContainer, @NonNull TextView secretQuestionsInstructions, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.secretQuestionNextButton = secretQuestionNextButton;
        this.secretQuestionsContainer = secretQuestionsContainer;
        this.secretQuestionsInstructions = secretQuestionsInstructions;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    /**
     * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
     * until it is added to some ViewGroup.
     */
    @NonNull
    public static KpcaFragmentInputSecretQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KpcaFragmentInputSecretQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by the addView below. This way
        // bind receives the inflated root; with true, LayoutInflater would return the parent
        // instead.
        View root = inflater.inflate(R.layout.kpca_fragment_input_secret_questions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static KpcaFragmentInputSecretQuestionsBinding bind(@NonNull View rootView) {
        int id;
        // The label and the String declared after the block share the name missingId. Java keeps
        // labels apart from variables, so they do not clash.
        missingId:
        {
            id = R.id.secret_question_next_button;
            MaterialButton secretQuestionNextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if(secretQuestionNextButton != null) {
                id = R.id.secret_questions_container;
                LinearLayout secretQuestionsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if(secretQuestionsContainer != null) {
                    id = R.id.secret_questions_instructions;
                    TextView secretQuestionsInstructions = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if(secretQuestionsInstructions != null) {
                        // Checked last. If both the container and the toolbar were missing, the
                        // message would name only the container, because the first failing check
                        // ends the chain.
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if(toolbar != null) {
                            // Casts the root itself to LinearLayout. A root of another class fails
                            // with ClassCastException even when all four children are present.
                            return new KpcaFragmentInputSecretQuestionsBinding((LinearLayout) rootView, secretQuestionNextButton, secretQuestionsContainer, secretQuestionsInstructions, toolbar);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
