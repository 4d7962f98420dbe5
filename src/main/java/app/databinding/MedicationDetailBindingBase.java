/*
 * Abstract data-binding base for a medication detail layout that only holds references to eighteen
 * views. They cover a call button, a map inside its frame, an event checkbox, location, refill and
 * store sections, and text views for dates, notes, store details, distance and status. It declares
 * no binding variables or setters and passes zero observable local fields to ViewDataBinding, so
 * all binding behaviour belongs to concrete subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import androidx.databinding.ViewDataBinding;

public abstract class MedicationDetailBindingBase extends ViewDataBinding {
    public final Button callButton;
    public final FrameLayout mapLayout;
    public final CheckBox eventCheck;
    public final TextView addressText;
    public final LinearLayout locationLayout;
    public final View divider;
    /**
     * A Maps SDK MapView draws only after its owner forwards lifecycle calls such as onCreate and
     * onResume to it.
     */
    public final MapView map;
    public final TextView dateText;
    public final TextView eventText;
    public final RelativeLayout refillLayout;
    public final RelativeLayout storeLayout;
    public final TextView notesText;
    public final TextView storeNameText;
    public final TextView phoneText;
    public final TextView hoursText;
    public final TextView distanceText;
    public final TextView refillDateText;
    public final TextView statusText;

    /**
     * Arguments are stored purely by position. A subclass must pass views in exactly this order;
     * swapping two TextViews would still compile but would bind the wrong view.
     */
    public MedicationDetailBindingBase(Object _bindingComponent, View _root, Button callButton2, FrameLayout mapLayout2, CheckBox eventCheck2, TextView addressText2, LinearLayout locationLayout2, View divider2, MapView map2, TextView dateText2, TextView eventText2, RelativeLayout refillLayout2, RelativeLayout storeLayout2, TextView notesText2, TextView storeNameText2, TextView phoneText2, TextView hoursText2, TextView distanceText2, TextView refillDateText2, TextView statusText2) {
        super(_bindingComponent, _root, 0);
        this.callButton = callButton2;
        this.mapLayout = mapLayout2;
        this.eventCheck = eventCheck2;
        this.addressText = addressText2;
        this.locationLayout = locationLayout2;
        this.divider = divider2;
        this.map = map2;
        this.dateText = dateText2;
        this.eventText = eventText2;
        this.refillLayout = refillLayout2;
        this.storeLayout = storeLayout2;
        this.notesText = notesText2;
        this.storeNameText = storeNameText2;
        this.phoneText = phoneText2;
        this.hoursText = hoursText2;
        this.distanceText = distanceText2;
        this.refillDateText = refillDateText2;
        this.statusText = statusText2;
    }
}
