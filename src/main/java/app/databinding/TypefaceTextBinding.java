/*
 * Base for a binding that carries a text string and a typeface set through abstract setters. It
 * takes the root before the component and passes sBindingIndex, zero, as its observed-field count.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;

import androidx.databinding.ViewDataBinding;
public abstract class TypefaceTextBinding extends ViewDataBinding {
    public static final int sBindingIndex = 0;
    public String mText;
    public Typeface mTypeface;
    public abstract void setText(String text);
    public abstract void setTypeface(Typeface typeface);

    public TypefaceTextBinding(View root, Object component) {
        super(component, root, sBindingIndex);
    }
}
