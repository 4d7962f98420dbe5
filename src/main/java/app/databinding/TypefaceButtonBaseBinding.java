package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import t0.k_2;

/**
 * Base for a single-button layout with three typeface variables: title, subtitle and body. Each is
 * set through its own abstract setter.
 */
public abstract class TypefaceButtonBaseBinding extends k_2 {
    public final Button mButton;
    public Typeface mTitleTypeface;
    public Typeface mSubtitleTypeface;
    public Typeface mBodyTypeface;
    public abstract void setTitleTypeface(Typeface titleTypeface);
    public abstract void setSubtitleTypeface(Typeface subtitleTypeface);
    public abstract void setBodyTypeface(Typeface bodyTypeface);

    public TypefaceButtonBaseBinding(Object component, View root,
        Button button
    ) {
        super(0, root, component);
        this.mButton = button;
    }
}
