/*
 * Binds an edit-text row made of a label, an image and a spinner. A bold typeface goes to the edit
 * text and a regular one to the label, and a tap on the image clears the input through the
 * DrugModel. Setters store the model and the typefaces, each ORs its own dirty bit and requests a
 * rebind. executeBindings later applies only the changed typefaces and attaches the click listener
 * on a full refresh.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding.generated.callback.ClickListener;
import app.ui.DrugModel;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.view.ActionEditText;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class SpinnerEditTextBinding extends ActionEditBinding implements ClickListener.ClickHandler {

    /**
     * The spinner and its arrow map to slots 4 and 5, though no binding expression uses them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_custom, 4);
        sViewsWithIds.put(R.id.spinner_arrow, 5);
    }
    // views
    @NonNull
    public final ClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public SpinnerEditTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private SpinnerEditTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 1 and 4 are the image, edit text, label and spinner; slot 0 is the row
        // layout whose tag is cleared below.
        super(bindingComponent, root
            , (ImageView) bindings[2], (ActionEditText) bindings[3]
            , (TextView) bindings[1], (Spinner) bindings[4]
            );
        this.imageView.setTag(null);
        this.editText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit; 0x1 stands for bold, 0x2 for the model and 0x4
                // for regular.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 42 sets the bold typeface, 13 the model and 41 the regular typeface; other ids
            // return false.
            if (42 == variableId) {
                setTypefaceBold((Typeface) variable);
            }
            else if (13 == variableId) {
                setModel((DrugModel) variable);
            }
            else if (41 == variableId) {
                setTypefaceRegular((Typeface) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setModel(@Nullable DrugModel Model) {
        this.model = Model;
        synchronized(this) {
            // The model bit matches no view mask; the model is read only on a tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public final void setTypefaceRegular(@Nullable Typeface RegularTypeface) {
        this.typefaceRegular = RegularTypeface;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setTypefaceBold(@Nullable Typeface BoldTypeface) {
        this.typefaceBold = BoldTypeface;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        Typeface boldTypeface = null;
        Typeface regularTypeface = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // boldTypeface
        boldTypeface = this.typefaceBold;
        // regularTypeface
        regularTypeface = this.typefaceRegular;


        // Mask 0x9 means the bold bit or a full refresh. For example, flags 0x6 (model plus
        // regular) skip this branch and match 0xc below through bit 0x4.
        if ((dirtyFlags & 0x9L) != 0) {

                this.editText.setTypeface(boldTypeface);
        }
        if ((dirtyFlags & 0xcL) != 0) {

                this.labelView.setTypeface(regularTypeface);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener reads the model when tapped, so attaching it once per full refresh is
            // enough.
            this.imageView.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model
        DrugModel model = this.model;

        // clears the typed text and hides the clear icon
        if (model != null) {
            // These edits go through the model's own binding reference, not through this binding's
            // fields.
            model.binding.editText.setText("");
            model.binding.imageView.setVisibility(View.GONE);
            // The schedule view model's status is reset to an empty string as well.
            model.scheduleViewmodel.status.setValue("");
        }
    }
}
