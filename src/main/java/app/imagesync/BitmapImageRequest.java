/*
 * Volley request that fetches a custom image and decodes it at full size, since a max width and
 * height of 0 mean no scaling. Its headers come from ImageRequestHeaders with a network check, and
 * a header failure becomes an AuthFailureError, which Volley hands to the error listener.
 */
package app.imagesync;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.ImageRequest;

import java.util.Map;

import app.util3.ImageApi;

public final class BitmapImageRequest extends ImageRequest {
    public final ImageSyncManager owner;

    public BitmapImageRequest(ImageSyncManager owner, String imageURL, BitmapResponseListener listener, ImageView.ScaleType scaleType, Bitmap.Config config, BitmapErrorListener errorListener) {
        super(imageURL, listener, 0, 0, scaleType, config, errorListener);
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        try {
            return ImageRequestHeaders.generateMFLHeadersAsMapWithNetworkCheck(this.owner.context);
        } catch (ImageApi.ImageApiException imageApiException) {
            // A header failure is passed on to the network stack as an auth failure.
            throw new AuthFailureError(imageApiException.getMessage(), imageApiException);
        }
    }
}
