/*
 * Forwards drawing, sizing, state, level, bounds, tint and related Drawable calls to one wrapped
 * drawable, and registers itself as that drawable's callback. Invalidation and scheduling requests
 * from the wrapped drawable are raised again on the wrapper through invalidateSelf, scheduleSelf
 * and unscheduleSelf. This makes whatever holds the wrapper the thing that redraws or runs the
 * scheduled work. Tint and hotspot calls go through DrawableCompat instead of calling the Drawable
 * methods directly.
 */
package graphics.wrapper;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public class DrawableWrapper extends Drawable implements Drawable.Callback {

    /**
     * Every forwarding method dereferences this field without a null check, so it must hold a
     * drawable before any of them run.
     */
    public Drawable drawable;


    public DrawableWrapper(Drawable drawable) {

        if (this.drawable != null) {
            this.drawable.setCallback(null);
        }
        this.drawable = drawable;
        if (drawable != null) {
            // Makes the wrapper the child's callback, which is how the child's redraw and schedule
            // requests reach the three callback methods below.
            drawable.setCallback(this);
        }
    }

    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }

    public final int getChangingConfigurations() {
        return drawable.getChangingConfigurations();
    }

    public final Drawable getCurrent() {
        return drawable.getCurrent();
    }

    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    public int getIntrinsicWidth() {
        return drawable.getIntrinsicWidth();
    }

    public final int getMinimumHeight() {
        return drawable.getMinimumHeight();
    }

    public final int getMinimumWidth() {
        return drawable.getMinimumWidth();
    }

    public final int getOpacity() {
        return drawable.getOpacity();
    }

    public final boolean getPadding(Rect rect) {
        return drawable.getPadding(rect);
    }

    public final int[] getState() {
        return drawable.getState();
    }

    public final Region getTransparentRegion() {
        return drawable.getTransparentRegion();
    }

    /**
     * The argument is ignored; the wrapper invalidates itself whichever drawable asked.
     */
    public final void invalidateDrawable(Drawable drawable) {
        invalidateSelf();
    }

    public final boolean isAutoMirrored() {
        return drawable.isAutoMirrored();
    }

    public final boolean isStateful() {
        return drawable.isStateful();
    }

    public final void jumpToCurrentState() {
        drawable.jumpToCurrentState();
    }

    /**
     * Bounds set on the wrapper are copied to the child, so the child always draws in the
     * wrapper's rectangle.
     */
    public final void onBoundsChange(Rect rect) {
        drawable.setBounds(rect);
    }

    /**
     * Returns the child's answer, which Drawable.setLevel uses to decide whether the wrapper must
     * be redrawn.
     */
    public final boolean onLevelChange(int i) {
        return drawable.setLevel(i);
    }

    /**
     * Schedules on the wrapper's own callback with the same runnable and time, ignoring which
     * drawable asked.
     */
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long j) {
        scheduleSelf(runnable, j);
    }

    public final void setAlpha(int i) {
        drawable.setAlpha(i);
    }

    public final void setAutoMirrored(boolean z) {
        drawable.setAutoMirrored(z);
    }

    public final void setChangingConfigurations(int i) {
        drawable.setChangingConfigurations(i);
    }

    public final void setColorFilter(ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    public final void setDither(boolean z) {
        drawable.setDither(z);
    }

    public final void setFilterBitmap(boolean z) {
        drawable.setFilterBitmap(z);
    }

    /**
     * DrawableCompat applies the hotspot only on platform levels that support it.
     */
    public void setHotspot(float f, float f2) {
        Object obj = this.drawable;
        DrawableCompat.setHotspot((Drawable) obj, f, f2);
    }

    public void setHotspotBounds(int i, int i2, int i3, int i4) {
        Object obj = this.drawable;
        DrawableCompat.setHotspotBounds((Drawable) obj, i, i2, i3, i4);
    }

    /**
     * The return value reports whether the child's appearance changed for the new state set.
     */
    public boolean setState(int[] iArr) {
        return drawable.setState(iArr);
    }

    public final void setTint(int i) {
        Object obj = this.drawable;
        DrawableCompat.setTint((Drawable) obj, i);
    }

    public final void setTintList(ColorStateList colorStateList) {
        Object obj = this.drawable;
        DrawableCompat.setTintList((Drawable) obj, colorStateList);
    }

    public final void setTintMode(PorterDuff.Mode mode) {
        Object obj = this.drawable;
        DrawableCompat.setTintMode((Drawable) obj, mode);
    }

    public boolean setVisible(boolean z, boolean z2) {
        return super.setVisible(z, z2) || drawable.setVisible(z, z2);
    }

    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        unscheduleSelf(runnable);
    }
}
