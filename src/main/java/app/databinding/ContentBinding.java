package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ContentBinding extends t0.k_2 {

    public final View content;

    /**
     * content is typed as View so that either constructor can fill it. Callers must cast it to
     * TextView or RelativeLayout themselves.
     */
    public ContentBinding(Object bindingComponent, View root
            , TextView content
    ) {
        super(0, root, bindingComponent);
        this.content = content;
    }
    public ContentBinding(Object bindingComponent, View root
            , RelativeLayout content
    ) {
        super(0, root, bindingComponent);
        this.content = content;
    }
}
