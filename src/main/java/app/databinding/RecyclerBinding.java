package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import t0.k_2;

/**
 * Base binding that exposes a single RecyclerView and declares no variables or setters.
 */
public abstract class RecyclerBinding extends k_2 {
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }

}
