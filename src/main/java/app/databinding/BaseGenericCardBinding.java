/*
 * Holds a card's container, title and message views and declares setters for a generic card and an
 * announcement, leaving the binding work to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.home.GenericHomeCard;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem;
import androidx.databinding.ViewDataBinding;

public abstract class BaseGenericCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout mContainer;
    @NonNull
    public final TextView mMessageView;
    @NonNull
    public final TextView mTitleView;

    // variables
    public AnnouncementsItem mAnnouncement;

    /**
     * Unlike the other base bindings, root comes first and bindingComponent comes last.
     * genericCardTitle goes to mTitleView and genericCardMessage goes to mMessageView.
     */
    public BaseGenericCardBinding(View root, RelativeLayout container, TextView genericCardTitle,
                                  TextView genericCardMessage, Object bindingComponent) {

        super(bindingComponent, root, 0);
        this.mContainer = container;
        this.mTitleView = genericCardTitle;
        this.mMessageView = genericCardMessage;
    }

    public abstract void setGenericCard(@Nullable GenericHomeCard card);

    public abstract void setAnnouncement(@Nullable AnnouncementsItem announcement);
}
