package heartbeat;

import com.google.android.gms.tasks.Task;

/**
 * Returns a Task rather than the payload, so an implementation may complete it later on another
 * thread.
 */
public interface HeartBeatProvider {
    Task<String> getHeartBeatPayload();
}
