/*
 * Attaches a data binding to a track detail layout with no bound variables. Two of its views go to
 * ScrollLayoutBinding, and the rest are looked up but kept only as locals. The flag field only
 * records whether invalidateAll has run since the last binding pass, and that pass clears it
 * without touching the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class TrackDetailBinding extends ScrollLayoutBinding {

    /**
     * The ids fill slots 1 to 5, and slot 0 is the ScrollView tagged for binding.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.rl_detail,1);
        viewIdMap.put(R.id.arrow_up,2);
        viewIdMap.put(R.id.tracks,3);
        viewIdMap.put(R.id.header_txt,4);
        viewIdMap.put(R.id.detail_txt,5);
    }

    public TrackDetailBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, null, viewIdMap));
    }

    // Receives the views resolved once from the layout
    private TrackDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent gets slot 1, the rl_detail layout, and slot 0, the ScrollView.
        super(component, root, (RelativeLayout) bindings[1], (ScrollView) bindings[0]);

        ImageView arrowUp = (ImageView) bindings[2];

        TextView detailText = (TextView) bindings[5];
        TextView headerText = (TextView) bindings[4];

        LinearLayout tracksLayout = (LinearLayout) bindings[3];

        scrollView.setTag(null);

        // Tagging root with this binding lets DataBindingUtil.getBinding find it from the view.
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
        // No observable fields are registered, so this returns false for every field.
        return false;
    }



    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Stores nothing and returns true for every id.
        return true;
    }

}
