/*
 * GET request (method 0) for one FDB image's JSON at the URL that downloadFdbImage builds. Its
 * headers come from generateMFLHeadersAsMap, the variant without the network check that the blob
 * requests use.
 */
package app.imagesync;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public final class FdbImageRequest extends StringRequest {
    public final ImageSyncManager owner;

    public FdbImageRequest(ImageSyncManager owner, String url, FdbImageResponseListener listener, FdbImageErrorListener responseListener) {
        super(0, url, (com.android.volley.Response.Listener) listener, (com.android.volley.Response.ErrorListener) responseListener);
        this.owner = owner;
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return ImageRequestHeaders.generateMFLHeadersAsMap(this.owner.context);
    }
}
