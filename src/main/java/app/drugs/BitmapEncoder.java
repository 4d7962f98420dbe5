package app.drugs;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Turns a picked or cropped image into the Base64 PNG text that the database stores and
 * AppUtils.decodeBitmap reads back.
 */
public final class BitmapEncoder {

    public static String encode(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
    }
}
