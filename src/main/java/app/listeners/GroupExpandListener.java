/*
 * Keeps at most one group open in the medication form's expandable list. On each expand, it
 * collapses the group recorded as expanded and then records the new one.
 */
package app.listeners;

import android.widget.ExpandableListView;

import com.lannotor.zaldeza.android.AddOrEditMedicationActivity;

import app.databinding.AddOrEditMedicationBaseBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GroupExpandListener
implements ExpandableListView.OnGroupExpandListener {
    public final AddOrEditMedicationActivity activity;
    public final AddOrEditMedicationBaseBinding binding;

    public GroupExpandListener(AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding, AddOrEditMedicationActivity addOrEditMedicationActivity) {
        this.activity = addOrEditMedicationActivity;
        this.binding = addOrEditMedicationBaseBinding;
    }

    @Override
    public final void onGroupExpand(int groupPosition) {
        AddOrEditMedicationActivity addOrEditMedicationActivity = this.activity;
        Intrinsics.checkNotNullParameter(addOrEditMedicationActivity, "this$0");
        AddOrEditMedicationBaseBinding addOrEditMedicationBaseBinding = this.binding;
        Intrinsics.checkNotNullParameter(addOrEditMedicationBaseBinding, "$this_with");
        // Expanding the same group again collapses nothing. For a different group, collapseGroup
        // on the old position returns false and changes nothing if that group is already closed.
        int expandedGroup = addOrEditMedicationActivity.expandedGroupPosition;
        if (groupPosition != expandedGroup) {
            addOrEditMedicationBaseBinding.expandableList.collapseGroup(expandedGroup);
        }
        // The position is recorded even when it has not changed, so the next expand compares
        // against the latest group.
        addOrEditMedicationActivity.expandedGroupPosition = groupPosition;
    }
}
