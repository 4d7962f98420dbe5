package app.databinding;

import android.graphics.Typeface;
import android.view.View;

import t0.k_2;

/**
 * Base for a text binding with two variables, text and typeface. Subclasses set them through the
 * abstract setters.
 */
public abstract class TypefaceTextBinding extends k_2 {
    public static final int sBindingIndex = 0;
    public String mText;
    public Typeface mTypeface;
    public abstract void setText(String text);
    public abstract void setTypeface(Typeface typeface);

    public TypefaceTextBinding(View root, Object component) {
        super(sBindingIndex, root, component);
    }
}
