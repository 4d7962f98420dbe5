/*
 * Binding for a scroll layout that exposes its root RelativeLayout and ScrollView.
 * MedicationDetailBinding3 holds one of these as its scrollContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
public abstract class ScrollLayoutBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ScrollView scrollView;

    public ScrollLayoutBinding(final Object _bindingComponent, final View _root, final RelativeLayout rootLayout, final ScrollView scrollView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
    }
}
