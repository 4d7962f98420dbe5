/*
 * Runs on the controller's executor and, while holding the controller's lock, stores the current
 * user agent with the current time in milliseconds, returning null.
 */
package heartbeat;

import java.util.concurrent.Callable;

public final class StoreHeartBeatTask implements Callable {
    public final HeartBeatController controller;

    public StoreHeartBeatTask(HeartBeatController controller) {
        this.controller = controller;
    }

    @Override
    public final Object call() {
        HeartBeatController controller = this.controller;
        synchronized(controller) {
            HeartBeatStorage storage = controller.storage.get();
            long currentTimeMillis = System.currentTimeMillis();
            storage.store(controller.userAgentProvider.get().getUserAgent(), currentTimeMillis);
            return null;
        }
    }
}
