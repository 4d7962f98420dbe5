/*
 * Attaches a data binding to an event history layout and hands its views to ListItemBinding. It
 * binds no variables, and executeBindings only clears dirtyFlags. The flags let hasPendingBindings
 * report true from the constructor's invalidateAll until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class EventHistoryBinding extends ListItemBinding {

    /**
     * The ids fill slots 1 through 5, and slot 0 is the ScrollView tagged for binding.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {

        viewIdMap.put(R.id.tv_event_date,1);
        viewIdMap.put(R.id.img_close,2);
        viewIdMap.put(R.id.tv_event_time,3);
        viewIdMap.put(R.id.rv_history_list_item,4);
        viewIdMap.put(R.id.edit_btn,5);
    }

    public EventHistoryBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
    }

    // Receives the views resolved once from the layout
    private EventHistoryBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent receives the slots in the order 5, 2, 4, 1, 3: by layout id, the edit button,
        // the close icon, the list, the date text and the time text.
        super(component, root, (TextView) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);

        ((ScrollView) bindings[0]).setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;  // Clean the changes.
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending = dirtyFlags != 0L;
            return hasPending;
        }
    }
    /**
     * Starts with every bit set; invalidateAll() in the constructor narrows it to 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags =  1L;
        }
        requestRebind();
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no field change ever schedules a rebind.
        return false;
    }



    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Keeps nothing and returns true for every variable id.
        return true;
    }

}
