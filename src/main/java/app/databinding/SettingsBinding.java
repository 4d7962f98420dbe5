/*
 * Binds the settings screen, which has no binding variables. It resolves the layout's views into
 * an array once and hands the two LinearLayouts in slots 0 and 1 to the superclass. The dirty flag
 * only reports whether a pass is pending. invalidateAll marks the binding dirty and schedules a
 * pass, and executeBindings clears the flag without writing to any view. The flag is always read
 * and written under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lannotor.mymeds.R;

public final class SettingsBinding extends DualLinearLayoutBinding {

    /**
     * Maps each listed view id to its slot in the bindings array, covering slots 2 through 44.
     * Slots 0 and 1 are left to mapBindings' tag lookup. Adding an id with a higher slot also
     * means raising the array size passed to mapBindings.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.mute_alert_layout, 2);
        sViewIds.put(R.id.sv_container, 3);
        sViewIds.put(R.id.manage_members, 4);
        sViewIds.put(R.id.members_root_view, 5);
        sViewIds.put(R.id.tv_manage_members_unavailable, 6);
        sViewIds.put(R.id.divider1, 7);
        sViewIds.put(R.id.reminders, 8);
        sViewIds.put(R.id.notification, 9);
        sViewIds.put(R.id.txt_notification_select, 10);
        sViewIds.put(R.id.repeat_reminders, 11);
        sViewIds.put(R.id.reminder_select, 12);
        sViewIds.put(R.id.ll_reminder_without_signing_in_container, 13);
        sViewIds.put(R.id.ll2_container, 14);
        sViewIds.put(R.id.singed_out, 15);
        sViewIds.put(R.id.toggleButton_singedOut, 16);
        sViewIds.put(R.id.singed_out_subtext, 17);
        sViewIds.put(R.id.divider2, 18);
        sViewIds.put(R.id.divider3, 19);
        sViewIds.put(R.id.history, 20);
        sViewIds.put(R.id.show_history, 21);
        sViewIds.put(R.id.tv_history_select, 22);
        sViewIds.put(R.id.divider4, 23);
        sViewIds.put(R.id.security, 24);
        sViewIds.put(R.id.settings_fingerprint_sign_in_container, 25);
        sViewIds.put(R.id.settings_fingerprint_sign_in_text, 26);
        sViewIds.put(R.id.settings_fingerprint_sign_in_switch, 27);
        sViewIds.put(R.id.settings_screenshot_container, 28);
        sViewIds.put(R.id.settings_screenshot_text, 29);
        sViewIds.put(R.id.settings_screenshot_switch, 30);
        sViewIds.put(R.id.clear_data_layout, 31);
        sViewIds.put(R.id.clear_data, 32);
        sViewIds.put(R.id.clear_data_subtext, 33);
        sViewIds.put(R.id.divider5, 34);
        sViewIds.put(R.id.app_info, 35);
        sViewIds.put(R.id.rl_app_info_layout, 36);
        sViewIds.put(R.id.rl_last_sync_layout, 37);
        sViewIds.put(R.id.last_sync_text, 38);
        sViewIds.put(R.id.last_sync_time_text, 39);
        sViewIds.put(R.id.verison_layout, 40);
        sViewIds.put(R.id.version, 41);
        sViewIds.put(R.id.version_text, 42);
        sViewIds.put(R.id.jenkins_build_no, 43);
        sViewIds.put(R.id.jenkins_build_no_text, 44);
    }
    public long mDirtyFlags = -1L;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 45 is the array size, giving one slot for each index from 0 to 44.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, null, sViewIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 become the superclass's leftLayout and rightLayout.
        super(bindingComponent, root,
                (LinearLayout) bindings[0],
                (LinearLayout) bindings[1]);
        // Clears the binding tags on the two layouts once they have been resolved.
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        // Registers this binding on the root view so that it can be found from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Worked example: construction calls this method and sets the flags to 1.
            // hasPendingBindings then returns true until executeBindings resets the flags to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No views are bound, so clearing the flag under the lock is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a change notification never triggers a rebind.
        return false;
    }
}
