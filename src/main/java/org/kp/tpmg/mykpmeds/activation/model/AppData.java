package org.kp.tpmg.mykpmeds.activation.model;

import android.content.Context;

import com.google.gson.Gson;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse;
import com.lannotor.zaldeza.kotlin.solicitappreview.model.InAppRatingData;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsResponse;

import org.json.JSONObject;

import java.util.Map;

import app.dialogs.HttpRequestClient;
import app.dialogs.PrefsHelper;
import app.util3.AppUtils;

/**
 * The signed-in account's stored data: what registration returned, the SSO session id and the
 * cached announcements. Everything is kept in the app's encrypted preferences.
 */
public class AppData {
    private static AppData instance;

    public static synchronized AppData getInstance() {
        if (instance == null) {
            instance = new AppData();
        }
        return instance;
    }

    /** Keeps the registration result and the user name the member signed in with. */
    public void storeSessionResponse(Context context, RegisterResponse response, String userName) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        prefs.putString("userName", userName, false);
        if (response == null) {
            return;
        }
        if (!AppUtils.isBlank(response.getGuid())) {
            prefs.putString("kpGUID", response.getGuid(), false);
        }
        if (!AppUtils.isBlank(response.getRegion())) {
            prefs.putString("region", response.getRegion(), false);
        }
        if (!AppUtils.isBlank(response.getAccessToken())) {
            prefs.putString("accessToken", response.getAccessToken(), false);
        }
    }

    public void setSSOSessionId(Context context, String ssoSessionId) {
        PrefsHelper.getInstance(context).putString("ssoSessionId", ssoSessionId, false);
        RunTimeData.getInstance().setRuntimeSSOSessionID(ssoSessionId);
    }

    public String getUserName(Context context) {
        return PrefsHelper.getInstance(context).getString("userName", "");
    }

    public boolean getIntroCompleteFlag(Context context) {
        return PrefsHelper.getInstance(context).getBoolean("introComplete", false);
    }

    /** When the signed-in member's access token expires (its "exp" claim, epoch seconds), or 0 when unknown. */
    public long getCIAMAccessTokenExpiryTime(Context context) {
        String[] parts = PrefsHelper.getInstance(context).getString("ssoAccessToken", "").split("\\.");
        try {
            return parts.length < 2 ? 0L : new org.json.JSONObject(new String(android.util.Base64.decode(parts[1],
                    android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING), "UTF-8")).optLong("exp", 0L);
        } catch (Exception e) {
            return 0L;
        }
    }

    public void clearAccessAndRefreshTokens(Context context) {
        PrefsHelper prefs = PrefsHelper.getInstance(context);
        prefs.remove("accessToken");
        prefs.remove("refreshToken");
    }

    public void clearInAppRatingData(Context context) {
        RunTimeData.getInstance().setInAppRatingData(new InAppRatingData());
    }

    /** The announcements stored as JSON under "announcementData", or null when none are. */
    public AnnouncementsResponse getAnnouncementData(Context context) {
        String json = PrefsHelper.getInstance(context).getString("announcementData", null);
        if (AppUtils.isBlank(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, AnnouncementsResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void initilizeCertificateKeys(Context context) {
        HttpRequestClient.getInstance().configureTls();
    }

    /** Sends one request; the body of the reply, or "ERROR" when it fails. */
    public String getHttpResponse(String url, String method, Map<String, String> headers,
                                  Map<String, String> params, JSONObject body, Context context) {
        return HttpRequestClient.getInstance().request(url, method, params, headers, body).getData();
    }
}
