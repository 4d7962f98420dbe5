/*
 * Binds a reminder header whose only data-driven effect is the typeface of dateTimeText.
 * setVariable with id 42 stores the typeface inherited from HeaderSignInBinding and sets bit 0x1,
 * and invalidateAll sets 0x4. executeBindings applies the stored typeface whenever either bit is
 * present.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ReminderHeaderBinding extends HeaderSignInBinding {

    /**
     * The ids fill slots 2 to 6. Slots 0 and 1 are the LinearLayout and date-time text that the
     * layout tags for binding.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {

        viewIdMap.put(R.id.headerLayout,2);
        viewIdMap.put(R.id.backNavigation,3);
        viewIdMap.put(R.id.reminderOverDueDateTime,4);
        viewIdMap.put(R.id.sign_in,5);
        viewIdMap.put(R.id.sign_in_btn,6);
    }

    public ReminderHeaderBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, null, viewIdMap));
    }

    // Receives the views resolved once from the layout
    private ReminderHeaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent's five fields take slots 3, 1, 4, 5 and 6 in constructor order, and slot 2 is
        // kept only as a local.
        super(component, root, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (RelativeLayout) bindings[5], (Button) bindings[6]);

        RelativeLayout headerLayout = (RelativeLayout) bindings[2];

        ((LinearLayout) bindings[0]).setTag(null);
        dateTimeText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read after the flags are cleared. A typeface stored after the snapshot sets
        // its bit again and is applied once more on the next pass.
        Typeface headerTypeface = typeface;

        // 0x4 comes from invalidateAll(), and 0x1 comes from setting variable 42.
        if ((dirtyFlags & (0x4L | 0x1L)) != 0) {

            // Example: setVariable(42, tf) leaves 0x1, and 0x1 & 0x5 is nonzero, so tf is applied
            // to dateTimeText. A null typeface is passed through as it is.
            this.dateTimeText.setTypeface(headerTypeface);
        }
    }



    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }



    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 42 is both the variable matched here and the property announced to observers after
        // the bit is set.
        if (42 == variableId) {
            typeface = (Typeface) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        }
        else if (39 == variableId) {
            Typeface textTypeface = (Typeface) variable;
        }
        else {
            // Unknown ids return false, telling the caller the variable does not belong to this
            // binding.
            variableSet = false;
        }
        return variableSet;
    }

}
