package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.library.R;

import t0.e_2;
import t0.k_2;

/**
 * Flags: 0x1 text (id 36), 0x2 typeface (id 39), and 0x4 full rebind, set by j().
 */
public final class TypefaceTextBoundBinding extends TypefaceTextBinding {
    public long mDirtyFlags = -1L;
    public final TextView mText2;

    public TypefaceTextBoundBinding(e_2 bindingComponent, View root) {
        this(bindingComponent, root, k_2.m(bindingComponent, root, 2,
                null, null));
    }
    private TypefaceTextBoundBinding(e_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((LinearLayout) bindings[0]).setTag(null);
        this.mText2 = (TextView) bindings[1];
        this.mText2.setTag(null);
        root.setTag(R.id.dataBinding, this);
        j();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void j() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        o();
    }

    @Override
    public final boolean n(int index, int id, Object object) {
        return false;
    }

    @Override
    public final boolean p(int id, Object object) {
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
        d(36);
        o();
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        mTypeface = typeface;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        d(39);
        o();
    }
    
    @Override
    public final void e() {
        long currentDirtyFlags = 0;
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock. A setter that runs during the apply keeps
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String textBinding = null;
        android.graphics.Typeface typefaceBinding = mTypeface;
        java.lang.String currentText = mText;

        // 0x5 means text or full rebind. Otherwise textBinding stays null and is not applied.
        if ((currentDirtyFlags & 0x5L) != 0) {

            textBinding = currentText;
        }
        // 0x6 means typeface or full rebind. A null typeface is passed on as is.
        if ((currentDirtyFlags & 0x6L) != 0) {

            this.mText2.setTypeface(typefaceBinding);
        }
        if ((currentDirtyFlags & 0x5L) != 0) {

            u0.a_2.a(this.mText2, textBinding);
        }
    }
}
