/*
 * Fills a drug detail view from a Drug: its name, its dose, a label chosen by whether the drug is
 * managed, and either its directions or its notes, with two typefaces applied separately. Each
 * setter stores a value, sets its dirty bit under the lock and calls requestRebind().
 * executeBindings() then takes and clears the bits and writes only the view groups whose masks
 * they hit. Clicks on the image and the name reach _internalCallbackOnClick, which reads the
 * current drug and fragment at click time.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.generated.callback.ClickListener;
import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.ScheduleFragment;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;

import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * Binds a drug's image, name, dose and notes. Dirty bits: 1 regular typeface, 2 drug, 4 listener,
 * 8 bold typeface, 16 full pass set by invalidateAll(). Each view group in e() is gated by a mask that
 * includes 16, so a full pass refreshes everything.
 */
public final class MedicationDetailsBinding2 extends DrugDetailBindingBase4 implements ClickListener.Listener {

    /**
     * Assigns slots 7 to 14. Slots 0 to 6 hold the root and the bound views, which mapBindings()
     * finds without this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.medication_details_layout, 7);
        sViewsWithIds.put(R.id.drug_contents, 8);
        sViewsWithIds.put(R.id.image_content_layout, 9);
        sViewsWithIds.put(R.id.drug_name_details_layout, 10);
        sViewsWithIds.put(R.id.instructions_or_notes_layout, 11);
        sViewsWithIds.put(R.id.expand_icon, 12);
        sViewsWithIds.put(R.id.collapse_icon, 13);
        sViewsWithIds.put(R.id.divider, 14);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll() replaces it with 16 before any pass.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    public MedicationDetailsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private MedicationDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments are passed by slot. The mapped ids at slots 8, 9, 10, 11 and 14 are not passed
        // to the base.
        super(bindingComponent, root, (RelativeLayout) objects[13], (DrugDetailRoundedImageView) objects[1], (TextView) objects[3], (TextView) objects[2], (RelativeLayout) objects[12], (TextView) objects[6], (TextView) objects[4], (TextView) objects[5], (RelativeLayout) objects[7]);
        // Bound views carry tags that are only used while mapping, so they are cleared once
        // mapping is done.
        this.drugImage.setTag(null);
        this.dosageText.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.statusText.setTag(null);
        ((RelativeLayout) objects[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids 1 and 2 must match the cases in onCallbackClick. Both are assigned before invalidateAll() marks
        // the full-pass bit, which attaches them.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        Drug drug = this.drug;
        // The fragment is only checked for null. The image and name actions call static methods
        // and do not use it.
        ScheduleFragment adapter = this.adapter;
        switch (sourceId) {
            case 1:
                // The image opens only when both the fragment and the drug are present, because
                // the drug supplies both ids.
                if (adapter != null && drug != null) {
                    Context context = getRoot().getContext();
                    EnlargeImageActivity.start(context, drug.getGuid(), drug.getImageGuid());
                }
                return;
            case 2:
                // Only the fragment is checked here, so onDrugNameClicked can receive a null drug.
                if (adapter != null) {
                    Context context = getRoot().getContext();
                    ScheduleFragment.onDrugNameClicked(drug, context, view);
                }
                return;
            default:
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared in one locked step, so a setter that runs during
            // this pass leaves its bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Typeface regularTypeface = this.regularTypeface;
        Drug drug = this.drug;
        Typeface boldTypeface = this.boldTypeface;
        // Mask 18 is the drug bit 2 plus the full-pass bit 16. Example: after setDrug alone the
        // flags are 2, so 2 & 18 = 2 and the drug texts are rebuilt.
        long drugDirty = dirtyFlags & 18L;
        String labelText;
        int doseVisibility;
        boolean managed;
        String dose;
        String firstName;
        if (drugDirty != 0L) {
            if (drug != null) {
                managed = drug.isManaged();
                dose = drug.getDose();
                firstName = drug.getFirstName();
            } else {
                // A null drug is treated as unmanaged with no name or dose, so the label falls
                // back to personal notes and the dose line is hidden.
                dose = null;
                firstName = null;
                managed = false;
            }

            if (drugDirty != 0L) {
                if (managed) {
                    // Bit 64 makes the pass read directions below.
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                } else {
                    // Bit 32 makes the pass read notes below.
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                }
            }

            // The string is resolved through titleText's resources because titleText is the view
            // that shows the label.
            labelText = this.titleText.getResources().getString(managed ? R.string.instructions_txt : R.string.personal_notes_text);

            boolean emptyDose = TextUtils.isEmpty(dose);
            if ((dirtyFlags & 18L) != 0L) {
                if (emptyDose) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            // the dose line is hidden when there is no dose
            doseVisibility = emptyDose ? View.GONE : View.VISIBLE;
        } else {
            // These are placeholders only: each view write that could use them sits behind the
            // same mask 18, which is zero here.
            labelText = null;
            dose = null;
            firstName = null;
            managed = false;
            doseVisibility = 0;
        }

        String directions = null;
        // At most one of bits 64 and 32 is set in a pass, so only the needed string is fetched
        // from the drug.
        if ((dirtyFlags & 64L) != 0L && drug != null) {
            directions = drug.getDirections();
        }

        String notes = null;
        if ((dirtyFlags & 32L) != 0L && drug != null) {
            notes = drug.getNotes();
        }

        long textDirty = dirtyFlags & 18L;
        // Example: a managed drug with an empty dose sets bits 64 and 1024. The pass reads its
        // directions, shows the instructions label, hides the dose line and puts the directions in
        // both subtitleText and statusText.
        if (textDirty != 0L) {
            // managed drugs show their directions instead of personal notes
            if (managed) {
                notes = directions;
            }
        } else {
            notes = null;
        }

        // Listeners attach only on a full pass. Bit 4 from setAdapter triggers no work here,
        // because clicks read the fragment field directly.
        if ((dirtyFlags & 16L) != 0L) {
            this.drugImage.setOnClickListener(this.mCallback1);
            this.nameText.setOnClickListener(this.mCallback2);
        }

        if (textDirty != 0L) {
            TextViewBindingAdapter.setText(this.dosageText, dose);
            this.dosageText.setVisibility(doseVisibility);
            TextViewBindingAdapter.setText(this.nameText, firstName);
            TextViewBindingAdapter.setText(this.subtitleText, notes);
            TextViewBindingAdapter.setText(this.titleText, labelText);
            TextViewBindingAdapter.setText(this.statusText, notes);
        }

        // Mask 17 is the regular-typeface bit 1 plus the full-pass bit 16.
        if ((dirtyFlags & 17L) != 0L) {
            this.dosageText.setTypeface(regularTypeface);
            this.subtitleText.setTypeface(regularTypeface);
            this.titleText.setTypeface(regularTypeface);
            this.statusText.setTypeface(regularTypeface);
        }

        // Mask 24 is the bold-typeface bit 8 plus bit 16. Only the name uses the bold face.
        if ((dirtyFlags & 24L) != 0L) {
            this.nameText.setTypeface(boldTypeface);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged. Any other id
        // returns false without changing state.
        if (42 == variableId) {
            this.setRegularTypeface((Typeface) variable);
        } else if (34 == variableId) {
            this.setDrug((Drug) variable);
        } else if (46 == variableId) {
            this.setAdapter((ScheduleFragment) variable);
        } else {
            if (41 != variableId) {
                return false;
            }
            this.setBoldTypeface((Typeface) variable);
        }

        return true;
    }

    @Override
    public final void setDrug(Drug drug) {
        // Each setter follows the same order: store the value, mark its bit, notify observers,
        // then request a rebind. setDrug marks bit 2.
        this.drug = drug;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(34);
        this.requestRebind();
    }

    @Override
    public final void setBoldTypeface(Typeface typefaceValue) {
        this.boldTypeface = typefaceValue;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(41);
        this.requestRebind();
    }

    @Override
    public final void setRegularTypeface(Typeface typefaceValue) {
        this.regularTypeface = typefaceValue;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(42);
        this.requestRebind();
    }

    @Override
    public final void setAdapter(ScheduleFragment listener) {
        this.adapter = listener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(46);
        this.requestRebind();
    }
}
