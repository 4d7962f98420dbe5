/*
 * Binds the passcode confirmation layout's views to typed fields, so fragment code can reach them
 * without repeated lookups. inflate turns the layout into a view tree and hands its root to bind.
 * bind looks up each required child by ID and stops at the first one it cannot find, reporting
 * that view's resource name; otherwise it passes all the views to the private constructor. The
 * binding only holds references to views that belong to the inflated tree.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

public final class Kpca2faConfirmPasscodeFragmentBinding {
	/**
	 * Every public field is non-null once bind returns, because a missing view throws instead of
	 * producing a binding.
	 */
	public final MaterialToolbar kpca2faAppbarConfirmation;
	public final TextView kpca2faConfirmation;
	public final LinearLayout kpca2faConfirmationContainer;
	public final LinearLayout kpca2faHandlePasscodeContainer;
	public final AppBarLayout kpca2faPasscodeAppbarLayout;
	public final TextInputLayout kpca2faPasscodeTextContainer;
	public final TextInputEditText kpca2faPasscodeTextEdittext;
	public final MaterialButton kpca2faResendButton;
	public final MaterialButton kpca2faSendPasscodeButton;
	public final LinearLayout kpca2faSendPasscodeContainer;
	public final TextView kpca2faUserChosenContactValueTextview;
	public final TextView kpca2faUserInstructionsTextview;
	/**
	 * Kept private and exposed through getRoot, which returns the same LinearLayout that was given
	 * to bind.
	 */
	private final LinearLayout rootView;

	private Kpca2faConfirmPasscodeFragmentBinding(LinearLayout rootView,
												  MaterialToolbar kpca2faAppbarConfirmation,
												  TextView kpca2faConfirmation,
												  LinearLayout kpca2faConfirmationContainer,
												  LinearLayout kpca2faHandlePasscodeContainer,
												  AppBarLayout kpca2faPasscodeAppbarLayout,
												  TextInputLayout kpca2faPasscodeTextContainer,
												  TextInputEditText kpca2faPasscodeTextEdittext,
												  MaterialButton kpca2faResendButton,
												  MaterialButton kpca2faSendPasscodeButton,
												  LinearLayout kpca2faSendPasscodeContainer,
												  TextView kpca2faUserChosenContactValueTextview,
												  TextView kpca2faUserInstructionsTextview) {
		this.rootView = rootView;
		this.kpca2faAppbarConfirmation = kpca2faAppbarConfirmation;
		this.kpca2faConfirmation = kpca2faConfirmation;
		this.kpca2faConfirmationContainer = kpca2faConfirmationContainer;
		this.kpca2faHandlePasscodeContainer = kpca2faHandlePasscodeContainer;
		this.kpca2faPasscodeAppbarLayout = kpca2faPasscodeAppbarLayout;
		this.kpca2faPasscodeTextContainer = kpca2faPasscodeTextContainer;
		this.kpca2faPasscodeTextEdittext = kpca2faPasscodeTextEdittext;
		this.kpca2faResendButton = kpca2faResendButton;
		this.kpca2faSendPasscodeButton = kpca2faSendPasscodeButton;
		this.kpca2faSendPasscodeContainer = kpca2faSendPasscodeContainer;
		this.kpca2faUserChosenContactValueTextview = kpca2faUserChosenContactValueTextview;
		this.kpca2faUserInstructionsTextview = kpca2faUserInstructionsTextview;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static Kpca2faConfirmPasscodeFragmentBinding inflate(LayoutInflater inflater) {
		// Inflates with no parent and no attachment, so the caller must add getRoot to a view
		// hierarchy itself.
		return inflate(inflater, null, false);
	}

	public static Kpca2faConfirmPasscodeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// The layout is always inflated with attachToParent false and added by hand afterwards, so
		// bind receives the layout's own root rather than the parent. When attachToParent is true,
		// parent must be non-null or addView throws NullPointerException.
		View root = inflater.inflate(R.layout.kpca_2fa_confirm_passcode_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static Kpca2faConfirmPasscodeFragmentBinding bind(View rootView) {
		// Holds the ID of the lookup in progress, so when the block is left early it still names
		// the view that was not found.
		int id;
		// Each failed lookup breaks out of this labeled block, skipping the constructor call and
		// falling through to the error below. Views are checked in the order written, so only the
		// first missing one is reported.
		missingId:
		{
			id = R.id.kpca_2fa_appbar_confirmation;
			MaterialToolbar kpca2faAppbarConfirmation = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faAppbarConfirmation == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_confirmation;
			TextView kpca2faConfirmation = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faConfirmation == null) {
				break missingId;
			}

			// The confirmation container is not looked up: it is the root view itself, cast to
			// LinearLayout. The container field and getRoot therefore refer to the same object,
			// and this cast throws ClassCastException if the layout root has another type.
			LinearLayout kpca2faConfirmationContainer = (LinearLayout) rootView;

			id = R.id.kpca_2fa_handle_passcode_container;
			LinearLayout kpca2faHandlePasscodeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faHandlePasscodeContainer == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_passcode_appbar_layout;
			AppBarLayout kpca2faPasscodeAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faPasscodeAppbarLayout == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_passcode_text_container;
			TextInputLayout kpca2faPasscodeTextContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faPasscodeTextContainer == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_passcode_text_edittext;
			TextInputEditText kpca2faPasscodeTextEdittext = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faPasscodeTextEdittext == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_resend_button;
			MaterialButton kpca2faResendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faResendButton == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_send_passcode_button;
			MaterialButton kpca2faSendPasscodeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faSendPasscodeButton == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_send_passcode_container;
			LinearLayout kpca2faSendPasscodeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faSendPasscodeContainer == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_user_chosen_contact_value_textview;
			TextView kpca2faUserChosenContactValueTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faUserChosenContactValueTextview == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_user_instructions_textview;
			TextView kpca2faUserInstructionsTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faUserInstructionsTextview == null) {
				break missingId;
			}

			// Reached only when all eleven lookups succeeded and the earlier root cast passed.
			return new Kpca2faConfirmPasscodeFragmentBinding((LinearLayout) rootView, kpca2faAppbarConfirmation,
					kpca2faConfirmation, kpca2faConfirmationContainer, kpca2faHandlePasscodeContainer,
					kpca2faPasscodeAppbarLayout, kpca2faPasscodeTextContainer, kpca2faPasscodeTextEdittext,
					kpca2faResendButton, kpca2faSendPasscodeButton, kpca2faSendPasscodeContainer,
					kpca2faUserChosenContactValueTextview, kpca2faUserInstructionsTextview);
		}
		// Turns the failing ID into its full resource name in package:type/entry form. For
		// example, if the resend button is absent, id still holds R.id.kpca_2fa_resend_button and
		// that is the name appended.
		String missingId = rootView.getResources().getResourceName(id);
		// Thrown as NullPointerException with the resource name appended, and no partial binding
		// is returned.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
