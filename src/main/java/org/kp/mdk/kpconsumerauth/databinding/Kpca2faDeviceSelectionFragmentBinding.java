/*
 * Binds the views of the selection layout to typed fields. inflate produces the view tree and
 * passes its root to bind. bind looks up eight required children by ID in a fixed order and either
 * returns a binding holding them or throws, naming the first one it could not find.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class Kpca2faDeviceSelectionFragmentBinding {
	/**
	 * All public fields are non-null after bind returns. The two radio buttons and their group are
	 * stored as plain view references, so selection state is read from the views, not kept here.
	 */
	public final AppBarLayout kpca2faAppbarLayout;
	public final MaterialToolbar kpca2faAppbarSelection;
	public final MaterialButton kpca2faContinueButton;
	public final RadioButton kpca2faEmailRadio;
	public final RadioGroup kpca2faRadioGroup;
	public final TextView kpca2faSelectMethodLabel;
	public final RadioButton kpca2faSmsRadio;
	public final TextView kpca2faUserInstructionsTextview;
	/**
	 * The root is not among the eight looked-up views; getRoot returns this LinearLayout
	 * unchanged.
	 */
	private final LinearLayout rootView;

	private Kpca2faDeviceSelectionFragmentBinding(LinearLayout rootView,
												  AppBarLayout kpca2faAppbarLayout,
												  MaterialToolbar kpca2faAppbarSelection,
												  MaterialButton kpca2faContinueButton,
												  RadioButton kpca2faEmailRadio,
												  RadioGroup kpca2faRadioGroup,
												  TextView kpca2faSelectMethodLabel,
												  RadioButton kpca2faSmsRadio,
												  TextView kpca2faUserInstructionsTextview) {
		this.rootView = rootView;
		this.kpca2faAppbarLayout = kpca2faAppbarLayout;
		this.kpca2faAppbarSelection = kpca2faAppbarSelection;
		this.kpca2faContinueButton = kpca2faContinueButton;
		this.kpca2faEmailRadio = kpca2faEmailRadio;
		this.kpca2faRadioGroup = kpca2faRadioGroup;
		this.kpca2faSelectMethodLabel = kpca2faSelectMethodLabel;
		this.kpca2faSmsRadio = kpca2faSmsRadio;
		this.kpca2faUserInstructionsTextview = kpca2faUserInstructionsTextview;
	}

	public LinearLayout getRoot() {
		return rootView;
	}

	public static Kpca2faDeviceSelectionFragmentBinding inflate(LayoutInflater inflater) {
		// Passes a null parent and false, so the returned root is unattached and the caller must
		// place it.
		return inflate(inflater, null, false);
	}

	public static Kpca2faDeviceSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
		// Inflating with false and calling addView afterwards keeps bind working on the layout
		// root. With attachToParent true, a null parent causes NullPointerException at addView.
		View root = inflater.inflate(R.layout.kpca_2fa_device_selection_fragment, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	public static Kpca2faDeviceSelectionFragmentBinding bind(View rootView) {
		// Set before every lookup so the error path can name the ID that failed.
		int id;
		// The first null lookup breaks out of this labeled block. Later views are not searched,
		// and the constructor is never called.
		missingId:
		{
			id = R.id.kpca_2fa_appbar_layout;
			AppBarLayout kpca2faAppbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faAppbarLayout == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_appbar_selection;
			MaterialToolbar kpca2faAppbarSelection = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faAppbarSelection == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_continue_button;
			MaterialButton kpca2faContinueButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faContinueButton == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_email_radio;
			RadioButton kpca2faEmailRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faEmailRadio == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_radio_group;
			RadioGroup kpca2faRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faRadioGroup == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_select_method_label;
			TextView kpca2faSelectMethodLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faSelectMethodLabel == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_sms_radio;
			RadioButton kpca2faSmsRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faSmsRadio == null) {
				break missingId;
			}

			id = R.id.kpca_2fa_user_instructions_textview;
			TextView kpca2faUserInstructionsTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (kpca2faUserInstructionsTextview == null) {
				break missingId;
			}

			// Runs only when all eight lookups returned views. Casting rootView to LinearLayout
			// throws ClassCastException if the layout root is some other type, since no earlier
			// step in this method checks it.
			return new Kpca2faDeviceSelectionFragmentBinding((LinearLayout) rootView, kpca2faAppbarLayout,
					kpca2faAppbarSelection, kpca2faContinueButton, kpca2faEmailRadio, kpca2faRadioGroup,
					kpca2faSelectMethodLabel, kpca2faSmsRadio, kpca2faUserInstructionsTextview);
		}
		// For example, if the SMS radio button is absent, id still holds R.id.kpca_2fa_sms_radio,
		// and getResourceName returns its full name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		// The failure surfaces as NullPointerException rather than a dedicated type, so callers
		// must catch that type to handle a layout that lacks a view.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
