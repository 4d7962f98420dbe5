/*
 * Handles a failed FDB image fetch by id: a 400 or 401 reply is recorded through the manager as a
 * failed image of type "S", and the manager is then told that one request finished.
 */
package app.imagesync;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FdbImageErrorListener implements Response.ErrorListener {
    public final String imageId;
    public final String pillId;
    public final ImageSyncManager owner;

    public FdbImageErrorListener(ImageSyncManager owner, String imageId, String pillId) {
        this.owner = owner;
        this.imageId = imageId;
        this.pillId = pillId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ImageSyncManager owner = this.owner;
        NetworkResponse networkResponse = error.networkResponse;
        // Errors with no network response, such as timeouts, are only counted, not recorded.
        if (networkResponse != null) {
            int statusCode = networkResponse.statusCode;
            if (statusCode == 400 || statusCode == 401) {
                owner.recordFailedImage(this.pillId, this.imageId, "S");
            }
        }
        owner.onImageRequestDone();
    }
}
