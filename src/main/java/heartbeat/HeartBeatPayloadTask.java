/*
 * Builds the heartbeat payload under the controller's lock. It reads and clears the stored
 * heartbeats, writes them as version-2 JSON, then gzips that JSON and Base64-encodes it into a
 * string.
 */
package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatPayloadTask implements Callable {
    public final HeartBeatController controller;

    public HeartBeatPayloadTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        HeartBeatController controller = this.controller;
        synchronized(controller) {
            HeartBeatStorage storage = controller.storage.get();
            ArrayList heartBeats = storage.getHeartBeats();
            // Storage is cleared before the JSON is built, so heartbeats read here are not
            // restored if encoding fails.
            storage.clear();
            JSONArray heartBeatArray = new JSONArray();
            for(int i = 0; i < heartBeats.size(); ++i) {
                HeartBeatInfo info = (HeartBeatInfo) heartBeats.get(i);
                JSONObject entry = new JSONObject();
                entry.put("agent", info.getUserAgent());
                // Each entry looks like {"agent": ..., "dates": [...]}, and the whole object is
                // {"heartbeats": [...], "version": "2"}.
                entry.put("dates", new JSONArray(info.getUsedDates()));
                heartBeatArray.put(entry);
            }

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("heartbeats", heartBeatArray);
            jsonObj.put("version", "2");
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            // 11 = URL_SAFE | NO_WRAP | NO_PADDING
            try (Base64OutputStream base64Stream = new Base64OutputStream(output, 11)) {
                try (OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                    gzipStream.write(jsonObj.toString().getBytes("UTF-8"));
                }
            }
            // Base64 output is ASCII, so decoding it as UTF-8 loses nothing.
            return output.toString("UTF-8");
        }
    }
}
