/*
 * On a successful delete reply, removes the pending sync entry for this pill and image; the flags
 * false, true are the reverse of the ones the upload listener passes. The reply text is not read,
 * and the manager's completion count is not touched.
 */
package app.imagesync;

import app.dao.PillDataAccess;

public final class DeleteResponseListener implements com.android.volley.Response.Listener {
    public final String imageId;
    public final String pillId;
    public final ImageSyncManager owner;

    public DeleteResponseListener(ImageSyncManager owner, String imageId, String pillId) {
        this.owner = owner;
        this.imageId = imageId;
        this.pillId = pillId;
    }

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;
        PillDataAccess.initialize(this.owner.context);
        PillDataAccess.removePendingImageSync(this.pillId, this.imageId, false, true);
    }
}
