/*
 * Declares the view fields of a current-reminder card: title, time and dose text views and taken
 * and skip buttons. It also holds a slot for the CurrentReminderCard being shown, and subclasses
 * implement setCurrentReminderCard.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.home.CurrentReminderCard;
import androidx.databinding.ViewDataBinding;

public abstract class CurrentReminderCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView mTimeView;
    @NonNull
    public final Button mTakenButton;
    @NonNull
    public final Button mSkipButton;
    @NonNull
    public final TextView mDoseView;
    @NonNull
    public final TextView mTitleView;
    // variables
    public CurrentReminderCard mCurrentCard;

    public CurrentReminderCardBinding(Object _bindingComponent, View _root, TextView titleView, TextView timeView, TextView doseView, Button takenButton, Button skipButton) {
        // The 0 passed here tells the base binding that it tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.mTitleView = titleView;
        this.mTimeView = timeView;
        this.mDoseView = doseView;
        this.mTakenButton = takenButton;
        this.mSkipButton = skipButton;
    }

    public abstract void setCurrentReminderCard(@Nullable CurrentReminderCard currentReminderCard);
}
