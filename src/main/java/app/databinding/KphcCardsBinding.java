/*
 * Declares the views of a cards layout: two linear layouts, a title, a subtitle, and primary,
 * secondary and tertiary buttons. It also holds a slot for the KPHCCards value being shown, and
 * subclasses implement setKphcCards, which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.home.KPHCCards;
import androidx.databinding.ViewDataBinding;

public abstract class KphcCardsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout mSecondLayout;
    @NonNull
    public final Button mSecondaryButton;
    @NonNull
    public final Button mPrimaryButton;
    @NonNull
    public final LinearLayout mFirstLayout;
    @NonNull
    public final Button mTertiaryButton;
    @NonNull
    public final TextView mSubtitleView;
    @NonNull
    public final TextView mTitleView;
    // variables
    public KPHCCards mKphhCards;

    public KphcCardsBinding(Object _bindingComponent, View _root, LinearLayout firstLayout, LinearLayout secondLayout, TextView titleView, TextView subtitleView, Button primaryButton, Button secondaryButton, Button tertiaryButton) {
        // The 0 tells the base binding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.mFirstLayout = firstLayout;
        this.mSecondLayout = secondLayout;
        this.mTitleView = titleView;
        this.mSubtitleView = subtitleView;
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
        this.mTertiaryButton = tertiaryButton;
    }

    public abstract void setKphcCards(@Nullable KPHCCards kphcCards);
}
