/*
 * Handles a failed custom-image download: a reply with status 400 or 401 is recorded through the
 * manager as a failed image of type "C", and the manager is then told that one request finished.
 */
package app.imagesync;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BitmapErrorListener implements Response.ErrorListener {
    public final String imageId;
    public final String pillId;
    public final ImageSyncManager owner;

    public BitmapErrorListener(ImageSyncManager owner, String imageId, String pillId) {
        this.owner = owner;
        this.imageId = imageId;
        this.pillId = pillId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ImageSyncManager owner = this.owner;
        NetworkResponse networkResponse = error.networkResponse;
        // A timeout or connection error carries no network response, so it is counted as finished
        // but not recorded.
        if (networkResponse != null) {
            int statusCode = networkResponse.statusCode;
            if (statusCode == 400 || statusCode == 401) {
                owner.recordFailedImage(this.pillId, this.imageId, "C");
            }
        }
        owner.onImageRequestDone();
    }
}
