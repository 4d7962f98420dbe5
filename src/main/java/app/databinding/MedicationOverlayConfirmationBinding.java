/*
 * Concrete binding that shows a drug's dose and first name in two text views, applies one typeface
 * to both, and starts EnlargeImageActivity with the drug's ids when the drug image is tapped. Each
 * setter stores its variable, sets a dirty bit under the object lock and requests a rebind.
 * executeBindings then takes and clears the bits and updates only the views tied to them. Clicks
 * go through one ClickListener into _internalCallbackOnClick, which reads the drug and activity at
 * click time.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.library.R;

import com.lannotor.zaldeza.android.MedicationOverlayConfirmationScheduleActivity;
import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import com.lannotor.zaldeza.model.Drug;

import org.kp.tpmg.mykpmeds.activation.activity.EnlargeImageActivity;

import app.databinding.generated.callback.ClickListener;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
public final class MedicationOverlayConfirmationBinding extends MedicationOverlayBinding implements ClickListener.ClickHandler
{
    /**
     * Starts with all bits set. The call to invalidateAll() in the constructor replaces this with 0x8.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener mClickListener;
    
    public MedicationOverlayConfirmationBinding(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings collects the four tagged views into slots 0 to 3; there are no includes and
        // no untagged ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, null, null));
    }

    private MedicationOverlayConfirmationBinding(DataBindingComponent dataBindingComponent, View view, Object[] arr1) {
        super(dataBindingComponent, view, (TextView)arr1[3], (DrugDetailRoundedImageView)arr1[1], (TextView)arr1[2]);
        // Clears the binding tags that mapBindings used to find these views.
        this.dosageView.setTag((Object)null);
        this.drugImage.setTag((Object)null);
        ((LinearLayout)arr1[0]).setTag((Object)null);
        this.pillNameView.setTag((Object)null);
        // Registers this binding on the root so the framework can find it from the view.
        view.setTag(R.id.dataBinding, (Object)this);
        this.mClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public final void _internalCallbackOnClick(int callbackId, View clickedView) {
        Drug drug = this.drug;
        Context context = this.activity;
        // Nothing happens unless both the activity and the drug are set; callbackId is not checked
        // because this class creates only listener 1.
        if ((context != null ? 1 : 0) != 0 && drug != null) {
            Intent intent = new Intent(context, EnlargeImageActivity.class);
            intent.putExtra("pillId", drug.getGuid());
            intent.putExtra("imageId", drug.getImageGuid());
            intent.putExtra("isFromReminderDrugDetailActivity", true);
            context.startActivity(intent);
        }

    }
    
    @Override
    public final void executeBindings()
    {
        String dose = null;
        String firstName = null;
        long lDirtyFlags;
        // Snapshot and reset under the lock, so a setter running during this pass marks its bit
        // for the next pass instead of having it lost.
        synchronized (this) {
            lDirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drug drug = this.drug;
        Typeface typeface = this.typeface;
        // Bit 0x8 invalidates everything; 0x1 is the drug, 0x4 the typeface.
        if (((lDirtyFlags & 9L) != 0L) && drug != null) {
            dose = drug.getDose();
            firstName = drug.getFirstName();
        }
        // 12 is 0x8 | 0x4. After only setTypeface, flags are 0x4, so 0x4 & 9 is 0 and the texts
        // are skipped, while 0x4 & 12 is nonzero and the typeface is reapplied.
        if ((lDirtyFlags & 12L) != 0L) {
            
            dosageView.setTypeface(typeface);
            pillNameView.setTypeface(typeface);
        }
        // With a null drug, dose and firstName stay null and null is passed for both text views.
        if ((lDirtyFlags & 9L) != 0L) {
            TextViewBindingAdapter.setText(dosageView,dose);
            TextViewBindingAdapter.setText(pillNameView, firstName);
        }
        // The listener object never changes, so it is attached only on a full invalidation; the
        // activity bit 0x2 updates no view.
        if ((lDirtyFlags & 8L) != 0L) {
            this.drugImage.setOnClickListener(this.mClickListener);
        }
    }
    
    @Override
    public final boolean hasPendingBindings()
    {
        boolean flag = true;
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return flag;
            }
        } 
        return false;
    }
    
    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(int n, Object object, int n2)
    {
        // Every path returns false, so no observed field ever triggers a rebind.
        switch (n2) {
            case 0:
            case 1: {
                return false;
            }
        }
        return false;
    }
    
    @Override
    public final boolean setVariable(int n, Object object)
    {
        if (34 == n) {
            
            setDrug((Drug)object);
        }
        else if (10 == n) {
            
            setActivity((MedicationOverlayConfirmationScheduleActivity)object);
        }
        else {
            // Unknown ids return false so the caller knows this layout has no such variable; a
            // wrong object type throws ClassCastException at the cast.
            if (41 != n) {
                return false;
            }
            setTypeface((Typeface)object);
        }
        return true;
    }
    
    @Override
    public final void setActivity(MedicationOverlayConfirmationScheduleActivity medicationOverlayConfirmationScheduleActivity)
    {
        this.activity = medicationOverlayConfirmationScheduleActivity;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 2L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }
    
    @Override
    public final void setDrug(Drug drug)
    {
        this.drug = drug;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 1L;
        }
        this.notifyPropertyChanged(34);
        this.requestRebind();
    }
    
    @Override
    public final void setTypeface(Typeface typeface)
    {
        this.typeface = typeface;
        synchronized (this) {
            mDirtyFlags = mDirtyFlags | 4L;
        }
        this.notifyPropertyChanged(41);
        this.requestRebind();
    }
}
