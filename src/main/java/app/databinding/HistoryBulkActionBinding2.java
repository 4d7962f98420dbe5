/*
 * Binds a history bulk-action screen. It maps 14 view slots, attaches two fixed click callbacks,
 * sets a view model as the list adapter and applies three typefaces. Setters and setVariable
 * record changes as bits in dirtyFlags and request a rebind, and executeBindings consumes those
 * bits to update only the affected views. Clicks reach the activity through
 * _internalCallbackOnClick, which reads the current activity at click time, so the listeners are
 * attached only on a full invalidation.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.history.HistoryBulkActionChangeActivity;

import app.history3.HistoryBulkActionViewModel;
import app.databinding.generated.callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class HistoryBulkActionBinding2
    extends HistoryBulkActionBinding
    implements ClickListener.ClickHandler {

    /**
     * Slots 7 to 13 hold views that have ids but no binding expressions. Slots 0 to 6 come from
     * the layout's binding tags.
     */
    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.history_toolbar, 7);
        idToIndex.put(R.id.headerLayout, 8);
        idToIndex.put(R.id.tv_date, 9);
        idToIndex.put(R.id.proxy_name_layout, 10);
        idToIndex.put(R.id.recycler_current_reminder_detail_list, 11);
        idToIndex.put(R.id.button_container, 12);
        idToIndex.put(R.id.save, 13);
    }

    @NonNull
    public final ClickListener clickCallback1;
    @NonNull
    public final ClickListener clickCallback2;
    /**
     * Bits are 0x1 for medium, 0x2 for bold, 0x4 for activity, 0x8 for the view model, 0x10 for
     * regular and 0x20 for invalidate-all. The field starts fully set until the constructor's
     * invalidateAll replaces it with 0x20.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final TextView headerText;

    public HistoryBulkActionBinding2(@NonNull final DataBindingComponent bindingComponent,
                                     @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, idToIndex));
    }

    private HistoryBulkActionBinding2(@NonNull final DataBindingComponent bindingComponent,
                                      @NonNull final View root, final @NonNull Object[] bindings) {
        // Slot 9 is an id-only view, so unlike the others it has no binding tag to clear below.
        super(bindingComponent, root,
            (LinearLayout) bindings[4],
            (Button) bindings[5],
            (RelativeLayout) bindings[0],
            (RecyclerView) bindings[3],
            (Button) bindings[6],
            (TextView) bindings[9],
            (TextView) bindings[2]);
        bulkActionLayout.setTag(null);
        cancelButton.setTag(null);
        contentLayout.setTag(null);
        headerText = (TextView) bindings[1];
        headerText.setTag(null);
        recyclerView.setTag(null);
        confirmButton.setTag(null);
        messageText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The callbacks are created after super and before invalidateAll, so the first
        // executeBindings, which sees bit 0x20, can attach them.
        clickCallback1 = new ClickListener(this, 1);
        clickCallback2 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int id, final View view) {
        // 1: bulk action layout, 2: confirm button
        if (id == 1) {
            // A null activity makes the click a no-op rather than a failure.
            HistoryBulkActionChangeActivity activity = this.mActivity;
            final boolean activityExists = activity != null;
            if (activityExists) {
                activity.onBulkActionClick();
            }
        } else if (id == 2) {
            HistoryBulkActionChangeActivity activity = this.mActivity;
            final boolean activityExists = activity != null;
            if (activityExists) {
                activity.onConfirmClick();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Typeface boldTypeface = this.mBoldTypeface;
        Typeface regularTypeface = this.mRegularTypeface;
        Typeface mediumTypeface = this.mMediumTypeface;
        HistoryBulkActionViewModel viewModel = this.mViewModel;

        // Only a full invalidation attaches the listeners. Changing the activity sets 0x4, which
        // no block tests, because the callbacks look the activity up when clicked.
        if ((dirtyFlags & 0x20L) != 0) {
            this.bulkActionLayout.setOnClickListener(this.clickCallback1);
            this.confirmButton.setOnClickListener(this.clickCallback2);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.headerText.setTypeface(mediumTypeface);
        }
        // setAdapter accepts the view model directly, so it is a RecyclerView adapter, and a null
        // view model clears the adapter.
        if ((dirtyFlags & 0x28L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            recyclerView.setAdapter(viewModel);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.cancelButton.setTypeface(boldTypeface);
            this.confirmButton.setTypeface(boldTypeface);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.messageText.setTypeface(regularTypeface);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits count, since there is no included binding to check.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Id 42 is handled inline rather than through a setter, but it follows the same steps:
        // store, mark 0x1 under the lock, notify, request a rebind. Passing id 42 then refreshes
        // only the header text at the next executeBindings.
        if (42 == variableId) {
            this.mMediumTypeface = (Typeface) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(42);
            requestRebind();
        } else if (2 == variableId) {
            setActivity((HistoryBulkActionChangeActivity) value);
        } else if (3 == variableId) {
            setViewModel((HistoryBulkActionViewModel) value);
        } else if (39 == variableId) {
            setRegularTypeface((Typeface) value);
        } else if (41 == variableId) {
            setBoldTypeface((Typeface) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setActivity(@Nullable final HistoryBulkActionChangeActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable final HistoryBulkActionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void setRegularTypeface(@Nullable final Typeface regularTypeface) {
        this.mRegularTypeface = regularTypeface;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setBoldTypeface(@Nullable final Typeface boldTypeface) {
        this.mBoldTypeface = boldTypeface;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }
}
