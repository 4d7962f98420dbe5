/*
 * Binds the single-medication detail screen. The Drug's directions and notes fill two texts and
 * decide whether the details layout shows. The label, regular and accent typefaces style the name;
 * the strength, directions and notes; and the dose count, dose unit and time texts. Each setter
 * records its bit and requests a rebind. executeBindings snapshots and clears the flags, applies
 * only the groups whose bits are set, and always finishes by running the included toolbar's
 * bindings. invalidateAll and hasPendingBindings also reach into the toolbar binding, so both
 * layouts rebind and report together.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.kotlin.quickview.ReminderSingleMedDetailActivity;
import com.lannotor.zaldeza.model.Drug;

import app.util3.AppUtils;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
/**
 * Flags: 0x1 toolbar changed, 0x2 label typeface, 0x4 regular typeface, 0x10 drug, 0x20 accent
 * typeface, and 0x40 full rebind, set by invalidateAll(). The activity (id 2) is accepted but not stored.
 */
public final class ReminderSingleMedDetailBinding extends ReminderSingleMedDetailBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public final TextView mDoseCountText;
    public final TextView mDoseUnitText;


    static {
        // 16 is the total slot count. The toolbar layout included under the root at slot 0 lands
        // in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"reminder_screen_toolbar_redesign"}, new int[] {9}, new int[] {R.layout.reminder_screen_toolbar_redesign});
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 15 are found by view id. Slots 1 to 8 come from tagged views, and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.proxy_name_layout, 10);
        sViewsWithIds.put(R.id.drug_info_layout, 11);
        sViewsWithIds.put(R.id.pill_image, 12);
        sViewsWithIds.put(R.id.personal_notes_layout, 13);
        sViewsWithIds.put(R.id.personal_notes_header_layout, 14);
        sViewsWithIds.put(R.id.instructions_header_layout, 15);
    }

    public ReminderSingleMedDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds ));
    }
    private ReminderSingleMedDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root at slot 0 becomes mNotesLayout in the base. The pill image comes from the
        // id-mapped slot 12, and the toolbar binding from the included slot 9.
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2],
                (RelativeLayout) bindings[6], (TextView) bindings[8],
                (RelativeLayout) bindings[0], (TextView) bindings[1],
                (TextView) bindings[5], (DrugDetailRoundedImageView) bindings[12],
                (HeaderSignInBinding) bindings[9]
        );
        // Every bit is set until the invalidateAll at the end of the constructor replaces the
        // value with 0x40.
        this.mDirtyFlags = -1L;

        RelativeLayout drugInfoLayout = (RelativeLayout) bindings[11];
        RelativeLayout instructionsHeaderLayout = (RelativeLayout) bindings[15];
        RelativeLayout personalNotesHeaderLayout = (RelativeLayout) bindings[14];
        RelativeLayout personalNotesLayout = (RelativeLayout) bindings[13];
        RelativeLayout proxyNameLayout = (RelativeLayout) bindings[10];
        this.mNameText.setTag(null);
        this.mStrengthText.setTag(null);
        this.mDetailsLayout.setTag(null);
        this.mDirectionsText.setTag(null);
        this.mNotesLayout.setTag(null);
        this.mDoseCountText = (TextView) bindings[4];
        this.mDoseCountText.setTag(null);
        this.mDoseUnitText = (TextView) bindings[7];
        this.mDoseUnitText.setTag(null);
        this.mTimeText.setTag(null);
        this.mNotesText.setTag(null);
        // Registering the toolbar as a contained binding routes a rebind it requests through this
        // binding.
        if (this.mToolbar != null) {
            setContainedBinding(this.mToolbar);
        }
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
        // A pass is pending if either this binding or the included toolbar has dirty flags.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // Resetting the toolbar too means a full rebind also redraws the included header, not just
        // this layout.
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int id) {
        // Index 0 is the single observed-field slot reserved by the base constructor. Id 0, the
        // whole-object change, sets 0x1 and returns true so a rebind is requested; any other id
        // returns false.
        switch (index) {
            case 0 : {
                HeaderSignInBinding toolbarBinding = (HeaderSignInBinding) object;
                // the included toolbar changed
                if (id == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object object) {
        // Each recognised id goes through its setter, so it marks its bit and notifies exactly as
        // a direct call would. An unknown id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (42 == id) {
            setLabelTypeface((Typeface) object);
        } else if (41 == id) {
            setRegularTypeface((Typeface) object);
        } else if (2 == id) {
            ReminderSingleMedDetailActivity activity = (ReminderSingleMedDetailActivity) object;
        } else if (8 == id) {
            setDrug((Drug) object);
        } else if (39 == id) {
            setAccentTypeface((Typeface) object);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setDrug(Drug drug) {
        // The field is written before the locked flag update, so a pass that sees 0x10 after
        // taking the same lock reads this drug.
        this.mDrug = drug;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public final void setAccentTypeface(Typeface accentTypeface) {
        this.mAccentTypeface = accentTypeface;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(39);
        requestRebind();
    }

    @Override
    public final void setRegularTypeface(Typeface regularTypeface) {
        this.mRegularTypeface = regularTypeface;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public final void setLabelTypeface(Typeface labelTypeface) {
        this.mLabelTypeface = labelTypeface;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long currentDirtyFlags = 0;
        // Copying and zeroing the flags in one locked step keeps a change made during the pass for
        // the next pass.
        synchronized (this) {
            currentDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Typeface labelTypeface = mLabelTypeface;
        android.graphics.Typeface regularTypeface = mRegularTypeface;
        com.lannotor.zaldeza.model.Drug drug = mDrug;
        android.graphics.Typeface accentTypeface = mAccentTypeface;
        // 0 equals View.VISIBLE, so the details layout shows unless the check below sets GONE.
        int detailsLayoutVisibility = 0;
        java.lang.String drugDirections = null;
        java.lang.String drugNotes = null;

        // 0x50 is the drug bit (0x10) or the full rebind (0x40). A null drug leaves both
        // directions and notes null before AppUtils.isBlank decides visibility.
        if ((currentDirtyFlags & 0x50L) != 0) {
            if (drug != null) {
                drugNotes = drug.getNotes();
                drugDirections = drug.getDirections();
            }

            boolean hasDirections = !AppUtils.isBlank(drugDirections);

            if((currentDirtyFlags & 0x50L) != 0) {
                if(hasDirections) {
                        currentDirtyFlags |= 0x100L;
                }
                else {
                        currentDirtyFlags |= 0x80L;
                }
            }

            // the details layout is hidden when the drug has no directions
            if (!hasDirections) {
                detailsLayoutVisibility = View.GONE;
            }
        }

        // 0x42 is the label typeface or the full rebind; it restyles only the name text.
        if ((currentDirtyFlags & 0x42L) != 0) {

            this.mNameText.setTypeface(labelTypeface);
        }
        // 0x44 is the regular typeface or the full rebind; it restyles the strength, directions
        // and notes texts together.
        if ((currentDirtyFlags & 0x44L) != 0) {

            this.mStrengthText.setTypeface(regularTypeface);
            this.mDirectionsText.setTypeface(regularTypeface);
            this.mNotesText.setTypeface(regularTypeface);
        }
        // Visibility and both texts are written under the same mask that computed them, so they
        // never mix values from different passes.
        if ((currentDirtyFlags & 0x50L) != 0) {

            this.mDetailsLayout.setVisibility(detailsLayoutVisibility);
            TextViewBindingAdapter.setText(this.mDirectionsText, drugDirections);
            TextViewBindingAdapter.setText(this.mNotesText, drugNotes);
        }
        // 0x60 is the accent typeface or the full rebind; it restyles the dose count, dose unit
        // and time texts.
        if ((currentDirtyFlags & 0x60L) != 0) {

            this.mDoseCountText.setTypeface(accentTypeface);
            this.mDoseUnitText.setTypeface(accentTypeface);
            this.mTimeText.setTypeface(accentTypeface);
        }
        // This runs outside any flag check, so the toolbar's pending changes apply on every pass
        // of this binding, even when only a typeface here changed.
        executeBindingsOn(mToolbar);

        }
    }
