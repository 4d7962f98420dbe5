/*
 * Records analytics events. recordEvent checks the key, requires an initialized core, sanitizes
 * the segmentation and takes one time instant, then adds the event to the store before asking the
 * request queue to send. SyncRecorder is the locked entry point: it truncates segmentation to the
 * configured value limit and then delegates to recordEvent. onSetup turns a push action left in
 * preferences into an event and clears those keys. The constructor registers this instance both as
 * the events handler and as the module config's event provider.
 */
package app.analytics3;

import android.content.SharedPreferences;

import app.dao.DrugActions;

import java.util.HashMap;

public final class EventRecorder extends SessionCallback implements EventProvider {
    static {
        new HashMap<>();
    }

    /**
     * Created in the constructor, so it is non-null once construction finishes.
     */
    public final SyncRecorder recorder;
    /**
     * Copied from moduleConfig.eventStore. recordEvent casts it to PreferenceStore, so any other
     * EventStore type throws ClassCastException on the first event.
     */
    public final EventStore storage;

    public final class SyncRecorder {

        /**
         * Takes the lock on core and then calls recordEventLocked, which locks core again. Java
         * monitors are reentrant, so the nested lock does not deadlock.
         */
        public final void recordEventSync(String str, HashMap hashMap) {
            synchronized (EventRecorder.this.core) {
                recordEventLocked(str, hashMap);
            }
        }

        public final void recordEventLocked(String str, HashMap hashMap) {
            synchronized (EventRecorder.this.core) {
                EventRecorder eventRecorder = EventRecorder.this;
                if (eventRecorder.core.initialized) {
                    eventRecorder.logger.getClass();
                    DrugActions.isDisabled();
                    // Segmentation goes through SegmentationUtils.truncate with
                    // core.limits.maxValues only on this path. Callers of recordEvent directly,
                    // such as onSetup, get only the sanitize step.
                    SegmentationUtils.truncate(hashMap, EventRecorder.this.core.limits.maxValues, "[Events] recordEvent,", EventRecorder.this.logger);
                    ((EventRecorder) EventRecorder.this.events).recordEvent(str, hashMap);
                    return;
                }
                throw new IllegalStateException("Countly.sharedInstance().init must be called before recordEvent");
            }
        }
    }

    public EventRecorder(InvalidationCallback invalidationCallback, ModuleConfig moduleConfig) {
        super(invalidationCallback, moduleConfig);
        logger.getClass();
        DrugActions.isDisabled();
        // recordEventLocked casts events back to EventRecorder when it delegates, and that cast
        // relies on this assignment.
        events = this;
        moduleConfig.eventProvider = this;
        this.storage = moduleConfig.eventStore;
        this.recorder = new SyncRecorder();
    }

    @Override
    public final void onSetup(ModuleConfig moduleConfig) {
        String[] strArr = new String[2];
        PreferenceStore preferenceStore = core.store;
        logger.getClass();
        DrugActions.isDisabled();
        SharedPreferences sharedPreferences = preferenceStore.preferences;
        strArr[0] = sharedPreferences.getString("PUSH_ACTION_ID", null);
        strArr[1] = sharedPreferences.getString("PUSH_ACTION_INDEX", null);
        // An event is recorded only when both keys are stored. If the ID is present but the index
        // is null, no event is recorded.
        if (!(strArr[0] == null || strArr[1] == null)) {
            DrugActions.isDisabled();
            HashMap hashMap = new HashMap();
            hashMap.put("p", "a");
            hashMap.put("i", strArr[0]);
            hashMap.put("b", strArr[1]);
            recordEvent("[CLY]_push_action", hashMap);
        }
        // Cleanup runs when either key exists, so a half-written pair is dropped rather than left
        // for the next setup. Each removal is applied in its own edit.
        if (strArr[0] != null || strArr[1] != null) {
            preferenceStore.preferences.edit().remove("PUSH_ACTION_ID").apply();
            preferenceStore.preferences.edit().remove("PUSH_ACTION_INDEX").apply();
        }
    }

    public final void recordEvent(String str, HashMap hashMap) {
        logger.getClass();
        DrugActions.isDisabled();
        // A null or empty key fails with IllegalArgumentException before the initialization check
        // runs.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Valid Countly event key is required");
        }
        DrugActions.isDisabled();
        InvalidationCallback callback = this.core;
        if (callback.initialized) {
            SegmentationUtils.sanitize(hashMap);
            // A single Instant supplies the timestamp, hour and day of week, so the three stored
            // values describe the same moment.
            TimeUtils.Instant instant = TimeUtils.now();
            long j = instant.timestamp;
            int i = instant.hour;
            int i2 = instant.dayOfWeek;
            int c;
            // Maps the key to a branch code. Any key not listed here, such as a custom event, gets
            // -1 and takes the default branch.
            switch (str) {
                case "[CLY]_view":
                    c = 0;
                    break;
                case "[CLY]_action":
                    c = 1;
                    break;
                case "[CLY]_star_rating":
                    c = 2;
                    break;
                case "[CLY]_survey":
                    c = 3;
                    break;
                case "[CLY]_orientation":
                    c = 4;
                    break;
                case "[CLY]_nps":
                    c = 5;
                    break;
                case "[CLY]_push_action":
                    c = 6;
                    break;
                default:
                    c = -1;
                    break;
            }
            // Surveys, NPS and push actions are sent right away
            switch (c) {
                // Every branch stores the event in the same way and differs only in the flag
                // passed to sendEvents. For example, "[CLY]_view" maps to 0 and passes false,
                // while "[CLY]_nps" maps to 5 and passes true.
                case 0:
                    ((ScheduleFragment2) this.settings).getClass();
                    ((PreferenceStore) this.storage).addEvent(str, hashMap, j, i, i2);
                    callback.requestQueue.sendEvents(false);
                    return;
                case 1:
                    ((ScheduleFragment2) this.settings).getClass();
                    ((PreferenceStore) this.storage).addEvent(str, hashMap, j, i, i2);
                    callback.requestQueue.sendEvents(false);
                    return;
                case 2:
                    ((ScheduleFragment2) this.settings).getClass();
                    ((PreferenceStore) this.storage).addEvent(str, hashMap, j, i, i2);
                    callback.requestQueue.sendEvents(false);
                    return;
                case 3:
                case 5:
                    ((ScheduleFragment2) this.settings).getClass();
                    ((PreferenceStore) this.storage).addEvent(str, hashMap, j, i, i2);
                    callback.requestQueue.sendEvents(true);
                    return;
                case 4:
                    ((ScheduleFragment2) this.settings).getClass();
                    ((PreferenceStore) this.storage).addEvent(str, hashMap, j, i, i2);
                    callback.requestQueue.sendEvents(false);
                    return;
                case 6:
                    ((ScheduleFragment2) this.settings).getClass();
                    ((PreferenceStore) this.storage).addEvent(str, hashMap, j, i, i2);
                    callback.requestQueue.sendEvents(true);
                    return;
                // Custom keys are stored and then sent with false, the same as views and actions.
                default:
                    ((ScheduleFragment2) this.settings).getClass();
                    ((PreferenceStore) this.storage).addEvent(str, hashMap, j, i, i2);
                    callback.requestQueue.sendEvents(false);
                    return;
            }
        } else {
            // With an uninitialized core the event is neither stored nor sent.
            throw new IllegalStateException("Countly.sharedInstance().init must be called before recordEvent");
        }
    }
}
