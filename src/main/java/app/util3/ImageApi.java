package app.util3;

import android.content.Context;

import com.google.gson.Gson;
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateRequest;
import com.lannotor.zaldeza.kotlin.splash.models.ZaldezaRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.config.AppConfig;
import app.database.PillRepository;
import app.dialogs.FontUtils;
import app.dialogs.HttpRequestClient;
import app.dialogs.PrefsHelper;
import network.HttpUtils;

/**
 * Client of the app's JSON services: builds the zaldezaRequest bodies and posts them.
 */
public final class ImageApi {

    public static class ImageApiException extends Exception {
        public ImageApiException(String message) {
            super(message);
        }
    }

    public static class RequestException extends ImageApiException {
        public RequestException(String message) {
            super(message);
        }
    }

    private static ImageApi instance;

    private final Context context;

    private ImageApi(Context context) {
        this.context = context;
    }

    /**
     * The shared client, bound to the application context; without a context there is none.
     */
    public static synchronized ImageApi getInstance(Context context) throws ImageApiException {
        if (instance == null) {
            if (context == null) {
                throw new ImageApiException("No context for the API client");
            }
            instance = new ImageApi(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * The body of a service call: the given action for the given user, from this device.
     */
    public JSONObject buildRequestBody(String userId, String action) throws ImageApiException {
        ZaldezaRequest request = new ZaldezaRequest(null, "Version 6.0.4", HardwareIdHelper.getHardwareId(context),
                action, AppUtils.getLocaleTag(), "ACME", "Android-ACME-" + AppUtils.getAppVersion(context), userId, "");
        try {
            return new JSONObject(new Gson().toJson(new HasStatusUpdateRequest(request)));
        } catch (JSONException e) {
            throw new ImageApiException(e.getMessage());
        }
    }

    /**
     * Asks the service at baseUrl what changed for the primary user; null when no answer came.
     */
    public JSONObject fetchHasStatus(String baseUrl) throws ImageApiException {
        String userId = PillRepository.getPrimaryUserId();
        Map<String, String> headers = FontUtils.getHeaders(context);
        headers.put("userId", userId == null ? "" : userId);
        headers.put("hardwareId", HardwareIdHelper.getHardwareId(context));
        headers.put("guid", PrefsHelper.getInstance(context).getString("kpGuid", ""));
        headers.put("os", "android");
        headers.put("appVersion", AppUtils.getAppVersion(context));
        headers.put("osVersion", AppConfig.osVersion);
        try {
            InputStream in = HttpRequestClient.sendRequest(baseUrl, "POST", null, headers,
                    buildRequestBody(userId, "HasStatusUpdates"));
            return in == null ? null : new JSONObject(HttpUtils.readStream(in));
        } catch (IOException | JSONException e) {
            throw new RequestException(e.getMessage());
        }
    }
}
