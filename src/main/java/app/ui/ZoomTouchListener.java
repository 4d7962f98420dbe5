/*
 * Handles touches on a TouchImageView. It feeds every event to the view's scale and gesture
 * detectors, then pans the image matrix while dragging and treats a short press as a click. It
 * reads and updates state kept on the view, namely mode, start, last and matrix, and it applies
 * the matrix and redraws after every event.
 */
package app.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

import com.lannotor.zaldeza.android.view.TouchImageView;

public final class ZoomTouchListener implements View.OnTouchListener {
    public final TouchImageView imageView;

    public ZoomTouchListener(TouchImageView touchImageView) {
        this.imageView = touchImageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchImageView touchImageView = this.imageView;
        touchImageView.scaleDetector.onTouchEvent(event);
        touchImageView.gestureDetector.onTouchEvent(event);
        PointF curr = new PointF(event.getX(), event.getY());
        PointF start = touchImageView.start;
        PointF last = touchImageView.last;
        switch (event.getAction()) {
            // On ACTION_DOWN, last and start both take the touch point, and mode 1 lets the move
            // case pan.
            case 0: 
                last.set(curr);
                start.set(last);
                touchImageView.mode = 1;
                break;
            case 2: 
                if (touchImageView.mode == 1) {
                    float deltaX = curr.x - last.x;
                    float deltaY = curr.y - last.y;
                    float fitScaleWidth = touchImageView.origWidth * touchImageView.saveScale;
                    float viewWidth = touchImageView.viewWidth;
                    // An axis is not panned when the scaled image fits in the view: origWidth 200
                    // at saveScale 1.5 gives 300, which fits a 320-wide view, so deltaX becomes 0.
                    if (fitScaleWidth <= viewWidth) {
                        deltaX = 0.0F;
                    }
                    float fitScaleHeight = touchImageView.origHeight * touchImageView.saveScale;
                    float viewHeight = touchImageView.viewHeight;
                    if (fitScaleHeight <= viewHeight) {
                        deltaY = 0.0F;
                    }
                    touchImageView.matrix.postTranslate(deltaX, deltaY);
                    // fixTranslation runs after each pan step, before last moves to the current
                    // point.
                    touchImageView.fixTranslation();
                    last.set(curr.x, curr.y);
                }
                break;
            case 1: 
                touchImageView.mode = 0;
                int xDiff = (int) Math.abs(curr.x - start.x);
                int yDiff = (int) Math.abs(curr.y - start.y);
                // A release within 3 pixels of the start on both axes counts as a tap: start
                // (100,100) and release (102,101) give diffs 2 and 1, so performClick runs.
                if (xDiff < 3 && yDiff < 3) {
                    touchImageView.performClick();
                }
                break;
            case 6: 
                touchImageView.mode = 0;
                break;
            default:
        }
        touchImageView.setImageMatrix(touchImageView.matrix);
        touchImageView.invalidate();
        // Returning true consumes every event, so this view keeps getting the rest of each
        // gesture.
        return true;
    }
}
