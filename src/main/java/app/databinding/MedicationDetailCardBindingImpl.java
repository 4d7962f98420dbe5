/*
 * Binds a schedule drug row: the drug's dose goes to a title view and its pill name to a second
 * view, each with its own typeface. Values arrive through setVariable or the typeface setters,
 * each of which sets one dirty bit (0x1 presenter, 0x2 regular typeface, 0x4 drug, 0x8 bold
 * typeface) and requests a rebind; invalidateAll sets 0x10. executeBindings takes and clears the
 * bits and updates only what changed. Clicking the name view opens MedicationDetailActivity for
 * the drug's pill id through the presenter fragment.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.library.R;
import androidx.fragment.app.Fragment;

import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.android.ZaldezaScheduleFragment;
import com.lannotor.zaldeza.model.ScheduleMainDrug;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.databinding.generated.callback.ClickListener;

public final class MedicationDetailCardBindingImpl extends ScheduleMainDrugBindingBase implements ClickListener.Listener {

    public long mDirtyFlags = -1L;
    public final TextView mDetailName;
    public final ClickListener mCallback3;

    public MedicationDetailCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // No ids are mapped (null), so all three bindings come from layout tags: 0 is the root
        // LinearLayout, 1 the name view and 2 the title view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MedicationDetailCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2]);
        (this.mTitleView).setTag(null);
        final LinearLayout linearLayout1 = (LinearLayout) bindings[0];
        linearLayout1.setTag(null);
        // The name view is kept in this class rather than in the superclass, which receives only
        // bindings[2].
        this.mDetailName = (TextView) bindings[1];
        (this.mDetailName).setTag(null);
        // R here is the data binding library's R, so dataBinding is that library's tag key.
        root.setTag(R.id.dataBinding, this);
        // There is only one source id, and _internalCallbackOnClick does not branch on it.
        this.mCallback3 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        requestRebind();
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            // Presenter and drug are stored inline rather than through setters, but bits 0x1 and
            // 0x4 are still set before the rebind request.
            this.drugDetailPresenter = (ZaldezaScheduleFragment) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(14);
            requestRebind();
        } else if (40 == variableId) {
            setTypefaceRegular((Typeface) variable);
        } else if (17 == variableId) {
            this.scheduleMainDrug = (ScheduleMainDrug) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(17);
            requestRebind();
        } else if (41 == variableId) {
            setTypefaceBold((Typeface) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTypefaceRegular(Typeface TypefaceRegular) {
        this.regularTypeface = TypefaceRegular;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public final void setTypefaceBold(Typeface TypefaceBold) {
        this.boldTypeface = TypefaceBold;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Typeface normalType = regularTypeface;
        Typeface boldType = null;
        ScheduleMainDrug scheduleDrug = scheduleMainDrug;
        Typeface mediumTypeface = null;
        String name = null;
        String doseText = null;

        if ((dirtyFlags & 0x12L) != 0) {
            // boldType takes regularTypeface here and is applied to mTitleView. For example, flags
            // of 0x2 alone match 0x12, so only the title's typeface changes.
            boldType = normalType;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A null drug leaves both strings null, so both views are cleared.
            if (scheduleDrug != null) {
                name = scheduleDrug.getPillName();
                doseText = scheduleDrug.getDose();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            mediumTypeface = boldTypeface;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.mTitleView.setTypeface(boldType);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // mTitleView shows the dose and mDetailName shows the pill name.
            TextViewBindingAdapter.setText(this.mTitleView, doseText);
            TextViewBindingAdapter.setText(this.mDetailName, name);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.mDetailName.setTypeface(mediumTypeface);
        }
        // Only a full rebind attaches the listener; the presenter and drug are read when the view
        // is clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mDetailName.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The presenter is read as a plain Fragment, so only getContext and startActivity are used
        // on it.
        final Fragment drugDetailPresenter = this.drugDetailPresenter;

        final ScheduleMainDrug mainDrug = this.scheduleMainDrug;

        boolean drugDetailPresenterJavaLangObjectNull = (drugDetailPresenter) != null && (mainDrug) != null;

        // A click does nothing until a presenter and a drug are set. Before launching, it marks runtime state
        // as a detail view not opened from the archive, and passes the pill id under "pill_id".
        if (drugDetailPresenterJavaLangObjectNull) {
            RunTimeData.getInstance().setMedDetailView(true);
            RunTimeData.getInstance().setFromArchive(false);
            Intent intent = new Intent(drugDetailPresenter.getContext(), MedicationDetailActivity.class);
            // The pill id is the only extra placed on the intent here.
            intent.putExtra("pill_id", mainDrug.getPillId());
            drugDetailPresenter.startActivity(intent);
        }
    }
}
