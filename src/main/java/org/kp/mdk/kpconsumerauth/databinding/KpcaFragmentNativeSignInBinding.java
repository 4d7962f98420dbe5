/*
 * Binds the kpca_fragment_native_sign_in layout, whose root is a LinearLayout, into twenty-two
 * typed child references plus the root. inflate builds the view tree and hands its root to bind,
 * which resolves each child by id in one nested chain of checks. The chain runs in alphabetical
 * order of the id names, from flow to tnc_privacy_policy_launch_container. Only when all
 * twenty-two are found does bind call the private constructor, so every instance has every field
 * filled. A missing id ends the chain at the first failure, and bind throws a NullPointerException
 * naming that id.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Keeps no state beyond the views found once in bind. The fields are final, so the binding never
 * re-resolves a view, and it keeps pointing at the tree it was built from.
 */
public final class KpcaFragmentNativeSignInBinding implements ViewBinding {
    /**
     * Flow is a ConstraintLayout helper, and it is also a View, so findChildViewById can return it
     * like any other child.
     */
    @NonNull
    public final Flow flow;
    @NonNull
    public final ImageView kpLogoImageViewNative;
    @NonNull
    public final TextView kpcaBiometricsNotSaved;
    @NonNull
    public final LinearLayout kpcaBiometricsNotSavedContainer;
    @NonNull
    public final TextView kpcaConditionsFooterMessageAnd;
    @NonNull
    public final TextView kpcaConditionsFooterMessagePp;
    @NonNull
    public final TextView kpcaConditionsFooterMessageTnc;
    @NonNull
    public final TextView kpcaConditionsFooterMessageTop;
    @NonNull
    public final MaterialButton kpcaNativeSignInButton;
    @NonNull
    public final ConstraintLayout kpcaNativeSignInContainer;
    /**
     * The password field and its TextInputLayout are bound as two fields under two ids,
     * kpca_native_sign_in_password_edittext and kpca_native_sign_in_password_layout, and bind
     * requires both.
     */
    @NonNull
    public final TextInputEditText kpcaNativeSignInPasswordEdittext;
    @NonNull
    public final TextInputLayout kpcaNativeSignInPasswordLayout;
    @NonNull
    public final TextInputEditText kpcaNativeSignInUseridEdittext;
    @NonNull
    public final TextInputLayout kpcaNativeSignInUseridLayout;
    @NonNull
    public final TextView kpcaRegisterForAccountButton;
    @NonNull
    public final LinearLayout kpcaRememberMeContainer;
    /**
     * Typed as SwitchMaterial, so the view under kpca_remember_me_switch must be that class or a
     * subclass. Any other class fails the cast in bind.
     */
    @NonNull
    public final SwitchMaterial kpcaRememberMeSwitch;
    @NonNull
    public final TextView kpcaSignInHelpButton;
    @NonNull
    public final LinearLayout kpcaSignInHelpContainer;
    /**
     * native_sign_in_appbar and native_sign_in_appbar_layout are distinct ids, bound as a
     * MaterialToolbar and an AppBarLayout. Both are required.
     */
    @NonNull
    public final MaterialToolbar nativeSignInAppbar;
    @NonNull
    public final AppBarLayout nativeSignInAppbarLayout;
    @NonNull
    public final LinearLayout tncPrivacyPolicyLaunchContainer;
    /**
     * Not one of the twenty-two children looked up by bind. bind casts it to LinearLayout only
     * after they are all found.
     */
    @NonNull
    private final LinearLayout rootView;

