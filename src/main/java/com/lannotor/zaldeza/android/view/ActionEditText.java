package com.lannotor.zaldeza.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text of the medication form; its touch, focus and editor actions are set by the screen.
 */
public class ActionEditText extends AppCompatEditText {

    public ActionEditText(Context context) {
        super(context);
    }

    public ActionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
