/*
 * POST request (method 1) that searches for a drug's FDB images by NDC code. The body is a JSON
 * object with fields ndcCode and cachedImage, sent as application/json. Headers come from
 * generateMFLHeadersAsMap without the network check.
 */
package app.imagesync;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class FdbRootRequest extends StringRequest {
    public final ImageSyncManager owner;
    public final String ndcCode;

    public FdbRootRequest(ImageSyncManager owner, String url, FdbRootResponseListener listener, FdbRootErrorListener errorListener, String ndcCode) {
        super(1, url, (com.android.volley.Response.Listener) listener, (com.android.volley.Response.ErrorListener) errorListener);
        this.owner = owner;
        this.ndcCode = ndcCode;
    }

    @Override
    public final byte[] getBody() throws AuthFailureError {
        String ndcCode = this.ndcCode;
        JSONObject jSONObject = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null ndcCode leaves a body
            // holding only cachedImage.
            jSONObject.put("ndcCode", ndcCode);
            // cachedImage is sent as the string "false", not as a JSON boolean.
            jSONObject.put("cachedImage", "false");
        } catch (JSONException e) {
        }
        // getBytes() uses the platform default charset, which is UTF-8 on Android.
        return jSONObject.toString().getBytes();
    }

    @Override
    public final String getBodyContentType() {
        return "application/json";
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return ImageRequestHeaders.generateMFLHeadersAsMap(this.owner.context);
    }
}
