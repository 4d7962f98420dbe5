/*
 * Binds a Drug and a ScheduleFragment presenter to a drug detail row: a name text, a dose text,
 * and clicks on the drug image and the detail text. The setters record dirty bits (1 for the
 * presenter, 2 for the drug) and request a rebind. executeBindings then snapshots and clears the
 * mask under the lock, writes the texts when bit 2 or 4 is set, and attaches the listeners only
 * when bit 4 (invalidateAll) is set. Clicks come back through _internalCallbackOnClick with source
 * 1 for the image and 2 for the detail text, and both do nothing while no presenter is set.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.lannotor.zaldeza.android.ScheduleFragment;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;
import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;
import app.databinding.generated.callback.ClickListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lannotor.mymeds.R;

public final class DrugDetailBinding6 extends DrugDetailBinding5 implements ClickListener.ClickHandler {
    /**
     * Bits: 1 presenter, 2 drug, 4 full invalidation; the initial -1 keeps everything pending
     * until the constructor narrows it.
     */
    public long mDirtyFlags = -1;
    /**
     * Source id 2, attached to detailView.
     */
    public final ClickListener mNameCallback;
    /**
     * Source id 1, attached to drugImage.
     */
    public final ClickListener mActionCallback;

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drug drug = this.drug;
        String str = null;
        // 6 = 2|4, so the dose is read only when the drug changed or everything was invalidated.
        // For example, dirty 1 (presenter only) gives 1&6 = 0 and leaves the texts alone. A null
        // drug yields null texts, which clears both views.
        String dose = (dirtyFlags & 6) == 0 ? null : drug != null ? drug.getDose() : null;
        long drugFlags = dirtyFlags & 6;
        if (drugFlags != 0 && drug != null) {
            str = drug.getFirstName();
        }
        String str2 = str;
        if (drugFlags != 0) {
            // The first name goes to nameView and the dose to detailView.
            TextViewBindingAdapter.setText(this.nameView, str2);
            TextViewBindingAdapter.setText(this.detailView, dose);
        }
        // The listeners are fixed objects, so they are attached on full invalidation and not on
        // each drug change.
        if ((dirtyFlags & 4) != 0) {
            this.drugImage.setOnClickListener(this.mActionCallback);
            this.detailView.setOnClickListener(this.mNameCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is covered both by the text mask 6 and by the listener check, so one call rebinds
            // everything.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    public DrugDetailBinding6(DataBindingComponent bindingComponent, View view) {
        // No id map is passed, so the four slots are filled from the views' layout binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private DrugDetailBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[3], (DrugDetailRoundedImageView) bindings[1], (TextView) bindings[2]);
        // mapBindings finds these views by their layout tags; the tags are cleared once the views
        // are held.
        this.nameView.setTag(null);
        this.drugImage.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.detailView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Both callbacks are created before invalidateAll, so the first rebind attaches non-null
        // listeners.
        this.mNameCallback = new ClickListener(this, 2);
        this.mActionCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // 4 is the presenter and 33 the drug; any other id returns false.
        if (4 == variableId) {
            setPresenter((ScheduleFragment) variable);
        } else if (33 != variableId) {
            return false;
        } else {
            this.drug = (Drug) variable;
            synchronized (this) {
                // Bit 2 alone rewrites the texts but does not reattach the listeners.
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(33);
            requestRebind();
        }
        return true;
    }

    @Override
    public final void setPresenter(ScheduleFragment scheduleFragment) {
        this.presenter = scheduleFragment;
        synchronized (this) {
            // executeBindings never tests bit 1; the presenter is read at click time in
            // _internalCallbackOnClick.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ScheduleFragment scheduleFragment;
        int hasPresenter = 0;
        Drug drug;
        Context context;
        // Source 1 (the image) opens EnlargeImageActivity and source 2 (the detail text) calls
        // onDrugImageClick; any other source returns.
        if (sourceId != 1) {
            if (sourceId == 2) {
                scheduleFragment = this.presenter;
                drug = this.drug;
                if (scheduleFragment != null) {
                    hasPresenter = 1;
                }
                if (hasPresenter != 0) {
                    context = getRoot().getContext();
                    scheduleFragment.getClass();
                    // this.drug is passed as it stands, with no null check on this path.
                    ScheduleFragment.onDrugImageClick(drug, context, view);
                    return;
                }
                return;
            }
            return;
        }
        scheduleFragment = this.presenter;
        drug = this.drug;
        if (scheduleFragment != null) {
            hasPresenter = 1;
        }
        if (hasPresenter != 0) {
            context = getRoot().getContext();
            scheduleFragment.getClass();
            // These checks throw a NullPointerException if the drug or context is null, before
            // start reads the drug's guid and image guid.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drug, "drug");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            EnlargeImageActivity.start(context, drug.getGuid(), drug.getImageGuid());
        }
    }
}
