package network;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Result of one request run by {@link RequestHandler}: status code, body and response headers.
 */
public class NetworkResponse {

    private final String body;
    private final int statusCode;
    private final String message;
    private final Map<String, List<String>> headers;

    public NetworkResponse(String body, int statusCode) {
        this(body, statusCode, null, Collections.<String, List<String>>emptyMap());
    }

    public NetworkResponse(String body, int statusCode, String message, Map<String, List<String>> headers) {
        this.body = body;
        this.statusCode = statusCode;
        this.message = message;
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public String getResponse() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    public boolean isSuccessful() {
        return statusCode >= 200 && statusCode < 300;
    }
}
