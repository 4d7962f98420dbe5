/*
 * Holds the views of a list item: a title, count, icon, nested RecyclerView and empty-state text,
 * all fixed at construction. It declares no binding variables, so a subclass only has to implement
 * ViewDataBinding's own abstract methods.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;
public abstract class ListItemBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView countText;
    public final ImageView iconView;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    /**
     * The parameter order differs from the field order, since iconView comes before countText.
     * Several neighbouring parameters share the TextView type, so passing them in a swapped order
     * still compiles.
     */
    public ListItemBinding(final Object _bindingComponent, final View _root, final TextView titleText, final ImageView iconView, final RecyclerView recyclerView, final TextView emptyText, final TextView countText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.iconView = iconView;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.countText = countText;
    }
}
