/*
 * A compound row that inflates labelled_text into itself and shows a label, a value and a
 * navigation image. Both constructors go through init. In init the XML attributes label, value,
 * noValue and nav set the starting state. Click listeners and the enabled state go to the inner
 * root view, and the enabled state also shows or hides the image.
 */
package com.lannotor.zaldeza.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.listeners.PushNotificationActivity;

import com.lannotor.mymeds.R;

public class LabelledTextView extends LinearLayout {
	/**
	 * The inflated root; it receives the click listener and the enabled state.
	 */
	public View rootView;
	public TextView valueView;
	public TextView labelView;
	public ImageView navImageView;

    public LabelledTextView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init(context, attributeSet);
	}

	/**
	 * Inflating with this view as the parent attaches the layout's children here, so the
	 * findViewById lookups that follow succeed.
	 */
	public final void init(Context context, AttributeSet attributeSet) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.labelled_text, this);
		rootView = findViewById(R.id.labelled_text_root);
		valueView = (TextView) findViewById(R.id.labelled_text_value);
		labelView = (TextView) findViewById(R.id.labelled_text_label);
		navImageView = (ImageView) findViewById(R.id.labelled_text_image);

		// The activity constructor passes null, which skips all styled attributes.
		if (attributeSet != null) {
			TypedArray a = getContext().obtainStyledAttributes(attributeSet, R.styleable.LabelledTextView);
			String s = a.getString(R.styleable.LabelledTextView_label);
			if (s != null) {
				setLabel(s);
			}
			s = a.getString(R.styleable.LabelledTextView_value);
			if (s != null) {
				setValue(s);
			}
			// Applied after value, so noValue wins and clears the text even when a value is also
			// given.
			if (a.getBoolean(R.styleable.LabelledTextView_noValue, false)) {
				setValue(null);
			}
			// Without nav the image keeps whatever the layout gives it.
			if (a.getBoolean(R.styleable.LabelledTextView_nav, false)) {
				navImageView.setImageResource(R.drawable.nxt_arw_unfocus);
			}
			a.recycle();
		}
	}

    public LabelledTextView(PushNotificationActivity pushNotificationActivity) {
        super(pushNotificationActivity);
        init(pushNotificationActivity, null);
    }

    public String getLabel() {
		return labelView.getText().toString();
	}

	/**
	 * Unlike getLabel, the value is trimmed: "  5 mg " returns "5 mg".
	 */
	public String getValue() {
		return valueView.getText().toString().trim();
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		rootView.setEnabled(enabled);
		// GONE rather than INVISIBLE, so a disabled row also gives up the image's space.
		navImageView.setVisibility(enabled ? VISIBLE : GONE);
	}

	public void setLabel(CharSequence label) {
		labelView.setText(label);
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		// Set on the inner root so the whole row is clickable; this view's own listener is never
		// set.
		rootView.setOnClickListener(l);
	}

	public void setValue(CharSequence value) {
		valueView.setText(value);
	}
    /**
     * Shows the _on or _off string resource instead of raw text.
     */
    public void setValue(boolean enabled) {
        if (enabled) {
            setValue(getResources().getString(R.string._on));
        } else {
            setValue(getResources().getString(R.string._off));
        }
    }
}
