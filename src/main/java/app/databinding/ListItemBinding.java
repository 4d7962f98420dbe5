package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ViewBinding;

/**
 * List section views with no bound variables.
 */
public abstract class ListItemBinding extends ViewBinding {
    public final TextView titleText;
    public final TextView countText;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * Three TextView parameters in the order title, empty, count; swapping them compiles but shows
     * text in the wrong view.
     */
    public ListItemBinding(final Object _bindingComponent, final View _root, final TextView titleText, final ImageView iconView, final RecyclerView recyclerView, final TextView emptyText, final TextView countText) {
        super(0, _root, _bindingComponent);
        this.titleText = titleText;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.countText = countText;
    }
}
