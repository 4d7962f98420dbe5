/*
 * Declares the views of a late-reminder detail screen: a recycler list, two buttons, a divider, a
 * title and an included header binding. It also holds slots for a DrugListAdapter, the
 * LateReminderDetail and bold and regular typefaces. Subclasses implement the four setters.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.zaldeza.kotlin.lateremider.LateReminderDetail;

import reminder.ui.DrugListAdapter;
import androidx.databinding.ViewDataBinding;

public abstract class LateReminderDetailBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout mButtonsLayout;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final LinearLayout mLayout;
    @NonNull
    public final Button mPrimaryButton;
    @NonNull
    public final View mDivider;
    @NonNull
    public final RelativeLayout mContainer;
    @NonNull
    public final ReminderHeaderBinding2 mDetailsLayout;

    @NonNull
    public final Button mSecondaryButton;
    @NonNull
    public final TextView mTitleView;
    // variables
    public DrugListAdapter mViewModel;
    public LateReminderDetail mReminderDetail;
    public Typeface mBoldTypeface;
    public Typeface mRegularTypeface;

    public LateReminderDetailBinding(Object _bindingComponent, View _root, LinearLayout layout, View divider, ReminderHeaderBinding2 detailsLayout, RelativeLayout container, RecyclerView recyclerView, LinearLayout buttonsLayout, Button primaryButton, Button secondaryButton, TextView titleView) {
        // The count 1 gives the base binding one local observable field slot, where the sibling
        // declarations pass 0.
        super(_bindingComponent, _root, 1);
        this.mLayout = layout;
        this.mDivider = divider;
        this.mDetailsLayout = detailsLayout;
        this.mContainer = container;
        this.mRecyclerView = recyclerView;
        this.mButtonsLayout = buttonsLayout;
        this.mPrimaryButton = primaryButton;
        this.mSecondaryButton = secondaryButton;
        this.mTitleView = titleView;
    }

    public abstract void setViewModel(@Nullable DrugListAdapter viewModel);
    public abstract void setReminderDetail(@Nullable LateReminderDetail ReminderDetail);
    public abstract void setBoldTypeface(@Nullable Typeface BoldTypeface);
    public abstract void setRegularTypeface(@Nullable Typeface RegularTypeface);
}
