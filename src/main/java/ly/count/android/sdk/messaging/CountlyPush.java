package ly.count.android.sdk.messaging;

import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;

public final class CountlyPush {

    /**
     * Push message that records actions and exposes its link and action buttons.
     */
    public interface Message extends Parcelable {

        /**
         * Action 0 stands for the notification itself; action n from 1 up stands for a button.
         */
        void recordAction(Context context, int action);

        /**
         * The activity reads the button for action n at index n - 1.
         */
        ArrayList getActions();

        Uri getLinkUri();
    }

    /**
     * Action button of a push message.
     */
    public interface ActionButton {
        Uri getUri();
    }
}
