/*
 * Binds a details screen built from five included layouts: the medication block, schedule section,
 * personal notes, archive block and restore/delete block. Around them sit an app bar, a member
 * header and a scroll container. The screen has no variables of its own, so executeBindings only
 * clears its flags and runs each include's pending work. hasPendingBindings and invalidateAll fan
 * out to all five includes, so work in any child counts for the whole screen. Bits 0x1 to 0x10
 * track the five included fields, and 0x20 marks a full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class MedicationDetailsBinding extends HistoryDetailLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 15 must match the slot count that the constructor passes to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The five includes sit inside the view at slot 2, and their bindings fill slots 4 to 8 in
        // the order listed. For example, slot 7 holds the archive block, which the constructor
        // casts to MedicationDetailBinding.
        sIncludes.setIncludes(2,
                new String[] { "medication_block_layout",
                        "medication_details_schedule_block",
                        "personal_notes_block_layout",
                        "medication_details_archive_block",
                        "restrore_delet_med_layout" },
                new int[] { 4, 5, 6, 7, 8 },
                new int[] { R.layout.medication_block_layout,
                        R.layout.medication_details_schedule_block,
                        R.layout.personal_notes_block_layout,
                        R.layout.medication_details_archive_block,
                        R.layout.restrore_delet_med_layout }
        );
        // Views found by resource id take slots 3 and 9 to 14. Slots 0 to 2 come from layout tags,
        // and slots 4 to 8 hold the included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar,3);
        sViewsWithIds.put(R.id.member_relative_layout,9);
        sViewsWithIds.put(R.id.proxy_member_image_frame_layout,10);
        sViewsWithIds.put(R.id.member_profile_img,11);
        sViewsWithIds.put(R.id.member_image_txt,12);
        sViewsWithIds.put(R.id.member_name,13);
        sViewsWithIds.put(R.id.page_container,14);
    }
    /**
     * It starts with all bits set until invalidateAll() in the constructor replaces it with 0x20.
     */
    public long mDirtyFlags = -1;

    public MedicationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MedicationDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (View) bindings[3]
                , (MedicationDetailBinding) bindings[7]
                , (RelativeLayout) bindings[1]
                , (MedicationBlockLayoutBinding) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (ImageView) bindings[11]
                , (ScrollView) bindings[14]
                , (PersonalNotesBlockLayoutBinding) bindings[6]
                , (ButtonBarBindingBase) bindings[8]
                , (RelativeLayout) bindings[0]
                , (MedicationDetailBinding3) bindings[5]);
        // setContainedBinding registers each include as a child of this binding. The step is
        // skipped when the slot held no binding.
        if (this.archiveBlock!=null) {
                setContainedBinding(this.archiveBlock);
        }
        this.contentLayout.setTag(null);
        ((RelativeLayout) bindings[2]).setTag(null);
        if (this.medicationBlock!=null) {
                setContainedBinding(this.medicationBlock);
        }
        if (this.personalNotesBlock!=null) {
                setContainedBinding(this.personalNotesBlock);
        }
        if (this.restoreDeleteBlock!=null) {
                setContainedBinding(this.restoreDeleteBlock);
        }
        this.rootLayout.setTag(null);
        if (this.scheduleSection!=null) {
                setContainedBinding(this.scheduleSection);
        }
        // Tagging the root with this binding lets later lookups on the root view return this
        // instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
                // The screen's own flags are checked first. After that, the first include that
                // reports pending work makes the whole screen pending.
                if (medicationBlock.hasPendingBindings()) {
                        return true;
                }
                if (scheduleSection.hasPendingBindings()) {
                        return true;
                }
                if (personalNotesBlock.hasPendingBindings()) {
                        return true;
                }
                if (archiveBlock.hasPendingBindings()) {
                        return true;
                }
                if (restoreDeleteBlock.hasPendingBindings()) {
                        return true;
                }
                return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 lies above the five per-include bits 0x1 to 0x10, so it marks a full pass
                // rather than one field.
                mDirtyFlags = 0x20L;
        }
                medicationBlock.invalidateAll();
                scheduleSection.invalidateAll();
                personalNotesBlock.invalidateAll();
                archiveBlock.invalidateAll();
                restoreDeleteBlock.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int absoluteFieldId) {
        // Local fields 0 to 4 map to bits 0x1, 0x2, 0x4, 0x8 and 0x10. For example, field 3 marks
        // 0x8, and an id outside 0 to 4 returns false.
        switch (localFieldId) {
            case 0 :
                return markDirty(absoluteFieldId, 0x1L);
            case 1 :
                return markDirty(absoluteFieldId, 0x2L);
            case 2 :
                return markDirty(absoluteFieldId, 0x4L);
            case 3 :
                return markDirty(absoluteFieldId, 0x8L);
            case 4 :
                return markDirty(absoluteFieldId, 0x10L);
        }
        return false;
    }

    // flags the binding dirty only for a change of the whole included binding
    private boolean markDirty(int absoluteFieldId, long flag) {
        // Only absoluteFieldId 0, meaning the whole included object, counts as a change. A change
        // of one property inside it returns false and leaves the flags alone.
        if (absoluteFieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= flag;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
                // Every id is reported as accepted, although the value is discarded.
                return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because no view here depends on which bit
            // was set. Each include decides for itself what to rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(medicationBlock);
        executeBindingsOn(scheduleSection);
        executeBindingsOn(personalNotesBlock);
        executeBindingsOn(archiveBlock);
        executeBindingsOn(restoreDeleteBlock);
    }
}
