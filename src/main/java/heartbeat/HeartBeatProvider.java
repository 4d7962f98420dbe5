package heartbeat;

import t5.r_2;

/**
 * Returns an r_2 rather than the payload, so an implementation may complete it later on another
 * thread.
 */
public interface HeartBeatProvider {
    r_2 getHeartBeatPayload();
}
