/*
 * Refreshes and revokes OAuth tokens as JobIntentService work, calling the token endpoint through
 * RxApi on the client RxApiClient returns for the token URL. startTokenRefresh keeps the caller's
 * callback in a static field and enqueues refresh work; onHandleWork sends Basic client
 * credentials plus any stored cookies for the app host, with form parameters chosen by action. The
 * response handlers write the returned tokens into AppSession and hand the outcome to the
 * callback, which is taken and cleared so it runs at most once. Revocation only logs its result.
 */
package org.kp.tpmg.ttg.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.CookieManager;

import androidx.core.app.JobIntentService;

import okhttp3.ResponseBody;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import je.AppSession;

import org.kp.tpmg.ttg.network.model.RxGetTokenResponseObj;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import re.RxApi;
import re.RxApiClient;

import ue.AppLogger;

/**
 * Service class for token
 */
public class RxTokenService extends JobIntentService {

    /**
     * Read once when the class is initialized; a token URL set in AppSession afterwards is not
     * seen here.
     */
    public static final String tokenUrl = AppSession.getInstance().getTokenUrl();
    private static Context context = null;
    /**
     * One pending refresh callback, replaced by each startTokenRefresh call.
     */
    public static RxTokenService.TokenRefreshCallback tokenCallback;
    /**
     * Read from AppSession when each service instance is constructed.
     */
    private String clientId = AppSession.getInstance().getClientId();
    private String clientSecret = AppSession.getInstance().getClientSecret();

    public interface TokenRefreshCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * Reads and clears the field, so a callback cannot be invoked twice and is not kept after the
     * refresh ends.
     */
    private static RxTokenService.TokenRefreshCallback takeCallback() {
        RxTokenService.TokenRefreshCallback callback = tokenCallback;
        tokenCallback = null;
        return callback;
    }

    /**
     * Prepare headers to add to for make api calls
     *
     * @return Map list of headers to include for api call
     */
    private Map<String, String> buildAuthHeaders() {
        Map<String, String> headers = new HashMap<>();
        //add basic authorization
        String userCred = clientId + ":" + clientSecret;
        // Standard Basic scheme: for client id "a" and secret "b", "a:b" encodes to "YTpi", giving
        // "Basic YTpi".
        String basicAuth = "Basic " + new String(Base64.getEncoder().encode(userCred.getBytes()));
        headers.put("Authorization", basicAuth);
        //Add cookies to header
        if (getCookieHeader() != null) {
            headers.put("Cookie", getCookieHeader());
        }
        return headers;
    }

