package app.databinding;

import android.view.View;

/**
 *  Abstract binding without any own views or variables.
 */
public abstract class ViewOnlyBinding extends t0.k_2 {

    /**
     * Takes the view first and the component second, unlike its sibling bases.
     */
    public ViewOnlyBinding(View view, Object component) {
        super(0, view, component);
    }

}
