/*
 * POST request (method 1) that carries the PNG bytes of a custom image to the putblob URL. Headers
 * come with the network check, and a header failure is rethrown as AuthFailureError with its
 * cause. Success goes to UploadResponseListener and errors go to a ReminderCallbacks listener.
 */
package app.imagesync;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import app.util3.ImageApi;
import reminder.ui.ReminderCallbacks;

public final class ImageUploadRequest extends StringRequest {
    public final ImageSyncManager owner;
    public final byte[] body;

    public ImageUploadRequest(ImageSyncManager owner, String url, UploadResponseListener listener, ReminderCallbacks errorListener, byte[] body) {
        super(1, url, (com.android.volley.Response.Listener) listener, (com.android.volley.Response.ErrorListener) errorListener);
        this.owner = owner;
        this.body = body;
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        byte[] bArr = this.body;
        // A null or empty array is returned as null, so a 0-byte body means Volley writes no body
        // at all.
        return (bArr == null || bArr.length <= 0) ? null : bArr;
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
