/*
 * Runs one of two deferred actions chosen by kind, with first, second and third holding the values
 * that action casts and uses. Kind 0 takes a Room query interceptor database, a query string and
 * its bind arguments. Any other kind swaps two panels of a reminder form binding, plays an
 * animation on the first panel as it is hidden, and marks on the login activity that the animation
 * has played.
 */
package app.tasks2;

import android.view.animation.Animation;

import app.databinding.ReminderFormBindingBase;
import kotlin.jvm.internal.Intrinsics;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;

/**
 * An Animation {@code Runnable}.
 *
 */
public final class AnimationTaskRunnable implements Runnable {
   /**
    * Selects the branch in run: 0 takes the query branch and every other value takes the panel
    * swap.
    */
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public AnimationTaskRunnable(int kind, Object first, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                androidx.room.QueryInterceptorDatabase bindingBase = (androidx.room.QueryInterceptorDatabase) this.first;
                String query = (String) this.second;
                Object[] bindArgs = (Object[]) this.third;
                Intrinsics.checkNotNullParameter(bindingBase, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(bindArgs, "$bindArgs");
                pa.j_2.f0(bindArgs);
                throw null;
            }
            default: {
                ReminderFormBindingBase it = (ReminderFormBindingBase) this.first;
                Animation animation = (Animation) this.second;
                LoginActivity activity = (LoginActivity) this.third;
                int n = LoginActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(it, "$it");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The second panel is shown first (0 is View.VISIBLE), then the first panel starts
                // its animation and is set to View.GONE (8), so the swap happens while the
                // animation runs.
                it.secondPanel.setVisibility(0);
                it.firstPanel.startAnimation(animation);
                it.firstPanel.setVisibility(8);
                // Flags the activity so it can tell that the panel animation has already been
                // played.
                activity.isAnimationPlayed = true;
                return;
            }
        }
    }
}
