/*
 * On each frame of an animation, invalidates the parent of a view reached through the owner
 * callback so that the parent redraws.
 */
package app.ui.compat;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.h0_2$c;

public final class InvalidateOnAnimationUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationUpdateCallback owner;

    public InvalidateOnAnimationUpdate(h0_2$c owner, View view) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((View) ((h0_2$c) this.owner).this$0.d.getParent()).invalidate();
    }
}
