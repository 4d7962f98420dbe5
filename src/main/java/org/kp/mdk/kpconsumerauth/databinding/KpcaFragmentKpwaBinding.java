/*
 * Binds the views of the kpca_fragment_kpwa layout, whose root is a ConstraintLayout. inflate
 * builds the tree and passes its root to bind, which resolves applink_container, description,
 * not_a_member and toolbar by id in that order. Only a binding with all four children found is
 * returned. Otherwise bind throws, naming the first id it failed to find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentKpwaBinding implements ViewBinding {
    @NonNull
    public final LinearLayout applinkContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView notAMember;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Kept private and exposed through getRoot as a ConstraintLayout, the same class bind casts
     * the root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private KpcaFragmentKpwaBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout applinkContainer, @NonNull TextView description, @NonNull TextView notAMember, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.applinkContainer = applinkContainer;
        this.description = description;
        this.notAMember = notAMember;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static KpcaFragmentKpwaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params from it even though attachToRoot is
     * false.
     */
    @NonNull
    public static KpcaFragmentKpwaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.kpca_fragment_kpwa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static KpcaFragmentKpwaBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.applink_container;
            LinearLayout applinkContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if(applinkContainer != null) {
                // Example: a tree lacking R.id.description passes the first check, then stops here
                // with id still equal to R.id.description. The exception message is then the fixed
                // prefix followed by the resource name ending in id/description.
                id = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                if(description != null) {
                    id = R.id.not_a_member;
                    TextView notAMember = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if(notAMember != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if(toolbar != null) {
                            // The root is cast only after every child is found, so a root that is
                            // not a ConstraintLayout fails here with ClassCastException.
                            return new KpcaFragmentKpwaBinding((ConstraintLayout) rootView, applinkContainer, description, notAMember, toolbar);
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
