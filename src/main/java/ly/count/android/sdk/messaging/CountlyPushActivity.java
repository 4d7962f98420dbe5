/*
 * Handles a tap on a push notification in an activity that only acts and then finishes. It takes a
 * nested intent from the launching intent and turns away any nested intent that grants URI read or
 * write permission. From the rest it unpacks the message and the action number. After the message
 * records the action, the notification is cancelled and, below API 31, system dialogs are closed.
 * Action 0 opens the message link, or the nested intent itself when there is no link. Any other
 * action opens the URI of stored button action − 1.
 */
package ly.count.android.sdk.messaging;

import app.dao.b_2;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import java.util.Objects;

import app.analytics3.f_2;

/**
 * Handles a pressed push notification or action button: records the action and opens its link.
 */
public class CountlyPushActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        int debugLevel = f_2.y;
        f_2 countly = f_2.a_2.a;
        countly.a.getClass();
        b_2.n();

        // The class loader of this package's types is set before any parcelable extra is read, so
        // the message implementation can be found when the extras are unparcelled.
        intent.setExtrasClassLoader(CountlyPush.class.getClassLoader());
        Intent deeplinkIntent = intent.getParcelableExtra("ly.count.android.sdk.CountlyPush.intent");
        b_2 log = countly.a;

        // When there is no nested intent, nothing is started and control goes straight to finish.
        if (deeplinkIntent == null) {
            log.getClass();
            b_2.n();
        } else if ((deeplinkIntent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0 || (deeplinkIntent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0) {
            // an intent that grants URI permissions is not followed
            log.getClass();
            b_2.n();
        } else {

            log.getClass();
            b_2.n();


            // The nested intent gets the same loader because its own extras hold the parcelled
            // message bundle.
            deeplinkIntent.setExtrasClassLoader(CountlyPush.class.getClassLoader());

            // get extras from intent
            int action = deeplinkIntent.getIntExtra("ly.count.android.sdk.CountlyPush.Action", 0);
            // The action defaults to 0 when its extra is missing, which leads to the link path
            // below.
            Bundle messageBundle = deeplinkIntent.getParcelableExtra("ly.count.android.sdk.CountlyPush.message");

            if (messageBundle == null) {
                b_2.n();
            } else {
                // Inside the bundle, the message is stored under the same key as the outer extra.
                CountlyPush.Message message = messageBundle.getParcelable("ly.count.android.sdk.CountlyPush.message");

                if (message == null) {
                    b_2.n();
                } else {
                    message.recordAction(CountlyPushActivity.this, action);

                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    if (manager != null) {
                        // Cancels the notification whose id equals the message hash code. The
                        // message implementation in this package computes that hash code from its
                        // campaign id.
                        manager.cancel(message.hashCode());
                    }

                    try {
                        // From API 31 on, the broadcast is skipped. Any exception from sending it
                        // is caught, so the link is still opened.
                        if (Build.VERSION.SDK_INT < 31) {
                            Intent sendIntent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                            sendBroadcast(sendIntent);
                        }
                    } catch (Exception exception) {
                        b_2 errorLog = f_2.a_2.a.a;
                        exception.toString();
                        errorLog.getClass();
                        b_2.n();
                    }

                    if (action == 0) {
                        try {

                            if (message.getLinkUri() != null) {
                                b_2 linkLog = f_2.a_2.a.a;
                                Objects.toString(message.getLinkUri());
                                linkLog.getClass();
                                b_2.n();

                                Intent linkIntent = new Intent(Intent.ACTION_VIEW, message.getLinkUri());
                                // These flags start the link in a separate new task that is not
                                // kept in the history stack.
                                linkIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                                // The message bundle and the action go along under the same keys,
                                // so the opened screen can read them back.
                                linkIntent.putExtra("ly.count.android.sdk.CountlyPush.message", messageBundle);
                                linkIntent.putExtra("ly.count.android.sdk.CountlyPush.Action", action);

                                CountlyPushActivity.this.startActivity(linkIntent);
                            } else {
                                f_2.a_2.a.a.getClass();
                                b_2.n();

                                // Without a link, the nested intent itself is started, with its
                                // flags replaced by NEW_TASK alone.
                                deeplinkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                CountlyPushActivity.this.startActivity(deeplinkIntent);
                            }

                        } catch (Exception exception) {
                            b_2 errorLog = f_2.a_2.a.a;
                            exception.toString();
                            errorLog.getClass();
                            b_2.n();
                        }
                    } else {
                        try {
                            b_2 buttonLog = f_2.a_2.a.a;
                            // Button actions count from 1, so action 1 reads list index 0. An
                            // action beyond the list size throws IndexOutOfBoundsException, which
                            // the catch absorbs, and nothing is opened.
                            int index = action - 1;
                            Objects.toString(((CountlyPush.ActionButton) message.getActions().get(index)).getUri());
                            buttonLog.getClass();
                            b_2.n();


                            Intent btnIntent = new Intent(Intent.ACTION_VIEW,
                                    ((CountlyPush.ActionButton) message.getActions().get(index)).getUri());
                            btnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            btnIntent.putExtra("ly.count.android.sdk.CountlyPush.message", messageBundle);
                            btnIntent.putExtra("ly.count.android.sdk.CountlyPush.Action", action);
                            CountlyPushActivity.this.startActivity(btnIntent);
                        } catch (Exception exception) {
                            b_2 errorLog = f_2.a_2.a.a;
                            exception.toString();
                            errorLog.getClass();
                            b_2.n();
                        }

                    }
                }
            }
        }

        // Reached on every path that does not throw, including missing or refused nested intents.
        this.finish();
    }
}
