package app.emoji;

import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.s_2;

public final class DelayedEmojiInit implements androidx.lifecycle.j_2 {
    public final EmojiCompatInitializer initializer;
    public final s_2 lifecycle;

    public DelayedEmojiInit(EmojiCompatInitializer emojiCompatInitializer, s_2 lifecycle) {
        this.initializer = emojiCompatInitializer;
        this.lifecycle = lifecycle;
    }

    @Override
    public final void a(c0_2 owner) {
        // getClass() throws NullPointerException if initializer is null.
        this.initializer.getClass();
        // The work is posted to the main looper with a 500 ms delay, so it runs later on the main
        // thread, not inside this callback.
        HandlerFactory.create(Looper.getMainLooper()).postDelayed(new EmojiCompatInitializer.c_2(), 500L);
        this.lifecycle.c(this);
    }
}
