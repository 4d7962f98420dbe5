/*
 * Attaches a data binding to a profile layout with no bound variables. It resolves twenty-three
 * views, hands one to SingleViewBinding and only clears the tags of two others. executeBindings
 * clears dirtyFlags without touching any view. The flags therefore serve only hasPendingBindings,
 * which is true from the constructor's invalidateAll until the first binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class ProfileBinding extends SingleViewBinding {

    /**
     * The ids fill slots 2 through 22. Slots 0 and 1 are the RelativeLayout and LinearLayout that
     * the layout tags for binding.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

      static {
        viewIdMap.put(R.id.app_bar,2);
        viewIdMap.put(R.id.circular_progress_bar,3);
        viewIdMap.put(R.id.image_text_layout,4);
        viewIdMap.put(R.id.tv_initials,5);
        viewIdMap.put(R.id.profile_pic,6);
        viewIdMap.put(R.id.edit_image,7);
        viewIdMap.put(R.id.txt_display_name,8);
        viewIdMap.put(R.id.txt_member_name,9);
        viewIdMap.put(R.id.member_name_clear_icon,10);
        viewIdMap.put(R.id.display_name_subtext,11);
        viewIdMap.put(R.id.limited_access,12);
        viewIdMap.put(R.id.switchContainer,13);
        viewIdMap.put(R.id.rl_manage_medications,14);
        viewIdMap.put(R.id.txt_medications,15);
        viewIdMap.put(R.id.txt_medications_subtext,16);
        viewIdMap.put(R.id.switch_medications,17);
        viewIdMap.put(R.id.rl_manage_reminders,18);
        viewIdMap.put(R.id.txt_reminders,19);
        viewIdMap.put(R.id.txt_reminders_subtext,20);
        viewIdMap.put(R.id.switch_reminders,21);
        viewIdMap.put(R.id.save,22);
    }

    public ProfileBinding(DataBindingComponent component, View root) {
        // mapBindings needs 23 slots because the highest mapped index is 22.
        this(component, root, ViewDataBinding.mapBindings(component, root, 23, null, viewIdMap));
    }

    // Receives the views resolved once from the layout
    private ProfileBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The parent receives slot 3, the view mapped from circular_progress_bar.
        super(component, root, (View) bindings[3]);
        // Each cast must match the view type in the layout, or construction throws
        // ClassCastException. Slot 9 is an EditText, and slots 17 and 21 are Switch views.
        View appBar = (View) bindings[2];
        TextView displaySubtext = (TextView) bindings[11];
        TextView editImage = (TextView) bindings[7];
        LinearLayout imageTextLayout = (LinearLayout) bindings[4];
        TextView limitedAccessText = (TextView) bindings[12];
        ImageView memberNameClearIcon = (ImageView) bindings[10];
        ImageView profileImage = (ImageView) bindings[6];
        RelativeLayout relativeLayoutMedications = (RelativeLayout) bindings[14];
        RelativeLayout relativeLayoutReminders = (RelativeLayout) bindings[18];
        Button saveButton = (Button) bindings[22];
        LinearLayout switchContainer = (LinearLayout) bindings[13];
        Switch switchMedications = (Switch) bindings[17];
        Switch switchReminders = (Switch) bindings[21];
        TextView textViewInitials = (TextView) bindings[5];

        TextView textViewMemberName = (TextView) bindings[8];

        TextView textViewMedications = (TextView) bindings[15];
        TextView textViewMedicationsSubtext = (TextView) bindings[16];
        EditText textViewMemberNameProfile = (EditText) bindings[9];
        TextView textViewReminders = (TextView) bindings[19];
        TextView textViewRemindersSubtext = (TextView) bindings[20];


        ((RelativeLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);

        // Registering this binding under the root's dataBinding tag lets
        // DataBindingUtil.getBinding(root) return it later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        // Sets dirtyFlags to 1 and requests a rebind, so hasPendingBindings reports true until the
        // scheduled pass clears the flags.
        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole method, since no view here depends on data.
        synchronized (this) {
            dirtyFlags = 0L;  // Clean the changes.
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean hasPending = dirtyFlags != 0L;
            return hasPending;
        }
    }
    /**
     * Starts with every bit set; invalidateAll() in the constructor narrows it to 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags =  1L;
        }
        requestRebind();
    }



    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields exist, so field changes never request a rebind.
        return false;
    }



    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Accepts any id and any value, including null, without storing it.
        return true;
    }

}
