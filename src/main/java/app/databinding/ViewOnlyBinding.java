package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 *  Abstract binding without any own views or variables.
 */
public abstract class ViewOnlyBinding extends ViewDataBinding {

    /**
     * Takes the view first and the component second, unlike its sibling bases.
     */
    public ViewOnlyBinding(View view, Object component) {
        super(component, view, 0);
    }

}
