/*
 * Sends member profile changes (save or delete of a nickname or image) as a background
 * JobIntentService job and reports the result through a callback. start stores the context,
 * callback and request in static fields and enqueues an intent whose action names the operation.
 * onHandleWork later reads those statics, builds headers and a JSON body, POSTs to the
 * action-specific URL, and calls onSuccess or onFailure with the action. Because the fields are
 * static, a start call made before a queued job runs changes the request and callback that job
 * uses.
 */
package com.lannotor.zaldeza.service;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;

import androidx.core.app.JobIntentService;

import com.lannotor.zaldeza.model.MemberProfileRequestObj;

import app.config.AppConfig;

import helpers.LogHelper;
import helpers.SharedPrefsHelper;

import io.StreamUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import region.RegionManager;

import app.util3.AppUtils;
import utils.HttpHelper;

public class MemberProfileService extends JobIntentService {

    /**
     * Written by start and read by onHandleWork on the worker thread; one value shared by every
     * queued job.
     */
    private static MemberProfileRequestObj requestObj;
    private static Context context;
    private static MemberProfileCallback callback;
    /**
     * Read once when the class loads and used only to skip work when empty; the URL actually
     * called is fetched per action.
     */
    public static final String memberProfileUrl = AppConfig.ServiceUrls.getMemberProfileUrl();

    public interface MemberProfileCallback {
        void onSuccess(String name);

        void onFailure(String name);
    }

    /**
     * Cookies the CookieManager holds for the service host over https; can be null, which
     * buildHeaders checks.
     */
    private String getCookieHeader() {
        return CookieManager
                .getInstance().getCookie("https://" + AppConfig.ServiceUrls.getHost());
    }

    private Map<String, String> buildHeaders() {
        // This preference file supplies the GUID sent as both X-guid and X-regional-guid, or an
        // empty string if it is missing.
        SharedPrefsHelper shredPref = SharedPrefsHelper.getInstance(getApplicationContext(), "authcodePrefNew");

        Map<String, String> headers = new HashMap<>();
        headers.put("X-correlation", "");
        headers.put("X-correlationID", "");
        // Uses the static context given to start, not this service's own context.
        headers.put("X-clientVersion", AppUtils.getClientVersion(context));
        headers.put("Authorization", AppUtils.getAuthorization(context));
        headers.put("Content-Type", "application/json");
        headers.put("X-useragenttype", AppUtils.getUserAgentType());
        headers.put("X-os", "Android ");
        headers.put("X-guid", shredPref.getString("kpGUID", ""));
        // The null check keeps a null value out of the Cookie header when no cookies are stored.
        if (getCookieHeader() != null) {
            headers.put("Cookie", getCookieHeader());
        }
        headers.put("X-userAgent", "android");
        headers.put("X-osversion", AppConfig.osVersion);
        headers.put("X-clientId", AppConfig.appId);
        headers.put("Accept-Language", Locale.getDefault().toString());
        headers.put("X-correlationID", "");
        headers.put("Accept", "*/*");
        headers.put("X-regional-guid", shredPref.getString("kpGUID", ""));
        headers.put("X-region-code", AppUtils.getRegionCode(RegionManager.getInstance().getSelectedRegion(this)));
        headers.put("X-appName", "SampleHealthApp");

        return headers;
    }

    /**
     * Builds {"members":[{"relID":...}]}, adding nickName for saveNickname or profileImage for
     * saveImage; delete actions send only relID.
     */
    private JSONObject buildRequestBody(MemberProfileRequestObj obj, String key) {

        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            JSONObject object1 = new JSONObject();
            object1.put("relID", obj.getRelID());
            if(key.equalsIgnoreCase("saveNickname")){
                object1.put("nickName", obj.getNickName());
            } else if(key.equalsIgnoreCase("saveImage")){
                object1.put("profileImage", obj.getProfileImage());
            }
            array.put(object1);
            jsonObject.put("members", array);

        } catch (Exception e) {
            // On a JSON error it logs and returns whatever object was built so far, possibly
            // empty.
            LogHelper.logError(e.getMessage());
        }
        return jsonObject;
    }

    /**
     * Stores the given context, callback and request object and enqueues
     * the work for the given action.
     */
    public static void start(Context mContext, String name, MemberProfileCallback mCallBack, MemberProfileRequestObj obj) {
        context = mContext;
        callback = mCallBack;
        requestObj = obj;

        Intent intent = new Intent(context, MemberProfileService.class);
        intent.setAction(name);
        // Job ID 1002 is fixed, so every enqueue from this service shares one job ID.
        JobIntentService.enqueueWork(context, MemberProfileService.class, 1002, intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // A null action, or any action other than the four below, is dropped without calling the
        // callback.
        if (null != intent.getAction()) {
            switch (intent.getAction()) {
                case "saveNickname":
                case "saveImage":
                case "deleteNickname":
                case "deleteImage":
                    // With an empty configured URL nothing is sent and the callback never runs;
                    // only a debug log is written.
                    if (!AppUtils.isEmpty(memberProfileUrl)) {
                        try {
                            HttpURLConnection con = HttpHelper.openConnection(AppConfig.ServiceUrls.getMemberProfileUrl(intent.getAction()), "POST",
                                    buildHeaders(), buildRequestBody(requestObj, intent.getAction()));

                            String response = null;
                            // Only an HTTP 200 body is read; a null connection or any other status
                            // leaves response null, which counts as failure.
                            if (con != null && con.getResponseCode() == 200) {
                                InputStream inputStream = con.getInputStream();
                                response = StreamUtils.readString(inputStream);
                            }
                            // Failure means a null response or the literal body "ERROR"; any other
                            // body, even an empty one, is success.
                            if ((null != response && response.equals("ERROR")) || (null == response)) {
                                LogHelper.logInfo("Member Profile response Reminders Response: " + response);
                                if (callback != null) {
                                    callback.onFailure(intent.getAction());
                                }
                            } else if (callback != null) {
                                callback.onSuccess(intent.getAction());
                            }
                        } catch (Exception e) {
                            // Exceptions from header building, connecting or reading also report
                            // failure with the action.
                            LogHelper.logError("Member Profile exception: " + e.getMessage());
                            if (callback != null) {
                                callback.onFailure(intent.getAction());
                            }
                        }
                    } else {
                        LogHelper.logDebug("Debug --- The MEMBER_PROFILE_URL is empty");
                    }
                    break;
            }
        }
    }

}
