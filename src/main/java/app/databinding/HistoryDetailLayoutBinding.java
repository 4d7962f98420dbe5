/*
 * Holds references to the history detail layout's views and to five values of the layout's other
 * binding classes, so subclasses and callers can reach them as fields. It stores references only
 * and binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
public abstract class HistoryDetailLayoutBinding extends ViewDataBinding {
    public final View actionButtons;
    public final MedicationDetailBinding archiveBlock;
    public final RelativeLayout contentLayout;
    public final MedicationBlockLayoutBinding medicationBlock;
    public final TextView eventDetails;
    public final TextView footerBinding;
    public final ImageView headerBinding;
    public final ScrollView memberBinding;
    public final PersonalNotesBlockLayoutBinding personalNotesBlock;
    public final ButtonBarBindingBase restoreDeleteBlock;
    public final RelativeLayout rootLayout;
    public final MedicationDetailBinding3 scheduleSection;

    public HistoryDetailLayoutBinding(Object bindingComponent, View root, View actionButtons, MedicationDetailBinding archiveBlock, RelativeLayout contentLayout, MedicationBlockLayoutBinding medicationBlock, TextView eventDetails, TextView footerBinding, ImageView headerBinding, ScrollView memberBinding, PersonalNotesBlockLayoutBinding personalNotesBlock, ButtonBarBindingBase restoreDeleteBlock, RelativeLayout rootLayout, MedicationDetailBinding3 scheduleSection) {
        // The 5 passed to ViewDataBinding is the number of local fields the base class tracks for
        // observation. The constructor stores each given reference unchanged, so any field is null
        // when the caller passes null for it.
        super(bindingComponent, root, 5);
        this.actionButtons = actionButtons;
        this.archiveBlock = archiveBlock;
        this.contentLayout = contentLayout;
        this.medicationBlock = medicationBlock;
        this.eventDetails = eventDetails;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.memberBinding = memberBinding;
        this.personalNotesBlock = personalNotesBlock;
        this.restoreDeleteBlock = restoreDeleteBlock;
        this.rootLayout = rootLayout;
        this.scheduleSection = scheduleSection;
    }
}
