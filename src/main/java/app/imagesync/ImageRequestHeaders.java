package app.imagesync;

import android.content.Context;

import java.util.Map;

import app.dialogs.FontUtils;
import app.util3.ImageApi;

/**
 * Headers of the image service requests.
 */
public final class ImageRequestHeaders {

    public static Map<String, String> generateMFLHeadersAsMap(Context context) {
        return FontUtils.getHeaders(context);
    }

    /** Fails when the device has no network, so that no request goes out without one. */
    public static Map<String, String> generateMFLHeadersAsMapWithNetworkCheck(Context context) throws ImageApi.ImageApiException {
        if (!FontUtils.isNetworkAvailable(context)) {
            throw new ImageApi.ImageApiException("No network connection");
        }
        return generateMFLHeadersAsMap(context);
    }
}
