/*
 * Stores one FDB image fetched by id. The JSON reply is parsed with Gson into an FdbImage, tied to
 * this pill and inserted. The failure entry for the pill and image id is then removed, and the
 * manager counts one finished request.
 */
package app.imagesync;

import android.content.Context;

import com.android.volley.Response;
import com.lannotor.zaldeza.service.images.sync.model.FdbImage;

import app.dao.PillDataAccess;
import com.google.gson.Gson;

public final class FdbImageResponseListener implements Response.Listener {
    public final String imageId;
    public final String pillId;
    public final ImageSyncManager owner;

    public FdbImageResponseListener(ImageSyncManager owner, String pillId, String imageId) {
        this.owner = owner;
        this.pillId = pillId;
        this.imageId = imageId;
    }

    @Override
    public final void onResponse(Object response) {
        // Despite its name, this holds the image id, which is used below to clear the failure
        // entry.
        String responseStr = this.imageId;
        String json = (String) response;
        FdbImage fdbImage = new Gson().fromJson(json, FdbImage.class);
        // The pill id is set before the insert so that the stored image row belongs to this pill.
        fdbImage.setPillId(this.pillId);
        Context context = this.owner.context;
        PillDataAccess.initialize(context);
        PillDataAccess.insertFdbImage(fdbImage);
        try {
            PillDataAccess.initialize(context);
            PillDataAccess.deleteImageFailure(this.pillId, responseStr);
        } catch (Exception ex) {
            ex.getMessage();
        }
        this.owner.onImageRequestDone();
    }
}
