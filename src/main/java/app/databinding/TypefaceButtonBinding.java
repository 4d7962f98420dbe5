/*
 * Applies three typefaces to two text views and a button. Each setter stores its typeface, sets
 * its own dirty bit, notifies property listeners and requests a rebind. executeBindings() takes
 * the bits under the lock and sets only the typefaces whose own bits, or the full-rebind bit, are
 * set. The four views come from binding tags alone, with no id map.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public final class TypefaceButtonBinding extends TypefaceButtonBaseBinding {
    /**
     * Title text view at slot 1, bound to mTitleTypeface. mboundView2, at slot 2, takes
     * mBodyTypeface.
     */
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    /**
     * Bits 1, 2 and 4 are set by the three setters, and bit 8 is the full rebind from invalidateAll().
     */
    public long mDirtyFlags;

    public TypefaceButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private TypefaceButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the button, which the base stores as mButton and which is bound to
        // mSubtitleTypeface.
        super(bindingComponent, root, (Button) bindings[3]);
        // -1 marks everything dirty until invalidateAll() narrows it to bit 8.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on each bound view once mapping is done.
        relativeLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.mboundView1 = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.mboundView2 = textView2;
        textView2.setTag(null);
        this.mButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Read and clear under the lock, so a setter that runs during the pass keeps its bit for
        // the next pass.
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Typeface subtitleTypeface = this.mSubtitleTypeface;
        Typeface bodyTypeface = this.mBodyTypeface;
        Typeface titleTypeface = this.mTitleTypeface;
        // Masks 9, 10 and 12 are bits 1, 2 and 4, each combined with 8. So the first pass after
        // invalidateAll() sets all three typefaces, even when they are null.
        long dirtyFlags = flags & 9;
        long dirtyFlags1 = flags & 12;
        // Example: setTitleTypeface() alone gives flags 2. 2 & 10 is nonzero, but 2 & 9 and 2 & 12
        // are 0, so only mboundView1 changes.
        if ((flags & 10) != 0) {
            this.mboundView1.setTypeface(titleTypeface);
        }
        if (dirtyFlags != 0) {
            this.mboundView2.setTypeface(bodyTypeface);
        }
        if (dirtyFlags1 != 0) {
            this.mButton.setTypeface(subtitleTypeface);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The assignment replaces any pending bits, and nothing is lost because bit 8 is in
            // all three masks.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object candidate, int bindingId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 42 is the body typeface, 39 the title and 41 the subtitle. Any other id returns
        // false, and a non-Typeface value fails the cast.
        if (42 == variableId) {
            setBodyTypeface((Typeface) variable);
        } else if (39 == variableId) {
            setTitleTypeface((Typeface) variable);
        } else if (41 != variableId) {
            return false;
        } else {
            setSubtitleTypeface((Typeface) variable);
        }
        return true;
    }

    @Override
    public final void setBodyTypeface(@Nullable Typeface candidate) {
        this.mBodyTypeface = candidate;
        synchronized (this) {
            // Bit 1 is read only by mask 9, so this change reaches mboundView2 alone.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }

    @Override
    public final void setSubtitleTypeface(@Nullable Typeface candidate) {
        this.mSubtitleTypeface = candidate;
        synchronized (this) {
            // Bit 4 is read only by mask 12, so this change reaches only the button.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setTitleTypeface(@Nullable Typeface candidate) {
        this.mTitleTypeface = candidate;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }
}
