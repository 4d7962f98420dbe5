/*
 * Binds a string and a typeface to the single TextView inside a LinearLayout. setText and
 * setTypeface store their value, set their bit under the lock, notify the property id and request
 * a rebind. executeBindings snapshots and clears the bits, then applies the typeface and then the
 * text, each only when its own bit or the full-rebind bit is set.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.library.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * Flags: 0x1 text (id 36), 0x2 typeface (id 39), and 0x4 full rebind, set by invalidateAll().
 */
public final class TypefaceTextBoundBinding extends TypefaceTextBinding {
    public long mDirtyFlags = -1L;
    /**
     * The TextView in slot 1. The base's mText is the bound string, not this view.
     */
    public final TextView mText2;

    public TypefaceTextBoundBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root layout at 0 and the text view at 1, both found through binding tags
        // because no id map is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                null, null));
    }
    private TypefaceTextBoundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mText2 = (TextView) bindings[1];
        this.mText2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object object) {
        if (36 == id) {
            setText((java.lang.String) object);
        } else if (39 == id) {
            setTypeface((android.graphics.Typeface) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setText(String text) {
        mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        mTypeface = typeface;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long currentDirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter called during this pass
        // sets a new bit for the next pass.
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textBinding = null;
        android.graphics.Typeface typefaceBinding = mTypeface;
        java.lang.String currentText = mText;

        // 0x5 is the text bit or the full rebind. After setText("Hi") alone the flags are 0x1: 0x1
        // & 0x5 is 1, so the view gets "Hi", and 0x1 & 0x6 is 0, so its typeface is left alone.
        if ((currentDirtyFlags & 0x5L) != 0) {

            textBinding = currentText;
        }
        // 0x6 is the typeface bit or the full rebind. A null typeface is passed to setTypeface as
        // is.
        if ((currentDirtyFlags & 0x6L) != 0) {

            this.mText2.setTypeface(typefaceBinding);
        }
        if ((currentDirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mText2, textBinding);
        }
    }
}
