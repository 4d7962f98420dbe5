/*
 * Records heartbeats and produces their payload. Storage work is run as tasks on a background
 * executor, with storage obtained from a provider each time. Both tasks lock this controller while
 * they run, so a store and a payload read never overlap. The payload task also clears what it
 * read. Both entry points return without scheduling work unless the app is ignoring battery
 * optimizations, and storeHeartBeat also needs at least one listener.
 */
package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.libversion.LibVersion;

import sdk.BaseBatteryOptimizerInfoBinding;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.inject.Provider;

public final class HeartBeatController implements HeartBeatProvider, HeartBeatConsumer {
    public static final HeartBeatThreadFactory threadFactory;
    public final Context context;
    public final Executor executor;
    public final Set<HeartBeatListener> listeners;
    public final Provider<HeartBeatStorage> storage;
    public final Provider<LibVersion> userAgentProvider;

    static {
        threadFactory = new HeartBeatThreadFactory();
    }

    public HeartBeatController(Context context, String storageKey, Set<HeartBeatListener> listeners, Provider<LibVersion> userAgentProvider) {
        // Each get() builds a new HeartBeatStorage for the key rather than returning a cached one.
        Provider<HeartBeatStorage> storageProvider = () -> new HeartBeatStorage(context, storageKey);
        // Core size 0, maximum 1 and an unbounded queue give at most one worker. It starts on
        // demand, exits after 30 idle seconds, and runs queued tasks one at a time in submission
        // order.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatController.threadFactory);
        this.storage = storageProvider;
        this.listeners = listeners;
        this.executor = threadPoolExecutor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    public HeartBeatController() {
        throw null;
    }

    @Override
    public final Task<String> getHeartBeatPayload() {
        if(!BaseBatteryOptimizerInfoBinding.isIgnoringBatteryOptimizations(this.context)) {
            // When the check fails, the payload is an already completed empty string rather than a
            // failed Task.
            return Tasks.forResult("");
        }

        HeartBeatPayloadTask payloadTask = new HeartBeatPayloadTask(this);
        Executor executor = this.executor;
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        // The returned Task completes with the payload string or with the exception thrown by the
        // task.
        return Tasks.call(executor, payloadTask);
    }

    public final void storeHeartBeat() {
        if(this.listeners.size() <= 0) {
            // The completed Task is discarded, so the caller gets no signal either way.
            Tasks.forResult(null);
            return;
        }

        if(!BaseBatteryOptimizerInfoBinding.isIgnoringBatteryOptimizations(this.context)) {
            Tasks.forResult(null);
            return;
        }

        StoreHeartBeatTask storeTask = new StoreHeartBeatTask(this);
        Executor executor = this.executor;
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        // The Task is not returned, so the caller cannot observe when storing finishes or whether
        // it failed.
        Tasks.call(executor, storeTask);
    }
}
