package com.lannotor.zaldeza.android.firebaseMessaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.lannotor.mymeds.R;

import host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(HostRunner.class)
public class FCMNotificationReceiverActivityTest {

    /** A push message with a title and a body shows the in-app alert; its OK closes the screen. */
    @Test
    public void pushMessageShowsTheAlert() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), FCMNotificationReceiverActivity.class)
                .putExtra("title", "Refill ready").putExtra("body", "Your refill is ready for pickup.");
        FCMNotificationReceiverActivity screen = Robolectric.buildActivity(FCMNotificationReceiverActivity.class, push).setup().get();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Refill ready", ((TextView) alert.findViewById(R.id.alert_title)).getText().toString());
        assertEquals("Your refill is ready for pickup.", ((TextView) alert.findViewById(R.id.alert_message)).getText().toString());
        alert.findViewById(R.id.ok_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    /** A message without a body shows no alert. */
    @Test
    public void messageWithoutBodyShowsNothing() {
        Intent push = new Intent(RuntimeEnvironment.getApplication(), FCMNotificationReceiverActivity.class)
                .putExtra("title", "Refill ready");
        Robolectric.buildActivity(FCMNotificationReceiverActivity.class, push).setup();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
