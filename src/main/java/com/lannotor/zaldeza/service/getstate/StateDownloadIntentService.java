package com.lannotor.zaldeza.service.getstate;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse;
import com.lannotor.zaldeza.model.MemberNicknameAndImageResponse;
import com.lannotor.zaldeza.service.ImageSyncTask;
import com.lannotor.zaldeza.database.model.GetHistoryEvents;
import com.lannotor.zaldeza.database.model.PillList;
import com.lannotor.zaldeza.database.model.UserList;
import com.lannotor.zaldeza.model.State;

import org.json.JSONArray;
import org.json.JSONObject;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.kp.tpmg.mykpmeds.activation.model.User;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannotor.zaldeza.android.refillreminder.database.RefillReminderDbUtils;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;

import app.config.AppConfig;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.dialogs.FontUtils;
import app.dialogs.HttpRequestClient;
import app.dialogs.PrefsHelper;
import app.imagesync.ImageSyncManager;
import app.refill.notification.CardManager;
import app.util3.AppUtils;
import app.util3.HardwareIdHelper;
import app.network.RetrofitFactory;
import app.network.ZaldeZaApi;
import app.util3.ImageApi;
import app.util3.NicknameCallback;
import network.HttpUtils;
import retrofit2.Call;

/**
 * Syncs the device with the app's server: downloads the medication state and the dose history,
 * uploads the pending log entries, and runs the other server actions it is started with.
 */
public class StateDownloadIntentService extends IntentService {

    public static final String ACTION_GET_STATE = "GetState";
    public static final String ACTION_LOG_ENTRIES = "LogEntries";
    public static final String ACTION_GET_HISTORY = "GetHistory";
    public static final String ACTION_GET_REFILL_REMINDERS = "org.kp.tpmg.mykpmeds.action.GetAllRefillReminders";
    public static final String GET_STATE_COMPLETE = "StateDownloadIntentService.GET_STATE_COMPLETE";

    /** True while a state download runs; a new state request is dropped meanwhile. */
    public static volatile boolean isRunning;
    /** Set when the history must be downloaded again after the next state download. */
    public static volatile boolean isHistoryRefresh;

    public StateDownloadIntentService() {
        super("StateDownloadIntentService");
    }

    public static void startStateDownload(Context context) {
        if (!isRunning) {
            start(context, ACTION_GET_STATE);
        }
    }

    public static void uploadLogEntries(Context context) {
        start(context, ACTION_LOG_ENTRIES);
    }

    public static void requestHistory(Context context) {
        start(context, ACTION_GET_HISTORY);
    }

    private static void start(Context context, String action) {
        try {
            context.startService(new Intent(context, StateDownloadIntentService.class).setAction(action));
        } catch (Exception e) {
            // a service that cannot be started leaves the sync for the next request
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null || action.endsWith("DaylightSavingCheck")) {
            return;
        }
        PillDataAccess.initialize(this);
        String userId = PillRepository.getPrimaryUserId();
        if (userId.isEmpty() && State.getAccountId() != null) {
            userId = State.getAccountId();
        }
        if (ACTION_GET_STATE.equals(action)) {
            isRunning = true;
            try {
                JSONObject response = post(userId, action, null);
                if (response == null) {
                    sendBroadcast(new Intent("GetStateFailedFilter").setPackage(getPackageName()));
                    return;
                }
                saveState(response);
                new ImageSyncTask(this).execute(new Object[0]);
                sendBroadcast(new Intent(GET_STATE_COMPLETE).setPackage(getPackageName()));
            } finally {
                isRunning = false;
            }
            if (isHistoryRefresh) {
                isHistoryRefresh = false;
                requestHistory(this);
            }
        } else if (ACTION_LOG_ENTRIES.equals(action)) {
            uploadLogEntries(userId);
        } else if (ACTION_GET_HISTORY.equals(action)) {
            JSONObject response = post(userId, action, null);
            if (response != null) {
                saveHistory(response);
                RunTimeData.getInstance().setFirstGetStateAndHistoryCallCompleted(true);
                sendBroadcast(new Intent(GET_STATE_COMPLETE).setPackage(getPackageName()));
            }
        } else if ("NicknameAndImage".equals(action)) {
            fetchNicknamesAndImages();
        } else if (ACTION_GET_REFILL_REMINDERS.equals(action)) {
            JSONObject response = post(userId, "GetAllRefillReminders", null);
            if (response != null) {
                saveRefillReminders(response);
            }
        } else {
            post(userId, action, null);
        }
    }