    private KpcaFragmentNativeSignInBinding(@NonNull LinearLayout rootView, @NonNull Flow flow, @NonNull ImageView kpLogoImageViewNative, @NonNull TextView kpcaBiometricsNotSaved, @NonNull LinearLayout kpcaBiometricsNotSavedContainer, @NonNull TextView kpcaConditionsFooterMessageAnd, @NonNull TextView kpcaConditionsFooterMessagePp, @NonNull TextView kpcaConditionsFooterMessageTnc, @NonNull TextView kpcaConditionsFooterMessageTop, @NonNull MaterialButton kpcaNativeSignInButton, @NonNull ConstraintLayout kpcaNativeSignInContainer, @NonNull TextInputEditText kpcaNativeSignInPasswordEdittext, @NonNull TextInputLayout kpcaNativeSignInPasswordLayout, @NonNull TextInputEditText kpcaNativeSignInUseridEdittext, @NonNull TextInputLayout kpcaNativeSignInUseridLayout, @NonNull TextView kpcaRegisterForAccountButton, @NonNull LinearLayout kpcaRememberMeContainer, @NonNull SwitchMaterial kpcaRememberMeSwitch, @NonNull TextView kpcaSignInHelpButton, @NonNull LinearLayout kpcaSignInHelpContainer, @NonNull MaterialToolbar nativeSignInAppbar, @NonNull AppBarLayout nativeSignInAppbarLayout, @NonNull LinearLayout tncPrivacyPolicyLaunchContainer) {
        this.rootView = rootView;
        this.flow = flow;
        this.kpLogoImageViewNative = kpLogoImageViewNative;
        this.kpcaBiometricsNotSaved = kpcaBiometricsNotSaved;
        this.kpcaBiometricsNotSavedContainer = kpcaBiometricsNotSavedContainer;
        this.kpcaConditionsFooterMessageAnd = kpcaConditionsFooterMessageAnd;
        this.kpcaConditionsFooterMessagePp = kpcaConditionsFooterMessagePp;
        this.kpcaConditionsFooterMessageTnc = kpcaConditionsFooterMessageTnc;
        this.kpcaConditionsFooterMessageTop = kpcaConditionsFooterMessageTop;
        this.kpcaNativeSignInButton = kpcaNativeSignInButton;
        this.kpcaNativeSignInContainer = kpcaNativeSignInContainer;
        this.kpcaNativeSignInPasswordEdittext = kpcaNativeSignInPasswordEdittext;
        this.kpcaNativeSignInPasswordLayout = kpcaNativeSignInPasswordLayout;
        this.kpcaNativeSignInUseridEdittext = kpcaNativeSignInUseridEdittext;
        this.kpcaNativeSignInUseridLayout = kpcaNativeSignInUseridLayout;
        this.kpcaRegisterForAccountButton = kpcaRegisterForAccountButton;
        this.kpcaRememberMeContainer = kpcaRememberMeContainer;
        this.kpcaRememberMeSwitch = kpcaRememberMeSwitch;
        this.kpcaSignInHelpButton = kpcaSignInHelpButton;
        this.kpcaSignInHelpContainer = kpcaSignInHelpContainer;
        this.nativeSignInAppbar = nativeSignInAppbar;
        this.nativeSignInAppbarLayout = nativeSignInAppbarLayout;
        this.tncPrivacyPolicyLaunchContainer = tncPrivacyPolicyLaunchContainer;
    }

    /**
     * Returns the same root instance on every call, typed as LinearLayout so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    /**
     * With no parent, the root has no layout params from a parent until a caller adds it to a
     * ViewGroup.
     */
    @NonNull
    public static KpcaFragmentNativeSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent whenever attachToParent is true, since parent.addView would
     * otherwise throw NullPointerException.
     */
    @NonNull
    public static KpcaFragmentNativeSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the layout's own root. With true,
        // LayoutInflater would return the parent, and bind would receive the parent instead.
        View root = inflater.inflate(R.layout.kpca_fragment_native_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing, the exception is thrown with the
        // inflated tree already added to parent.
        return bind(root);
    }


