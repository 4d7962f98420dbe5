/*
 * Constraint helper that reads two boolean flags, onShow and onHide, from layout attributes and
 * holds a progress value. When progress is set and ids are referenced, each id is looked up in the
 * parent ConstraintLayout, and the views found are kept in referencedViews. With no references, it
 * walks the parent's children instead. The first path needs a ConstraintLayout parent and the
 * second a ViewGroup, or the casts throw.
 */
package app.layout.motion;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

public final class MotionHelper extends ConstraintHelper implements d_2.c_2 {

    public float progress;

    public View[] referencedViews;

    public boolean onShow;

    public boolean onHide;

    public float getProgress() {
        return progress;
    }

    protected MotionHelper() {
        super(null);
    }

    @Override
    public final void j(AttributeSet v) {
        super.j(v);
        // With a null attribute set nothing is read and both flags keep their current values.
        if (v != null) {
            TypedArray a = getContext().obtainStyledAttributes(v, R.styleable.MotionHelper);
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attr = a.getIndex(i);
                if (attr == R.styleable.MotionHelper_onShow) {
                    onShow = a.getBoolean(attr, onShow);
                } else if (attr == R.styleable.MotionHelper_onHide) {
                    onHide = a.getBoolean(attr, onHide);
                }
            }
            // The TypedArray goes back to the framework pool here and must not be read afterwards.
            a.recycle();
        }
    }

    public void setProgress(float v) {
        progress = v;
        final int N = s;
        if (N > 0) {
            // Resolve the referenced views from the parent layout.
            ConstraintLayout container = (ConstraintLayout) getParent();
            // The array is reused across calls and rebuilt only when its length differs from s;
            // for example, three references after five give a new array of three.
            if (y == null || y.length != s) {
                y = new View[s];
            }
            int n = s;
            for (int i = 0; i < n; i++) {
                int id = c[i];
                View view = container.c.get(id);
                y[i] = view;
            }
            referencedViews = y;
            for (int i = 0; i < N; i++) {
                View view = referencedViews[i];
            }

        } else {
            ViewGroup parent = (ViewGroup) getParent();
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = parent.getChildAt(i);
                boolean isHelper = view instanceof MotionHelper;
            }
        }
    }

    @Override
    public final void a() {
    }

    @Override
    public final void b() {
    }
}
