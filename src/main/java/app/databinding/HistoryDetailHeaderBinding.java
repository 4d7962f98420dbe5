package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import t0.k_2;

public abstract class HistoryDetailHeaderBinding extends k_2 {
    public final RelativeLayout container;
    public final TextView titleText;
    public Typeface typeface;

    /**
     * Subclasses implement this. The typeface field is never assigned here.
     */
    public abstract void setTypeface(Typeface typeface);

    public HistoryDetailHeaderBinding(Object obj, View root, RelativeLayout container, TextView titleText) {
        super(0, root, obj);
        this.container = container;
        this.titleText = titleText;
    }
}
