/*
 * POST request (method 1) that asks the service to delete an uploaded image blob. The guid and
 * pillId are already in the URL, so no body is added. Headers come with the network check; a
 * header failure is rethrown as AuthFailureError, and errors go to a ReminderCallbacks listener.
 */
package app.imagesync;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util3.ImageApi;
import reminder.ui.ReminderCallbacks;

public final class ImageDeleteRequest extends StringRequest {
    public final ImageSyncManager owner;

    public ImageDeleteRequest(ImageSyncManager owner, String url, DeleteResponseListener listener, ReminderCallbacks errorListener) {
        super(1, url, (com.android.volley.Response.Listener) listener, (com.android.volley.Response.ErrorListener) errorListener);
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        try {
            return ImageRequestHeaders.generateMFLHeadersAsMapWithNetworkCheck(this.owner.context);
        } catch (ImageApi.ImageApiException imageApiException) {
            imageApiException.getMessage();
            // A header failure is passed on to the network stack with its cause.
            throw new AuthFailureError(imageApiException.getMessage(), imageApiException);
        }
    }
}
