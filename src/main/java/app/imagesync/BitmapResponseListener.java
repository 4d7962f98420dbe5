/*
 * Stores a downloaded custom image and makes it the pill's default. The bitmap is re-encoded as
 * lossless PNG and its Base64 text is inserted into CUSTOMIMAGE under the image id. The pill's
 * default image choice is then set to CUSTOM, any failure entry for this pill and image is
 * removed, and the manager is told that one request finished.
 */
package app.imagesync;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.lannotor.zaldeza.model.Drug;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import app.dao.DrugActions;
import app.dao.PillDataAccess;
import app.database.PillRepository;

public final class BitmapResponseListener implements com.android.volley.Response.Listener {
    public final String imageId;
    public final String pillId;
    public final ImageSyncManager owner;

    public BitmapResponseListener(ImageSyncManager owner, String imageId, String pillId) {
        this.owner = owner;
        this.imageId = imageId;
        this.pillId = pillId;
    }

    @Override
    public final void onResponse(Object response) {
        String imageId = this.imageId;
        Bitmap bitmap = (Bitmap) response;
        ImageSyncManager owner = this.owner;
        Context context = owner.context;
        ByteArrayOutputStream stream = null;
        try {
            PillDataAccess.initialize(context);
            stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            // Flag 0 is Base64.DEFAULT, so the stored text has line breaks every 76 characters;
            // uploadImage decodes it with the same flag.
            String imageData = Base64.encodeToString(stream.toByteArray(), 0);
            PillDataAccess.database.getClass();
            DrugActions.dataManager.getClass();
            ContentValues values = new ContentValues();
            values.put("imageID", imageId);
            values.put("imageData", imageData);
            PillRepository.database.insert("CUSTOMIMAGE", values);
        } catch (Exception e) {
            e.getMessage();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.getMessage();
                }
            }
        }
        PillDataAccess.initialize(context);
        String pillId = this.pillId;
        Drug drug = PillDataAccess.loadDrug(pillId);
        // The drug's own defaultServiceImageID is passed on with the CUSTOM choice, so only the
        // choice switches.
        drug.getPreferences().setPreference("defaultImageChoice", "CUSTOM");
        PillDataAccess.initialize(context);
        PillDataAccess.updateDefaultImage(pillId, "CUSTOM", drug.getPreferences().getPreference("defaultServiceImageID"));
        try {
            PillDataAccess.initialize(context);
            PillDataAccess.deleteImageFailure(pillId, imageId);
        } catch (Exception e) {
            e.getMessage();
        }
        // Also reached after a failed store, because that error is caught above.
        owner.onImageRequestDone();
    }
}
