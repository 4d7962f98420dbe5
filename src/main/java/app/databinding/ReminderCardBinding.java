/*
 * Abstract base that holds a layout's primary and secondary buttons and the reminder card value
 * bound to them. Subclasses implement setReminderCard().
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.home.ViewReminderCard;
import androidx.databinding.ViewDataBinding;
public abstract class ReminderCardBinding extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;
    public ViewReminderCard mViewReminderCard;
    @NonNull
    public final Button secondaryButton;

    public ReminderCardBinding(Object bindingComponent, View root, Button primaryButton, Button viewSecondaryButton) {
        // Passes 0 observable local fields, so mViewReminderCard is a plain field with no change
        // tracking.
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = viewSecondaryButton;
    }

    public abstract void setReminderCard(@Nullable ViewReminderCard reminderCard);
}
