/*
 * Turns a NetworkResponse status code into an HttpError with localized title and message strings
 * from the given Context. getHttpErrorWith sorts the status into client (400 to 499), server (500
 * to 599) or any other range, and passes only client statuses on to populateClientError for a
 * finer split. The factory holds no state, so one instance can be reused across responses.
 */
package org.kp.mdk.kpconsumerauth.model.error;

import android.content.Context;

import java.net.HttpURLConnection;

import org.kp.mdk.kpconsumerauth.R;

import network.NetworkResponse;

public final class HttpErrorFactory {

    private boolean isClientError(NetworkResponse response) {
        int code = response.getStatusCode();
        return 400 <= code && code <= 499;
    }

    private boolean isServerError(NetworkResponse response) {
        int code = response.getStatusCode();
        return 500 <= code && code <= 599;
    }

    /**
     * Splits client statuses: 400 and 405 become INVALID_REQUEST_HTTP, 401 becomes
     * AUTHENTICATION_ERROR with the session-expired texts, 403 becomes FORBIDDEN, and any other,
     * such as 409, becomes UNEXPECTED_HTTP_CLIENT_STATUS.
     */
    private HttpError populateClientError(Context context, int code) {
        switch (code) {
            case HttpURLConnection.HTTP_BAD_REQUEST:
            case HttpURLConnection.HTTP_BAD_METHOD:
                return new HttpError(
                        HttpErrorCode.INVALID_REQUEST_HTTP,
                        context.getString(R.string.kpca_general_service_error),
                        context.getString(R.string.kpca_settings_login_fail_bad_request)
                );
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                return new HttpError(
                        HttpErrorCode.AUTHENTICATION_ERROR,
                        context.getString(R.string.kpca_error_session_expired_title),
                        context.getString(R.string.kpca_error_session_expired_message)
                );
            case HttpURLConnection.HTTP_FORBIDDEN:
                return new HttpError(
                        HttpErrorCode.FORBIDDEN,
                        context.getString(R.string.kpca_general_service_error),
                        context.getString(R.string.kpca_settings_login_forbidden)
                );
            default:
                return new HttpError(
                        HttpErrorCode.UNEXPECTED_HTTP_CLIENT_STATUS,
                        context.getString(R.string.kpca_general_service_error),
                        context.getString(R.string.kpca_settings_login_fail_connect)
                );
        }
    }

    public final HttpError getHttpErrorWith(Context context, NetworkResponse response) {
        if (isClientError(response)) {
            return populateClientError(context, response.getStatusCode());
        }
        // A 503 lands here as SYSTEM_ERROR.
        if (isServerError(response)) {
            return new HttpError(
                    HttpErrorCode.SYSTEM_ERROR,
                    context.getString(R.string.kpca_error_general_service),
                    context.getString(R.string.kpca_http_server_error)
            );
        }
        // Statuses outside both ranges, such as 200 or 302, reach this branch; it shares the
        // server texts and differs only in its code.
        return new HttpError(
                HttpErrorCode.UNEXPECTED_HTTP_RESPONSE_STATUS,
                context.getString(R.string.kpca_error_general_service),
                context.getString(R.string.kpca_http_server_error)
        );
    }
}
