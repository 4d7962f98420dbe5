/*
 * Lifecycle observer that acts on the first resume it sees. It schedules an
 * EmojiCompatInitializer.c_2 task on the main looper 500 ms later, then unregisters itself.
 */
package app.emoji;

import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

public final class DelayedEmojiInit implements androidx.lifecycle.DefaultLifecycleObserver {
    public final EmojiCompatInitializer initializer;
    public final Lifecycle lifecycle;

    public DelayedEmojiInit(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.initializer = emojiCompatInitializer;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        this.initializer.getClass();
        HandlerFactory.create(Looper.getMainLooper()).postDelayed(new EmojiCompatInitializer.c_2(), 500L);
        // Removing the observer inside the callback limits scheduling to a single time, so later
        // resumes post nothing.
        this.lifecycle.removeObserver(this);
    }
}
