package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
/**
 * Holds the views and nested bindings of the history detail layout. Each final field is set once,
 * from the constructor.
 */
public abstract class HistoryDetailLayoutBinding extends ViewDataBinding {
    public final View actionButtons;
    public final AppBarBinding appBar;
    public final RelativeLayout avatarImage;
    public final DetailsLayoutBinding detailsLayout;
    public final TextView eventDetails;
    public final TextView footerBinding;
    public final ImageView headerBinding;
    public final ScrollView memberBinding;
    public final NameSectionBinding nameText;
    public final DosageSectionBinding dosageText;
    public final RelativeLayout drugInfo;
    public final ScrollSectionBinding scrollView;

    /**
     * Arguments are assigned in order, and neighbours share types: two RelativeLayouts and two
     * TextViews. A swapped argument still compiles but binds the wrong view.
     */
    public HistoryDetailLayoutBinding(Object bindingComponent, View root, View actionButtons, AppBarBinding appBar, RelativeLayout avatarImage, DetailsLayoutBinding detailsLayout, TextView eventDetails, TextView footerBinding, ImageView headerBinding, ScrollView memberBinding, NameSectionBinding nameText, DosageSectionBinding dosageText, RelativeLayout drugInfo, ScrollSectionBinding scrollView) {
        super(bindingComponent, root, 5);
        this.actionButtons = actionButtons;
        this.appBar = appBar;
        this.avatarImage = avatarImage;
        this.detailsLayout = detailsLayout;
        this.eventDetails = eventDetails;
        this.footerBinding = footerBinding;
        this.headerBinding = headerBinding;
        this.memberBinding = memberBinding;
        this.nameText = nameText;
        this.dosageText = dosageText;
        this.drugInfo = drugInfo;
        this.scrollView = scrollView;
    }
}
