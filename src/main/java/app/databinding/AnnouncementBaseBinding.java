/*
 * Holds the image, title text and container views of an announcement layout for a subclass
 * binding, plus a settable announcement item. It observes no fields, so the base constructor gets
 * a count of zero.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem;

import androidx.databinding.ViewDataBinding;
public abstract class AnnouncementBaseBinding extends ViewDataBinding {
    public final ImageView mImage;
    public final TextView mTitle;
    public final RelativeLayout mContainer;
    public AnnouncementsItem mAnnouncement;

    public AnnouncementBaseBinding(Object component, View root,
        ImageView image, TextView title, RelativeLayout container
    ) {
        super(component, root, 0);
        this.mImage = image;
        this.mTitle = title;
        this.mContainer = container;
    }
}
