/*
 * Handles a failed FDB search by NDC code: a 400 or 401 reply is recorded through the manager as a
 * failed image of type "N", and the manager is then told that one request finished.
 */
package app.imagesync;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class FdbRootErrorListener implements Response.ErrorListener {
    public final String imageId;
    public final String pillId;
    public final ImageSyncManager owner;

    public FdbRootErrorListener(ImageSyncManager owner, String imageId, String pillId) {
        this.owner = owner;
        this.imageId = imageId;
        this.pillId = pillId;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        ImageSyncManager owner = this.owner;
        NetworkResponse networkResponse = error.networkResponse;
        // Without a network response, as on a timeout, the failure is counted but not recorded.
        if (networkResponse != null) {
            int statusCode = networkResponse.statusCode;
            if (statusCode == 400 || statusCode == 401) {
                owner.recordFailedImage(this.pillId, this.imageId, "N");
            }
        }
        owner.onImageRequestDone();
    }
}
