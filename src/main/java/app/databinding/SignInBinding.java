/*
 * Binds a sign-in layout that includes a consent card layout with its own RelativeTextBaseBinding.
 * This binding has no expressions of its own. executeBindings() clears its flags and runs the
 * include's pass, hasPendingBindings() also asks the include, and invalidateAll() restarts both.
 * The constructor registers the include as a contained binding, and changes that the include
 * reports through onFieldChange set bit 1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.view.CustomScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
public final class SignInBinding extends ReminderFormBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-six slots in total. The include sits in slot 0's layout, and its binding is
        // placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // Slot 2 receives a binding object rather than a view, which is why it is cast to
        // RelativeTextBaseBinding below.
        sIncludes.setIncludes(0, new String[]{"sign_in_tracking_consent_card_layout"}, new int[]{2}, new int[]{R.layout.sign_in_tracking_consent_card_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sign_in_progress_bar, 1);
        sViewsWithIds.put(R.id.login_animation_layout, 3);
        sViewsWithIds.put(R.id.translate_layout, 4);
        sViewsWithIds.put(R.id.image_text_container, 5);
        sViewsWithIds.put(R.id.refill_banner_layout, 6);
        sViewsWithIds.put(R.id.rx_image, 7);
        sViewsWithIds.put(R.id.refill_remainder, 8);
        sViewsWithIds.put(R.id.sign_in_view, 9);
        sViewsWithIds.put(R.id.login_layout, 10);
        sViewsWithIds.put(R.id.scrollPage, 11);
        sViewsWithIds.put(R.id.backgroundLayout, 12);
        sViewsWithIds.put(R.id.med_image_container, 13);
        sViewsWithIds.put(R.id.kp_meds, 14);
        sViewsWithIds.put(R.id.current_env_text_view, 15);
        sViewsWithIds.put(R.id.ll_uid_pwd, 16);
        sViewsWithIds.put(R.id.top_spacing_view, 17);
        sViewsWithIds.put(R.id.finger_print, 18);
        sViewsWithIds.put(R.id.sign_in_top_spacing, 19);
        sViewsWithIds.put(R.id.kp_sign_in_button, 20);
        sViewsWithIds.put(R.id.tv_sign_in_label, 21);
        sViewsWithIds.put(R.id.sign_in_bottom_spacing, 22);
        sViewsWithIds.put(R.id.finger_print_disabled, 23);
        sViewsWithIds.put(R.id.bottom_spacing_view, 24);
        sViewsWithIds.put(R.id.signin_view, 25);
    }

    /**
     * Bit 2 marks a full pass and bit 1 marks a change reported by the include. The value -1 lasts
     * only until the constructor's invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public SignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private SignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot number, so each cast must match the view type at that slot
        // in the layout.
        super(bindingComponent, root, (View) bindings[24], (TextView) bindings[15], (LinearLayout) bindings[18], (LinearLayout) bindings[23], (LinearLayout) bindings[20], (RelativeLayout) bindings[3], (RelativeLayout) bindings[10], (RelativeLayout) bindings[0], (CardView) bindings[6], (TextView) bindings[8], (CustomScrollView) bindings[11], (View) bindings[22], (RelativeTextBaseBinding) bindings[2], (View) bindings[1], (View) bindings[19], (TextView) bindings[25], (View) bindings[17], (RelativeLayout) bindings[4], (TextView) bindings[21]);
        this.thirdPanel.setTag(null);
        ViewDataBinding headerBinding = this.headerBinding;
        if (headerBinding != null) {
            // Registers the include with this binding, so a rebind the include requests is
            // forwarded here.
            setContainedBinding(headerBinding);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }

        // The include's pass runs on every pass of this binding, whichever bits were set.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the include counts as pending here. It is checked after this binding's
        // lock is released.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Resets this binding to the full-pass bit and then calls invalidateAll() on the include too, so both
        // start over together.
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, which the cast treats as the include, is handled. Other ids return
        // false.
        if (localFieldId != 0) {
            return false;
        }

        RelativeTextBaseBinding headerBinding = (RelativeTextBaseBinding) object;
        // Only field id 0 sets bit 1. executeBindings() does not test that bit, because it runs
        // the include's pass every time.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }

        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
