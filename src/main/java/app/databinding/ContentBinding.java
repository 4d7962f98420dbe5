/*
 * Abstract binding exposing a single content view that its two constructors accept as either a
 * TextView or a RelativeLayout. Both register zero observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBinding extends ViewDataBinding {

    /**
     * Declared as View so that either constructor can store its argument here.
     */
    public final View content;

    public ContentBinding(Object bindingComponent, View root
            , TextView content
    ) {
        super(bindingComponent, root, 0);
        this.content = content;
    }
    public ContentBinding(Object bindingComponent, View root
            , RelativeLayout content
    ) {
        super(bindingComponent, root, 0);
        this.content = content;
    }
}