    /**
     * Accepts any view tree carrying the twenty-two ids, whether or not it came from inflate.
     * rootView must be a LinearLayout for the final cast.
     */
    @NonNull
    public static KpcaFragmentNativeSignInBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, when a check fails, it still holds the id that was
        // not found.
        int id;
        // Labels and local variables live in separate namespaces in Java, so this label and the
        // String named missingId below do not clash.
        missingId:
        {
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself, so an id placed on the root does not count. If rootView is not a ViewGroup,
            // this first lookup already returns null and the message names flow.
            id = R.id.flow;
            Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
            if(flow != null) {
                id = R.id.kp_logo_image_view_native;
                ImageView kpLogoImageViewNative = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if(kpLogoImageViewNative != null) {
                    // kpca_biometrics_not_saved is checked before
                    // kpca_biometrics_not_saved_container because the chain follows alphabetical
                    // id order, not the layout's structure.
                    id = R.id.kpca_biometrics_not_saved;
                    TextView kpcaBiometricsNotSaved = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if(kpcaBiometricsNotSaved != null) {
                        id = R.id.kpca_biometrics_not_saved_container;
                        LinearLayout kpcaBiometricsNotSavedContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if(kpcaBiometricsNotSavedContainer != null) {
                            // The four footer texts are checked as and, pp, tnc, then top. A tree
                            // missing only kpca_conditions_footer_message_top passes three of them
                            // and reports that id.
                            id = R.id.kpca_conditions_footer_message_and;
                            TextView kpcaConditionsFooterMessageAnd = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if(kpcaConditionsFooterMessageAnd != null) {
                                id = R.id.kpca_conditions_footer_message_pp;
                                TextView kpcaConditionsFooterMessagePp = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if(kpcaConditionsFooterMessagePp != null) {
                                    id = R.id.kpca_conditions_footer_message_tnc;
                                    TextView kpcaConditionsFooterMessageTnc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if(kpcaConditionsFooterMessageTnc != null) {
                                        id = R.id.kpca_conditions_footer_message_top;
                                        TextView kpcaConditionsFooterMessageTop = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if(kpcaConditionsFooterMessageTop != null) {
                                            id = R.id.kpca_native_sign_in_button;
                                            MaterialButton kpcaNativeSignInButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                                            if(kpcaNativeSignInButton != null) {
                                                // The view under this id must be a ConstraintLayout,
                                                // even though the root is a LinearLayout.
                                                id = R.id.kpca_native_sign_in_container;
                                                ConstraintLayout kpcaNativeSignInContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if(kpcaNativeSignInContainer != null) {
                                                    // password_edittext and password_layout come before
                                                    // both userid ids, so a tree missing both userid
                                                    // views reports kpca_native_sign_in_userid_edittext.
                                                    id = R.id.kpca_native_sign_in_password_edittext;
                                                    TextInputEditText kpcaNativeSignInPasswordEdittext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                    if(kpcaNativeSignInPasswordEdittext != null) {
                                                        id = R.id.kpca_native_sign_in_password_layout;
                                                        TextInputLayout kpcaNativeSignInPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if(kpcaNativeSignInPasswordLayout != null) {
                                                            id = R.id.kpca_native_sign_in_userid_edittext;
                                                            TextInputEditText kpcaNativeSignInUseridEdittext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                                                            if(kpcaNativeSignInUseridEdittext != null) {
                                                                id = R.id.kpca_native_sign_in_userid_layout;
                                                                TextInputLayout kpcaNativeSignInUseridLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if(kpcaNativeSignInUseridLayout != null) {
                                                                    // Bound as a plain TextView, so any TextView
                                                                    // subclass under this id passes the cast, a
                                                                    // MaterialButton included.
                                                                    id = R.id.kpca_register_for_account_button;
                                                                    TextView kpcaRegisterForAccountButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if(kpcaRegisterForAccountButton != null) {
                                                                        id = R.id.kpca_remember_me_container;
                                                                        LinearLayout kpcaRememberMeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if(kpcaRememberMeContainer != null) {
                                                                            id = R.id.kpca_remember_me_switch;
                                                                            SwitchMaterial kpcaRememberMeSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                                                                            if(kpcaRememberMeSwitch != null) {
                                                                                id = R.id.kpca_sign_in_help_button;
                                                                                TextView kpcaSignInHelpButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if(kpcaSignInHelpButton != null) {
                                                                                    id = R.id.kpca_sign_in_help_container;
                                                                                    LinearLayout kpcaSignInHelpContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if(kpcaSignInHelpContainer != null) {
                                                                                        id = R.id.native_sign_in_appbar;
                                                                                        MaterialToolbar nativeSignInAppbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                                        if(nativeSignInAppbar != null) {
                                                                                            id = R.id.native_sign_in_appbar_layout;
                                                                                            AppBarLayout nativeSignInAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if(nativeSignInAppbarLayout != null) {
                                                                                                // Last check. Passing it means all twenty-two
                                                                                                // lookups returned non-null.
                                                                                                id = R.id.tnc_privacy_policy_launch_container;
                                                                                                LinearLayout tncPrivacyPolicyLaunchContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                if(tncPrivacyPolicyLaunchContainer != null) {
                                                                                                    // rootView is cast only now, so a root of another
                                                                                                    // class passes every lookup and then fails with
                                                                                                    // ClassCastException rather than the missing-view
                                                                                                    // exception.
                                                                                                    return new KpcaFragmentNativeSignInBinding((LinearLayout) rootView, flow, kpLogoImageViewNative, kpcaBiometricsNotSaved, kpcaBiometricsNotSavedContainer, kpcaConditionsFooterMessageAnd, kpcaConditionsFooterMessagePp, kpcaConditionsFooterMessageTnc, kpcaConditionsFooterMessageTop, kpcaNativeSignInButton, kpcaNativeSignInContainer, kpcaNativeSignInPasswordEdittext, kpcaNativeSignInPasswordLayout, kpcaNativeSignInUseridEdittext, kpcaNativeSignInUseridLayout, kpcaRegisterForAccountButton, kpcaRememberMeContainer, kpcaRememberMeSwitch, kpcaSignInHelpButton, kpcaSignInHelpContainer, nativeSignInAppbar, nativeSignInAppbarLayout, tncPrivacyPolicyLaunchContainer);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some check failed, since the successful path returns inside the
            // nesting. The break skips to the code that builds the error.
            break missingId;
        }
        // getResourceName gives the full package:type/entry form. For example, a missing switch
        // yields <package>:id/kpca_remember_me_switch after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
