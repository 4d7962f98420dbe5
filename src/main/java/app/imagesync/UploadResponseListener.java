/*
 * On a successful upload reply, removes the pending sync entry for this pill and image, passing
 * true, false where the delete listener passes false, true. The reply text is not read, and the
 * manager's completion count is not touched.
 */
package app.imagesync;

import app.dao.PillDataAccess;

public final class UploadResponseListener implements com.android.volley.Response.Listener {
    public final String imageId;
    public final String pillId;
    public final ImageSyncManager owner;

    public UploadResponseListener(ImageSyncManager owner, String imageId, String pillId) {
        this.owner = owner;
        this.imageId = imageId;
        this.pillId = pillId;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        PillDataAccess.initialize(this.owner.context);
        PillDataAccess.removePendingImageSync(this.pillId, this.imageId, true, false);
    }
}
