/*
 * Holds the six views of a card layout (two buttons, three relative layouts and a divider) and
 * declares setCard for a subclass to bind the card object. Passing 0 to ViewDataBinding means no
 * observable local fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.android.home.BatteryOptimizerInfoCard;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBatteryOptimizerCardBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button mFirstButton;
    @NonNull
    public final Button mSecondButton;
    @NonNull
    public final RelativeLayout mFirstLayout;
    @NonNull
    public final RelativeLayout mSecondLayout;
    @NonNull
    public final View mDivider;
    @NonNull
    public final RelativeLayout mThirdLayout;

    // variables
    public BatteryOptimizerInfoCard card;

    /**
     * Parameters are stored by position: batteryOptimizerLayout becomes mFirstLayout,
     * updateBatteryOptimizerLayout becomes mSecondLayout and batteryOptimizerThirdLayout becomes
     * mThirdLayout.
     */
    public BaseBatteryOptimizerCardBinding(Object bindingComponent, View root, Button firstButton,
                                           Button secondButton, RelativeLayout batteryOptimizerLayout, RelativeLayout updateBatteryOptimizerLayout,
                                           View divider, RelativeLayout batteryOptimizerThirdLayout) {
        super(bindingComponent, root, 0);
        this.mFirstButton = firstButton;
        this.mSecondButton = secondButton;
        this.mFirstLayout = batteryOptimizerLayout;
        this.mSecondLayout = updateBatteryOptimizerLayout;
        this.mDivider = divider;
        this.mThirdLayout = batteryOptimizerThirdLayout;
    }

    public abstract void setCard(@Nullable BatteryOptimizerInfoCard card);
}
