/*
 * Binds a list screen that has an included toolbar layout, a recycler list and an action button
 * whose tap reports "not now" through a DrugClickListener. The included toolbar binding is
 * registered as a contained binding. invalidateAll, hasPendingBindings and executeBindings each
 * forward to it, and its property changes mark this binding dirty through onFieldChange. Setters
 * store the listener and the typeface with their own dirty bits. The click listener is attached on
 * a full refresh and reads the stored listener at tap time.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.generated.callback.ClickListener;
import callbacks.DrugClickListener;
import app.util.ViewUtils;

import com.lannotor.mymeds.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class TelroLinBinding extends RecyclerListBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; the toolbar layout included under the root at slot 0 has its binding stored
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"tapering_meds_details_screen_toolbar"},
            new int[] {2},
            new int[] {R.layout.tapering_meds_details_screen_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Three ids that no binding expression uses map to slots 3 to 5.
        sViewsWithIds.put(R.id.recycler_tapering_med_list_layout, 3);
        sViewsWithIds.put(R.id.recycler_tapering_med_list, 4);
        sViewsWithIds.put(R.id.not_now_button_layout, 5);
    }
    // views
    @NonNull
    public final ClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public TelroLinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TelroLinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the action button, 4 the recycler, 0 the root container and 2 the included
        // toolbar binding, kept as stateView.
        super(bindingComponent, root
            , (Button) bindings[1], (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[0], (HeaderBinding) bindings[2]
            );
        this.actionButton.setTag(null);
        this.container.setTag(null);
        // the included toolbar binding reports its changes to this binding
        if (this.stateView != null) {
            setContainedBinding(this.stateView);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit; 0x8 stands for the typeface, 0x4 for the
                // listener and 0x1 for a change inside the included binding.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full refresh also reaches the toolbar.
        stateView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well.
        if (stateView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 41 sets the typeface and 54 the listener; id 39 returns true but stores nothing.
            if (41 == variableId) {
                setTypeface((Typeface) variable);
            }
            else if (39 == variableId) {
                // Not Used
            }
            else if (54 == variableId) {
                setList((DrugClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setTypeface(@Nullable Typeface RegularTypeface) {
        this.typeface = RegularTypeface;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public final void setList(@Nullable DrugClickListener DrugClickListener) {
        this.list = DrugClickListener;
        synchronized(this) {
            // The listener bit matches no view mask; the listener is read only on a tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeStateView((HeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStateView(HeaderBinding StateView, int fieldId) {
        // 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    // Returning true tells the base binding that it is dirty; bit 0x1 itself
                    // matches no mask below, because the toolbar is refreshed through
                    // executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        Typeface regularTypeface = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // regularTypeface
        regularTypeface = this.typeface;


        // Runs on a typeface change or a full refresh: 0x8 & 0x18 is nonzero, while flags of 0x4
        // alone skip this branch.
        if ((dirtyFlags & 0x18L) != 0) {

                this.actionButton.setTypeface(regularTypeface);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        // The included binding runs its own pending bindings on every pass, even when this
        // binding's flags are 0.
        executeBindingsOn(stateView);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // drugClickListener
        DrugClickListener drugClickListener = this.list;

        // With no listener set the tap does nothing; otherwise the tapped view goes to
        // preventDoubleClick and notNowClicked is set to true.
        if (drugClickListener != null) {
            ViewUtils.preventDoubleClick(callbackArg_0);
            drugClickListener.notNowClicked.setValue(Boolean.TRUE);
        }
    }
}
