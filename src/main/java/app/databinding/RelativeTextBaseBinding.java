/*
 * Base for a binding over a RelativeLayout and its title text. It passes sBindingIndex, zero, as
 * the observed-field count, and stores root2 as mRoot, separately from the root view argument.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
public abstract class RelativeTextBaseBinding extends ViewDataBinding {
    public static final int sBindingIndex = 0;
    public final RelativeLayout mRoot;
    public final TextView mTitle;

    public RelativeTextBaseBinding(Object component, View root,
        RelativeLayout root2, TextView title
    ) {
        super(component, root, sBindingIndex);
        this.mRoot = root2;
        this.mTitle = title;
    }
}
