/*
 * Holds a container, an icon and a label view for a small icon-and-text layout, and leaves all
 * binding logic to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding holding a container, an icon and a label
 */
public abstract class IconTextBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final ImageView iconView;

    public final TextView labelText;

    public IconTextBinding(Object obj, View view, LinearLayout container,
                              ImageView iconView, TextView labelText) {
        // Passing 0 observable local fields means this class watches no data for changes.
        super(obj, view, 0);

        this.container = container;
        this.iconView = iconView;
        this.labelText = labelText;

    }
}
