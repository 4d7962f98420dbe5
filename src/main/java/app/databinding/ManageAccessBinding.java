/*
 * Holds references to the views of an access-management layout and declares no variables or
 * binding logic, so a subclass decides what, if anything, is bound. The views include a title and
 * subtitle, a RecyclerView list, and paired text and subtext for medications, reminders, display
 * name and sharing. There are also member name, limited-access and save labels.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

public abstract class ManageAccessBinding extends ViewDataBinding {


    /**
     * This is a separate field from the root view that ViewDataBinding already keeps, and the two
     * arrive as different constructor arguments.
     */
    public final View rootView;

    public final TextView titleText;

    public final LinearLayout titleLayout;

    public final TextView subtitleText;

    public final RecyclerView itemList;

    public final TextView medicationsText;

    public final TextView medicationsSubtext;

    public final TextView remindersText;

    public final TextView remindersSubtext;

    public final TextView displayNameText;

    public final TextView displaySubtext;

    public final TextView memberNameText;

    public final TextView limitedAccessText;

    public final TextView saveText;

    public final TextView sharingText;

    public final TextView sharingSubtext;



    /**
     * Each view is stored exactly as given, and the constructor does not touch any of them.
     */
    public ManageAccessBinding(Object component, View root, View rootView,
                                  TextView titleText, LinearLayout titleLayout,
                                  TextView subtitleText, RecyclerView itemList,
                                  TextView medicationsText, TextView medicationsSubtext,
                                  TextView remindersText, TextView remindersSubtext,
                                  TextView displayNameText, TextView displaySubtext,
                                  TextView memberNameText, TextView limitedAccessText,
                                  TextView saveText, TextView sharingText,
                                  TextView sharingSubtext) {
        // Zero observed local fields means this binding registers no observable data.
        super(component, root, 0);
        this.rootView = rootView;
        this.titleText = titleText;
        this.titleLayout = titleLayout;
        this.subtitleText = subtitleText;
        this.itemList = itemList;
        this.medicationsText = medicationsText;
        this.medicationsSubtext = medicationsSubtext;
        this.remindersText = remindersText;
        this.remindersSubtext = remindersSubtext;
        this.displayNameText = displayNameText;
        this.displaySubtext = displaySubtext;
        this.memberNameText = memberNameText;
        this.limitedAccessText = limitedAccessText;
        this.saveText = saveText;
        this.sharingText = sharingText;
        this.sharingSubtext = sharingSubtext;


    }
}
