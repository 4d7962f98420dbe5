/*
 * Splash screen binding with no binding variables. It finds the splash layout's views once, hands
 * the view in slot 1 to its base, and otherwise does no binding work. setVariable accepts any id
 * and ignores the value, and executeBindings only clears dirtyFlags. The single bit set by
 * invalidateAll therefore serves only to report a pending pass until the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.lannotor.mymeds.R;

public final class SplashBinding extends BaseSingleViewBinding {
    /**
     * Maps view ids to slots 1 to 8 of the 9-slot bindings array. Slot 0 is the tagged root
     * layout, whose tag the constructor clears.
     */
    public static final SparseIntArray VIEW_INDEX;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_INDEX = sparseIntArray;
        sparseIntArray.put(R.id.circular_progress_bar, 1);
        sparseIntArray.put(R.id.logo_for_no_animation, 2);
        sparseIntArray.put(R.id.kp_logo_layout, 3);
        sparseIntArray.put(R.id.kp_logo, 4);
        sparseIntArray.put(R.id.splash_animation_layout, 5);
        sparseIntArray.put(R.id.image_text_container, 6);
        sparseIntArray.put(R.id.splash_anim_image, 7);
        sparseIntArray.put(R.id.splash_text, 8);
    }

    public SplashBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, null, VIEW_INDEX));
    }

    private SplashBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (View) bindings[1]);
        this.dirtyFlags = -1;
        // The remaining bound views are only checked for their type
        LinearLayout imageTextContainer = (LinearLayout) bindings[6];
        ImageView brandLogo = (ImageView) bindings[4];
        RelativeLayout brandLogoLayout = (RelativeLayout) bindings[3];
        LinearLayout logoForNoAnimation = (LinearLayout) bindings[2];
        ImageView splashAnimImage = (ImageView) bindings[7];
        RelativeLayout splashAnimationLayout = (RelativeLayout) bindings[5];
        TextView splashText = (TextView) bindings[8];
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        // Lets the data-binding library find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since nothing else in this
            // class sets a bit.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, so a caller sees any variable as accepted even though none is
        // stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
