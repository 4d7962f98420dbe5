package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.lateremider.LateReminderDetail;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import reminder.ui.DrugListAdapter;

/**
 * Binding for the late reminder detail list (layout late_reminder_detail_list). The toolbar is an
 * included layout. Variables: viewModel (id 3) and reminderDetail (id 35) are kept for the screen's
 * handlers; bold typeface (id 39) goes to the title and regular typeface (id 41) to the buttons.
 * Flags: 0x1 viewModel, 0x2 reminderDetail, 0x4 bold, 0x8 regular, 0x10 full rebind.
 */
public final class LateReminderDetailListBinding extends LateReminderDetailBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] { "late_reminder_detail_toolbar" }, new int[] { 2 },
                new int[] { R.layout.late_reminder_detail_toolbar });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.recycler_late_reminder_list, 5);
        sViewsWithIds.put(R.id.buttons_layout, 6);
    }
    public long mDirtyFlags = -1L;

    public LateReminderDetailListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LateReminderDetailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (View) bindings[3], (ReminderHeaderBinding2) bindings[2],
                (RelativeLayout) bindings[4], (RecyclerView) bindings[5], (LinearLayout) bindings[6],
                (Button) bindings[7], (Button) bindings[8], (TextView) bindings[1]);
        setContainedBinding(this.mDetailsLayout);
        this.mLayout.setTag(null);
        this.mTitleView.setTag(null);
        this.mPrimaryButton.setTag(null);
        this.mSecondaryButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return mDetailsLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        mDetailsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((DrugListAdapter) variable);
        } else if (35 == variableId) {
            setReminderDetail((LateReminderDetail) variable);
        } else if (39 == variableId) {
            setBoldTypeface((Typeface) variable);
        } else if (41 == variableId) {
            setRegularTypeface((Typeface) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setViewModel(DrugListAdapter viewModel) {
        this.mViewModel = viewModel;
        dirty(0x1L, 3);
    }

    @Override
    public final void setReminderDetail(LateReminderDetail reminderDetail) {
        this.mReminderDetail = reminderDetail;
        dirty(0x2L, 35);
    }

    @Override
    public final void setBoldTypeface(Typeface boldTypeface) {
        this.mBoldTypeface = boldTypeface;
        dirty(0x4L, 39);
    }

    @Override
    public final void setRegularTypeface(Typeface regularTypeface) {
        this.mRegularTypeface = regularTypeface;
        dirty(0x8L, 41);
    }

    private void dirty(long flag, int variableId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mTitleView.setTypeface(this.mBoldTypeface);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mPrimaryButton.setTypeface(this.mRegularTypeface);
            this.mSecondaryButton.setTypeface(this.mRegularTypeface);
        }
        executeBindingsOn(mDetailsLayout);
    }
}