    /**
     * Returns the cookies stored for the app host
     * @return cookie header value
     */
    public String getCookieHeader() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are read for the https URL of the session host, so only cookies CookieManager
        // holds for that host are sent.
        return cookieManager.getCookie("https://" + AppSession.getInstance().getHost());
    }

    /**
     * Prepare parameters to add for refresh token API call
     *
     * @return Map list of parameter for refresh token api call
     */
    private Map<String, String> buildRefreshParams(String action) {
        Map<String, String> params = new HashMap<>();
        try {
            // Only the refresh action gets grant_type; any other action yields an empty map.
            // Without a stored refresh token the request carries grant_type alone.
            if (action.equalsIgnoreCase("action.REFRESH_ACCESS_TOKEN")) {
                //Add REFRESH token parameters
                params.put("grant_type", "refresh_token");
                //Add REFRESH token
                if (AppSession.getInstance().getRefreshToken() != null) {
                    params.put("refresh_token", AppSession.getInstance().getRefreshToken());
                }
            }
        } catch (Exception e) {
            // An exception leaves whatever parameters were added before it.
            AppLogger.logDebug("Unable to prepare params");
        }
        return params;
    }

    /**
     * Prepare parameters to add for revoke access token API call
     *
     * @return Map list of parameter for revoke access token api call
     */
    private Map<String, String> buildRevokeParams() {
        Map<String, String> params = new HashMap<>();
        try {
            if (AppSession.getInstance().getRefreshToken() != null) {
                // The revoke request sends the stored refresh token as "token", or no parameters
                // when none is stored.
                params.put("token", AppSession.getInstance().getRefreshToken());
            }
        } catch (Exception e) {
            AppLogger.logDebug("Unable to prepare params for Revoke access token");
        }
        return params;
    }

    /**
     * Enqueue the access token refresh work
     */
    public static void startTokenRefresh(Context context, RxTokenService.TokenRefreshCallback callback) {
        // Keeps the application context rather than the caller's.
        RxTokenService.context = context.getApplicationContext();
        tokenCallback = callback;
        Intent intent = new Intent(context, RxTokenService.class);
        intent.setAction("action.REFRESH_ACCESS_TOKEN");
        // JobIntentService requires the same job id for all work of one service class, so 1000
        // must stay fixed for this class.
        JobIntentService.enqueueWork(context, RxTokenService.class, 1000, intent);
    }

    @Override
    protected void onHandleWork(final Intent intent) {
        // Work without an action is ignored.
        if (intent.getAction() != null) {
            switch (intent.getAction()) {
                case "action.REFRESH_ACCESS_TOKEN": {
                    // With no token URL nothing is sent and the callback is cleared without being
                    // called.
                    if (!TextUtils.isEmpty(tokenUrl)) {
                        // enqueue returns at once, so onHandleWork finishes before the response
                        // arrives and the results are handled in the Retrofit callbacks below.
                        RxApiClient.getInstance().getClient(tokenUrl).create(RxApi.class).refreshAccessToken(buildAuthHeaders(), buildRefreshParams
                                (intent.getAction())).enqueue(new Callback<RxGetTokenResponseObj>() {

                            @Override
                            public void onResponse(Call<RxGetTokenResponseObj> call, Response<RxGetTokenResponseObj> response) {
                                // Success needs a 2xx status and a body. Each token field
                                // overwrites the session value only when non-empty, so a response
                                // without a refresh token keeps the old one.
                                if (response.isSuccessful() && response.body() != null) {
                                    RxGetTokenResponseObj getTokenResponse = response.body();
                                    if (getTokenResponse != null && !TextUtils.isEmpty(getTokenResponse.toString())) {
                                        AppLogger.logDebug("Access token response received");
                                    }
                                    if (!(TextUtils.isEmpty(getTokenResponse.getAccess_token()))) {
                                        AppSession.getInstance().setAccessToken(getTokenResponse.getAccess_token());
                                    }
                                    if (!(TextUtils.isEmpty(getTokenResponse.getRefresh_token()))) {
                                        AppSession.getInstance().setRefreshToken(getTokenResponse.getRefresh_token());
                                    }
                                    if (!(TextUtils.isEmpty(getTokenResponse.getToken_type()))) {
                                        AppSession.getInstance().setTokenType(getTokenResponse.getToken_type());
                                    }
                                    RxTokenService.TokenRefreshCallback callback = takeCallback();
                                    if ((callback) != null && "action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction())) {
                                        callback.onSuccess();
                                    }
                                } else {
                                    AppLogger.logDebug("Access token Failed ");
                                    RxTokenService.TokenRefreshCallback callback = takeCallback();
                                    if ((callback) != null && "action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction())) {
                                        callback.onFailure();
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<RxGetTokenResponseObj> call, Throwable t) {
                                AppLogger.logDebug("Access token Failed ");
                                RxTokenService.TokenRefreshCallback callback = takeCallback();
                                if ((callback) != null && "action.REFRESH_ACCESS_TOKEN".equalsIgnoreCase(intent.getAction())) {
                                    callback.onFailure();
                                }
                            }
                        });
                    } else {
                        AppLogger.logError("The Token_URL is empty");
                        tokenCallback = null;
                    }
                }
                break;
                // Sends the stored refresh token for revocation; the session tokens are left
                // unchanged and the outcome is only logged.
                case "action.REVOKE_TOKEN": {
                    if (!TextUtils.isEmpty(tokenUrl)) {
                        RxApiClient.getInstance().getClient(tokenUrl).create(RxApi.class).revokeToken(buildAuthHeaders(), buildRevokeParams()).enqueue(new Callback<ResponseBody>() {

                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful()) {
                                    AppLogger.logDebug("revoke token response is : " + response.code());
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                AppLogger.logDebug("revoke token Failed ");
                            }
                        });
                    } else {
                        AppLogger.logError("The Token_URL is empty");
                    }
                }
                break;
            }
        }
    }

}
