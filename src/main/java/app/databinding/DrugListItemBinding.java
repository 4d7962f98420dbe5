/*
 * Abstract base that holds final references to the views of a drug list item: a root and three
 * nested RelativeLayouts, title, subtitle and four more text views, eight icon ImageViews and a
 * rounded drug image. It also has a mutable typeface field. Subclasses implement the two typeface
 * setters and updateViews. The constructor passes zero local fields to ViewDataBinding.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.zaldeza.android.view.DrugDetailRoundedImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DrugListItemBinding extends ViewDataBinding {
    public static final int sDefaultFlag = 0;
    public final DrugDetailRoundedImageView mImage;
    public final ImageView mIconView;
    /**
     * Unlike the view fields, this is not final and is not set by the constructor, so it is null
     * until assigned.
     */
    public Typeface mTypeface;
    public final RelativeLayout mRootLayout;
    public final TextView mTitleView;
    public final TextView mSubtitleView;
    public final ImageView mLeftIcon;
    public final ImageView mRightIcon;
    public final ImageView mAlertIcon;
    public final ImageView mInfoIcon;
    public final ImageView mCheckIcon;
    public final ImageView mShareIcon;
    public final ImageView mMenuIcon;
    public final RelativeLayout mTopLayout;
    public final RelativeLayout mMiddleLayout;
    public final RelativeLayout mBottomLayout;
    public final TextView mDescriptionText;
    public final TextView mDateText;
    public final TextView mCountText;
    public final TextView mFooterText;

    public abstract void setBoldTypeface(Typeface typeface);

    public abstract void setRegularTypeface(Typeface typeface);

    public abstract void updateViews();

    /**
     * Fields are assigned by argument position, and many arguments share a type. The first
     * RelativeLayout becomes mRootLayout and the next three become top, middle and bottom. The
     * first two TextViews become title and subtitle and the last four become description, date,
     * count and footer. A caller passing views in another order compiles but swaps them.
     */
    public DrugListItemBinding(Object obj, View view, RelativeLayout relativeLayout, TextView textView, TextView textView2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, DrugDetailRoundedImageView drugDetailRoundedImageView, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        super(obj, view, 0);
        this.mRootLayout = relativeLayout;
        this.mTitleView = textView;
        this.mSubtitleView = textView2;
        this.mIconView = imageView;
        this.mLeftIcon = imageView2;
        this.mRightIcon = imageView3;
        this.mAlertIcon = imageView4;
        this.mInfoIcon = imageView5;
        this.mCheckIcon = imageView6;
        this.mShareIcon = imageView7;
        this.mMenuIcon = imageView8;
        this.mImage = drugDetailRoundedImageView;
        this.mTopLayout = relativeLayout2;
        this.mMiddleLayout = relativeLayout3;
        this.mBottomLayout = relativeLayout4;
        this.mDescriptionText = textView3;
        this.mDateText = textView4;
        this.mCountText = textView5;
        this.mFooterText = textView6;
    }
}
