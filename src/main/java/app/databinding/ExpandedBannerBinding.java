/*
 * Abstract binding for an expanded banner screen. It keeps final references to action and cancel
 * buttons, a banner image and layout, title and subtitle text, and a WebView. Item and activity
 * are mutable variables that subclasses supply through setItem and setActivity.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lannotor.zaldeza.android.ExpandedGenericBannerActivity;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem;

public abstract class ExpandedBannerBinding extends ViewDataBinding {

    public AnnouncementsItem item;

    public ExpandedGenericBannerActivity activity;

    public final Button actionButton;

    public final ImageView bannerImage;

    public final RelativeLayout getBannerLayout;

    public final TextView subTitleText;

    public final TextView titleText;

    public final Button cancelButton;

    public final WebView webView;

    /**
     * Unlike the other bindings, this one takes the binding component last. It still goes first to
     * ViewDataBinding, along with zero observed local fields.
     */
    public ExpandedBannerBinding(View _root, WebView webView, Button actionButton, Button cancelButton, ImageView bannerImage, RelativeLayout getBannerLayout, TextView titleText, TextView subTitleText, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.actionButton = actionButton;
        this.bannerImage = bannerImage;
        this.getBannerLayout = getBannerLayout;
        this.titleText = titleText;
        this.subTitleText = subTitleText;
        this.webView = webView;
        this.cancelButton = cancelButton;
    }

    public abstract void setItem(AnnouncementsItem item);

    public abstract void setActivity(ExpandedGenericBannerActivity activity);
}