    /** Posts the app's request body for action, with extra fields in its zaldezaRequest; null when no answer came. */
    private JSONObject post(String userId, String action, JSONObject extra) {
        try {
            JSONObject body = ImageApi.getInstance(this).buildRequestBody(userId, action);
            if (extra != null) {
                JSONObject request = body.getJSONObject("zaldezaRequest");
                for (java.util.Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    request.put(key, extra.get(key));
                }
            }
            Map<String, String> headers = FontUtils.getHeaders(this);
            headers.put("userId", userId == null ? "" : userId);
            headers.put("hardwareId", HardwareIdHelper.getHardwareId(this));
            InputStream in = HttpRequestClient.sendRequest(
                    PrefsHelper.getInstance(this).getString("zaldezaNonSecureBaseURL", ""), "POST", null, headers, body);
            if (in == null) {
                return null;
            }
            try {
                return new JSONObject(HttpUtils.readStream(in));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Replaces the stored medications with the users' lists in the answer, when it holds any, and adds new members. */
    private void saveState(JSONObject response) {
        JSONObject answer = response.optJSONObject("response");
        JSONArray users = answer == null ? null : answer.optJSONArray("userList");
        if (users == null) {
            return;
        }
        UserList[] lists = new Gson().fromJson(users.toString(), UserList[].class);
        // Members that USER doesn't hold yet (the one just registered) are added with their names and reminders switch.
        for (User member : new Gson().fromJson(users.toString(), User[].class)) {
            if (PillRepository.getUserById(member.getUserId()).getUserId() == null) {
                PillRepository.database.insertRecord(this, "USER", member, null);
                PillRepository.database.insertRecord(this, "USERREMINDERS", member, null);
            }
        }
        boolean holdsLists = false;
        for (UserList user : lists) {
            holdsLists |= user.getPillList() != null;
        }
        for (String table : holdsLists ? new String[]{"PILL", "PILL_SCHEDULE", "PILLPREFERENCE", "USERPREFERENCE"} : new String[]{"USERPREFERENCE"}) {
            PillRepository.clearTable(table);
        }
        for (UserList user : lists) {
            PillRepository.database.insertRecord(this, "PILL", user, user.getUserId());
            PillRepository.database.insertRecord(this, "USERPREFERENCE", user, user.getUserId());
            if (user.getPillList() != null) {
                for (PillList pill : user.getPillList()) {
                    PillRepository.database.insertRecord(this, "PILLPREFERENCE", pill, user.getUserId());
                    PillRepository.database.insertRecord(this, "PILL_SCHEDULE", pill, user.getUserId());
                    downloadPhoto(pill);
                }
            }
        }
    }

    /** Fetches the medication's photo, taken on another device, that this one doesn't hold yet. */
    private void downloadPhoto(PillList pill) {
        String imageGuid = pill.getPreferences() == null ? null : pill.getPreferences().getImageGUID();
        if (!AppUtils.isBlank(imageGuid) && PillDataAccess.getCustomImageData(imageGuid) == null) {
            try {
                ((ImageSyncManager) ImageSyncManager.getInstance(this)).downloadCustomImage(pill.getPillId(), imageGuid);
            } catch (ImageApi.ImageApiException e) {
                // asked for again by the next state download
            }
        }
    }

    /** Stores the history events of the answer, with their preferences. */
    private void saveHistory(JSONObject response) {
        JSONObject answer = response.optJSONObject("response");
        JSONArray events = answer == null ? null : answer.optJSONArray("historyEvents");
        if (events == null) {
            return;
        }
        for (GetHistoryEvents event : new Gson().fromJson(events.toString(), GetHistoryEvents[].class)) {
            PillRepository.database.insertRecord(this, "PILL_HISTORY", event, null);
            PillRepository.database.insertRecord(this, "HISTORY_PREFERENCE", event, null);
        }
    }

    /** Asks the member-profile service for the members' nicknames and images; NicknameCallback stores them. */
    private void fetchNicknamesAndImages() {
        MemberandDeviceResponse registration = RunTimeData.getInstance().getRegistrationResponse();
        if (registration == null || registration.getRegisterResponse() == null || registration.getRegisterResponse().getUsers() == null) {
            return;
        }
        JsonArray members = new JsonArray();
        for (User user : registration.getRegisterResponse().getUsers()) {
            JsonObject member = new JsonObject();
            member.addProperty("relID", user.getRelId());
            members.add(member);
        }
        JsonObject body = new JsonObject();
        body.add("members", members);
        RetrofitFactory factory = RetrofitFactory.instance != null ? RetrofitFactory.instance : new RetrofitFactory();
        Call<MemberNicknameAndImageResponse> call = factory.buildRetrofit(AppConfig.ServiceUrls.getMemberProfileUrl() + "/")
                .create(ZaldeZaApi.class).postNicknameImage(FontUtils.getHeaders(this), body);
        NicknameCallback callback = new NicknameCallback(this);
        try {
            callback.onResponse(call, call.execute());
        } catch (Exception e) {
            callback.onFailure(call, e);
        }
    }

    /** Replaces the stored refill reminders with those of the answer, re-arms their alarms and refreshes the list. */
    private void saveRefillReminders(JSONObject response) {
        JSONObject answer = response.optJSONObject("response");
        JSONArray reminders = answer == null ? null : answer.optJSONArray("refillReminders");
        if (reminders == null) {
            return;
        }
        RefillReminderDbUtils dbUtils = RefillReminderDbUtils.getInstance(this);
        dbUtils.clearDBTable("MMRefillReminder");
        for (int i = 0; i < reminders.length(); i++) {
            JSONObject item = reminders.optJSONObject(i);
            RefillReminder reminder = new RefillReminder();
            reminder.setReminderGuid(item.optString("reminderGuid"));
            reminder.setUserId(item.optString("userId", null));
            reminder.setReminderNote(item.optString("reminderNote", null));
            reminder.setRecurring(item.optBoolean("recurring"));
            reminder.setFrequency(item.optInt("frequency"));
            reminder.setNextReminderDate(AppUtils.toUnixSecondsString(item.optString("next_reminder_date", null)));
            reminder.setNextReminderTzSecs(item.optString("next_reminder_tz_secs", null));
            reminder.setOverdueReminderDate(AppUtils.toUnixSecondsString(item.optString("overdue_reminder_date", null)));
            reminder.setReminderEndDate(AppUtils.toUnixSecondsString(item.optString("reminder_end_date", null)));
            reminder.setLastAcknowledgeDate(AppUtils.toUnixSecondsString(item.optString("last_acknowledge_date", null)));
            dbUtils.addRefillReminder(this, reminder);
        }
        new CardManager(this).refresh(this);
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("REFRESH_REFILL_REMINDERS"));
    }

    /** Sends the stored log entries and removes those the server took. */
    private void uploadLogEntries(String userId) {
        JSONArray entries = new JSONArray();
        List<String> guids = new ArrayList<>();
        try (Cursor cursor = PillRepository.database.rawQuery("SELECT GUID, ENTRY FROM LOG_ENTRY")) {
            while (cursor != null && cursor.moveToNext()) {
                guids.add(cursor.getString(0));
                entries.put(new JSONObject(cursor.getString(1)));
            }
        } catch (Exception e) {
            return;
        }
        if (guids.isEmpty()) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("logEntries", entries);
        } catch (Exception e) {
            return;
        }
        if (post(userId, ACTION_LOG_ENTRIES, extra) != null) {
            for (String guid : guids) {
                PillRepository.database.delete("LOG_ENTRY", "GUID = ?", new String[]{guid});
            }
            RunTimeData.getInstance().setLogEntryAdded(false);
        }
    }
}
