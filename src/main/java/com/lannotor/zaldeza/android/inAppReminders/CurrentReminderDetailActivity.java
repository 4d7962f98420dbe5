package com.lannotor.zaldeza.android.inAppReminders;

import android.os.Bundle;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.CurrentReminderCard;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import app.listeners.ActionClickListener2;
import app.listeners.PushNotificationActivity;

/**
 * The current reminder home card opened full screen; the card comes in the "CurrentReminderCard"
 * extra. Back answers the home screen with 998 when its card must be refreshed.
 */
public class CurrentReminderDetailActivity extends PushNotificationActivity {
    public CurrentReminderCard currentReminderCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_detail_layout_current_reminder);
        currentReminderCard = getIntent().getParcelableExtra("CurrentReminderCard");
        backPressListener = new ActionClickListener2(this, 1);
    }

    /** The home screen reloads its cards when it comes back. */
    public void refreshHomeCards() {
        RunTimeData.getInstance().setRefreshHomeCardsPending(false);
        RunTimeData.getInstance().setCurrentReminderCardRefreshRequired(true);
    }
}
