/*
 * Builds a push message from a string payload map. The constructor reads the campaign id, parses
 * the c.l link, and turns the c.b JSON array into MessageAction entries numbered by array position
 * from 1. The badge and c.m values are only checked and are not kept. recordAction sends a push
 * action event to a recorder from the shared f_2 instance when its flag e is set; otherwise it
 * stores the campaign id and action number in shared preferences. Only the payload is parcelled.
 */
package ly.count.android.sdk.messaging;

import app.dao.b_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.analytics3.f_2;
import app.analytics3.i_2;
import app.analytics3.x_2;

/**
 * Implementation of CountlyPush.Message, used to handle when pressing on buttons or notification itself
 */
class ModulePush$MessageImpl implements CountlyPush.Message {
    /**
     * Parcelable requires this static CREATOR. MessageCreator reads back the map written by
     * writeToParcel.
     */
    public static final Parcelable.Creator<ModulePush$MessageImpl> CREATOR = new MessageCreator();

    public final ArrayList actions;
    public final String campaignId;
    public final Uri linkUri;
    public final Map<String, String> payload;


    @Override
    public final void recordAction(Context context, int action) {
        int debugLevel = f_2.y;
        f_2 instance = f_2.a_2.a;

        // When flag e is set, the segmentation holds p=a, the campaign id under i, and the action
        // under b. For example, action 2 gives b="2".
        if (instance.e) {
            final HashMap<String, String> segmentation = new HashMap<>();
            segmentation.put("p", "a");
            segmentation.put("i", campaignId);
            segmentation.put("b", String.valueOf(action));


            final x_2.a_2 recorder;
            if (!instance.e) {
                instance.a.getClass();
                b_2.n();
                recorder = null;
            } else {
                recorder = instance.j.g;
            }
            recorder.a("[CLY]_push_action", segmentation);
        } else {
            // Both values go to fixed keys, so a later action overwrites an earlier one. The lock
            // on i_2.class orders these writes with other code that locks the same class.
            String id = campaignId;
            String index = String.valueOf(action);

            // otherwise the action is kept in shared preferences
            synchronized (i_2.class) {
                SharedPreferences preferences = context.getSharedPreferences("ly.count.android.api.messaging", 0);
                preferences.edit().putString("PUSH_ACTION_ID", id).apply();
                preferences.edit().putString("PUSH_ACTION_INDEX", index).apply();
            }
        }
    }

    public ModulePush$MessageImpl(HashMap payload) {
        this.payload = payload;
        // c.i supplies the campaign id that hashCode and recordAction use.
        this.campaignId = this.payload.get("c.i");
        String title = this.payload.get("title");
        String body = this.payload.get("message");
        String sound = this.payload.get("sound");

        int debugLevel = f_2.y;
        f_2.a_2.a.a.getClass();
        b_2.n();


        try {
            // The badge is parsed only to detect a non-numeric value. The number itself is not
            // stored.
            if (this.payload.containsKey("badge")) {
                Integer.parseInt(this.payload.get("badge"));
            }
        } catch (NumberFormatException exception) {
            f_2.a_2.a.a.getClass();
            b_2.n();
        }

        Uri link = null;
        // When the link fails to parse, linkUri stays null, and action 0 in the activity then
        // falls back to the nested intent.
        if (this.payload.get("c.l") != null) {
            try {
                link = Uri.parse(this.payload.get("c.l"));
            } catch (Throwable exception) {
                f_2.a_2.a.a.getClass();
                b_2.n();
            }
        }

        this.linkUri = link;

        try {
            // c.m is only checked as a URL. A malformed value is caught, and nothing from it is
            // kept.
            if (this.payload.containsKey("c.m")) {
                new URL(this.payload.get("c.m"));
            }
        } catch (MalformedURLException exception) {
            f_2.a_2.a.a.getClass();
            b_2.n();
        }

        this.actions = new ArrayList();
        // Array entries that lack t or l are skipped, but the index still follows the array
        // position. For example, in a two-entry array whose first entry lacks l, the only stored
        // button gets index 2.
        String buttons = this.payload.get("c.b");
        if (buttons != null) {
            try {
                JSONArray array = new JSONArray(buttons);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject button = array.getJSONObject(i);
                    if (button.has("t") && button.has("l")) {
                        Uri uri = null;
                        if (button.getString("l") != null) {
                            try {
                                uri = Uri.parse(button.getString("l"));
                            } catch (Throwable exception) {
                                f_2.a_2.a.a.getClass();
                                b_2.n();
                            }
                        }

                        this.actions.add(new MessageAction(this, i + 1, button.getString("t"), uri));
                    }
                }
            } catch (Throwable exception) {
                f_2.a_2.a.a.getClass();
                b_2.n();
            }
        }
    }

    @Override
    public final ArrayList getActions() {
        return this.actions;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final Uri getLinkUri() {
        return this.linkUri;
    }

    @Override
    public final int hashCode() {
        // Messages with equal campaign ids share this value, which the activity uses to cancel the
        // notification.
        return this.campaignId.hashCode();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the payload map is written. Reading the message back runs the constructor again to
        // rebuild the link and the buttons.
        Map<String, String> payload = this.payload;
        parcel.writeMap(payload);
        int debugLevel = f_2.y;
        b_2 log = f_2.a_2.a.a;
        String id = payload.get("c.i");
        log.getClass();
        b_2.n();
    }

    public static final class MessageAction implements CountlyPush.ActionButton {
        public final int index;
        public final CountlyPush.Message message;
        public final String text;
        public final Uri uri;

        public MessageAction(CountlyPush.Message message, int index, String text, Uri uri) {
            this.message = message;
            this.index = index;
            this.text = text;
            this.uri = uri;
        }

        /**
         * Equality compares index, text and uri, and a null counts as equal to a null. The owning
         * message is not compared.
         */
        @Override
        public final boolean equals(Object other) {
            if (!(other instanceof MessageAction)) {
                return false;
            }
            MessageAction messageAction = (MessageAction) other;
            if (messageAction.index == this.index) {
                String str = this.text;
                String str2 = messageAction.text;
                if (str2 == null ? str == null : str2.equals(str)) {
                    Uri uri = this.uri;
                    Uri uri2 = messageAction.uri;
                    if (uri2 == null ? uri == null : uri2.equals(uri)) {
                        return true;
                    }
                }
            }
            return false;
        }

        @Override
        public final Uri getUri() {
            return this.uri;
        }
    }
}
