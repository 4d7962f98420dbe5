/*
 * Touch listener for a dialog's window. Touches inside the offset content bounds fall through
 * unconsumed. Any other touch is copied and handed to the dialog, with a lift outside the content
 * reported as an outside touch.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogTouchListener implements View.OnTouchListener {
    public final int left;
    public final Dialog dialog;
    public final int top;

    public DialogTouchListener(Dialog dialog, Rect rect) {
        this.left = rect.left;
        this.top = rect.top;
        this.dialog = dialog;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        View content = view.findViewById(android.R.id.content);
        int contentLeft = content.getLeft() + this.left;
        int contentTop = 0 + content.getTop() + this.top;
        // The content bounds are shifted by the rect's left and top. For example, content at (0,0)
        // sized 100x50 with a rect at left 20, top 10 spans 20..120 by 10..60, and a touch at
        // (50,30) returns false.
        if(new RectF(contentLeft, contentTop, content.getWidth() + contentLeft, content.getHeight() + contentTop).contains(event.getX(), event.getY())) {
            return false;
        }

        // Touches outside the content: an ACTION_UP is passed on as ACTION_OUTSIDE
        MotionEvent outsideEvent = MotionEvent.obtain(event);
        if(event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(4);
        }

        view.performClick();
        // Whatever the dialog returns for the copied event becomes this listener's result,
        // deciding whether the touch counts as consumed.
        return this.dialog.onTouchEvent(outsideEvent);
    }
}
