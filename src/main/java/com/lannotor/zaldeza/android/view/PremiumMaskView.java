/*
 * A frame that lays the translucentframe drawable over its children as a foreground. The overlay
 * is applied at creation except in the layout editor. setView adds it when given true and removes
 * the foreground when given false.
 */
package com.lannotor.zaldeza.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lannotor.mymeds.R;

import java.util.ArrayList;

import app.util3.AppUtils;

import androidx.core.content.ContextCompat;

public class PremiumMaskView extends FrameLayout {

    public PremiumMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, so the preview shows no overlay.
        if (!isInEditMode()) {
            int translucentframe = R.drawable.translucentframe;
            ArrayList<String> pendingNotes = AppUtils.pendingNotes;
            setForeground(ContextCompat.getDrawable(context, translucentframe));
        }
    }

    public void setView(boolean isEnabled) {

            if (isEnabled) {
                Context context = getContext();
                int translucentframe = R.drawable.translucentframe;
                ArrayList<String> pendingNotes = AppUtils.pendingNotes;
                setForeground(ContextCompat.getDrawable(context, translucentframe));
            } else {
                // Clearing the foreground removes the overlay; calling setView(true) brings it
                // back.
                setForeground(null);
            }

    }
}
