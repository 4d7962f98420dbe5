package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.libversion.LibVersion;

import p5.c5_2;

import sdk.BaseBatteryOptimizerInfoBinding;

import t5.r_2;

public final class HeartBeatController implements HeartBeatProvider, HeartBeatConsumer {
    public static final HeartBeatThreadFactory threadFactory;
    public final Context context;
    public final Executor executor;
    public final Set<HeartBeatListener> listeners;
    public final d7.a_2<HeartBeatStorage> storage;
    public final d7.a_2<LibVersion> userAgentProvider;

    static {
        threadFactory = new HeartBeatThreadFactory();
    }

    public HeartBeatController(Context context, String storageKey, Set<HeartBeatListener> listeners, d7.a_2<LibVersion> userAgentProvider) {
        // The lambda builds a new HeartBeatStorage each time it is invoked. No instance is kept.
        d7.a_2<HeartBeatStorage> storageProvider = () -> new HeartBeatStorage(context, storageKey);
        // Zero core threads, one maximum thread and an unbounded queue, so tasks run one at a time
        // and the thread exits after 30 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartBeatController.threadFactory);
        this.storage = storageProvider;
        this.listeners = listeners;
        this.executor = threadPoolExecutor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    /**
     * Always throws NullPointerException. Only the four-argument constructor yields an instance.
     */
    public HeartBeatController() {
        throw null;
    }

    @Override
    public final r_2 getHeartBeatPayload() {
        // When battery optimizations are not ignored, an empty string goes to the task without
        // touching storage or the executor.
        if(!BaseBatteryOptimizerInfoBinding.isIgnoringBatteryOptimizations(this.context)) {
            r_2 task = new r_2<>();
            task.e("");
            return task;
        }

        HeartBeatPayloadTask payloadTask = new HeartBeatPayloadTask(this);
        Executor executor = this.executor;
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        r_2 task = new r_2<>();
        executor.execute(new c5_2(task, payloadTask));
        return task;
    }

    public final void storeHeartBeat() {
        // Nothing is stored unless at least one listener is registered and battery optimizations
        // are ignored.
        if(this.listeners.size() <= 0) {
            new r_2<>().e(null);
            return;
        }

        if(!BaseBatteryOptimizerInfoBinding.isIgnoringBatteryOptimizations(this.context)) {
            new r_2<>().e(null);
            return;
        }

        StoreHeartBeatTask storeTask = new StoreHeartBeatTask(this);
        Executor executor = this.executor;
        if (executor == null) {
            throw new NullPointerException("Executor must not be null");
        }
        r_2 task = new r_2<>();
        executor.execute(new c5_2(task, storeTask));
    }
}
