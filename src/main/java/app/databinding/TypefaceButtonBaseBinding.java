/*
 * Base for a binding over one button that keeps title, subtitle and body typefaces. Subclasses
 * implement the setters, and each getter returns what was last stored, null until a setter stores
 * one. The base constructor is told that no fields are observed.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
public abstract class TypefaceButtonBaseBinding extends ViewDataBinding {
    public final Button mButton;
    public Typeface mTitleTypeface;
    public Typeface mSubtitleTypeface;
    public Typeface mBodyTypeface;
    public abstract void setTitleTypeface(Typeface titleTypeface);
    public abstract void setSubtitleTypeface(Typeface subtitleTypeface);
    public abstract void setBodyTypeface(Typeface bodyTypeface);

    public Typeface getTitleTypeface() {
        return mTitleTypeface;
    }

    public Typeface getSubtitleTypeface() {
        return mSubtitleTypeface;
    }

    public Typeface getBodyTypeface() {
        return mBodyTypeface;
    }

    public TypefaceButtonBaseBinding(Object component, View root,
        Button button
    ) {
        super(component, root, 0);
        this.mButton = button;
    }
}
