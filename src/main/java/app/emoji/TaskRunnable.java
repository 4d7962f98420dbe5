/*
 * Runs one of two deferred jobs chosen by kind. Kind 0 starts emoji metadata loading on a supplied
 * executor, and any other kind delivers a call's response, or a cancellation failure, to a
 * callback. The three Object fields are cast per kind, so their types must match the chosen kind.
 */
package app.emoji;

import androidx.emoji2.text.EmojiCompatInitializer;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object source;
    public final Object callback;
    public final Object payload;

    public TaskRunnable(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.source = obj;
        this.callback = obj2;
        this.payload = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Loads the emoji metadata on the given executor
                EmojiCompatInitializer.b_2 loader = (EmojiCompatInitializer.b_2) this.source;
                androidx.emoji2.text.d_2.h_2 loaderCallback = (androidx.emoji2.text.d_2.h_2) this.callback;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.payload;
                loader.getClass();
                try {
                    androidx.emoji2.text.d_2.c_2 config = androidx.emoji2.text.a_2.a(loader.a);
                    // A null config throws inside the try, so it reaches the catch below like any
                    // other failure.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.g_2.b_2 metadataLoader = (androidx.emoji2.text.g_2.b_2) config.a;
                    // The executor is assigned while holding metadataLoader.d, before loading is
                    // started.
                    synchronized (metadataLoader.d) {
                        metadataLoader.f = threadPoolExecutor;
                    }
                    config.a.a(new androidx.emoji2.text.e_2(loaderCallback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    // On any failure the throwable is handed to the loader callback and the
                    // executor is shut down, so its threads do not outlive the failed load.
                    loaderCallback.a(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            default:
                // Delivers a call result unless the call was canceled
                kd.j_2.a_2.a executorCallback = (kd.j_2.a_2.a) this.source;
                kd.f_2 apiCallback = (kd.f_2) this.callback;
                kd.c0_2 response = (kd.c0_2) this.payload;
                kd.j_2.a_2 call = executorCallback.this$0;
                // Cancellation is checked when the result is delivered, so a call canceled after
                // its response arrived still reports failure instead of the response.
                if (call.s.isCanceled()) {
                    apiCallback.onFailure(call, new IOException("Canceled"));
                    return;
                } else {
                    apiCallback.onResponse(call, response);
                    return;
                }
        }
    }
}
