/*
 * Shows the soft keyboard for a view, choosing at construction between a WindowInsetsController
 * path on API 30 and later and a focus-and-post path for older releases.
 */
package app.ui.compat;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

public final class WindowInsetsControllerCompat {
    public final BaseImpl impl;

    public WindowInsetsControllerCompat(View view) {
        if (Build.VERSION.SDK_INT >= 30) {
            impl = new Api30Impl(view);
        } else {
            impl = new BaseImpl(view);
        }
    }

    @Deprecated
    public WindowInsetsControllerCompat(WindowInsetsController insetsController) {
        // Built from a controller alone, the implementation has no view, so its fallback to
        // BaseImpl.showIme returns at once.
        impl = new Api30Impl(insetsController);
    }

    public static class Impl {
    }

    public static final class Api30Impl extends BaseImpl {
        public WindowInsetsController controller;
        public View view2;

        public Api30Impl(WindowInsetsController controller) {
            super(null);
            this.controller = controller;
        }

        public Api30Impl(View view) {
            super(view);
            this.view2 = view;
        }

        @Override
        public final void showIme() {
            View v = this.view2;
            if ((v != null) &&
                (Build.VERSION.SDK_INT < 33))
                ((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
            // An explicit controller is used first, then the view's own controller; only when
            // neither exists does it fall back to the older focus-based path.
            WindowInsetsController insetsController = this.controller;
            if (insetsController == null) {
                if (v != null)
                    insetsController = v.getWindowInsetsController();
                else
                    insetsController = null;
            }
            if (insetsController != null)
                insetsController.show(WindowInsets.Type.ime());
            else
                super.showIme();
        }
    }

    public static class BaseImpl extends Impl {
        public final View view;

        public BaseImpl(View view) {
            this.view = view;
        }

        public void showIme() {
            View view = this.view;
            if (view == null) return;
            View targetView = null;
            // A view that is a text editor, or is in the layout editor, takes focus itself; any
            // other view defers to whichever view in its hierarchy already holds focus.
            if (!view.isInEditMode() &&
                    !view.onCheckIsTextEditor())
                targetView = view.getRootView().findFocus();
            else {
                view.requestFocus();
                targetView = view;
            }
            // With nothing focused, the window's content view is used instead.
            if (targetView == null)
                targetView = view.getRootView().findViewById(android.R.id.content);
            if (targetView != null) {
                // The keyboard request is posted as DelayedTask id 0 only when the target has
                // window focus; otherwise nothing happens.
                if (targetView.hasWindowFocus()) {
                    targetView.post(new DelayedTask(targetView, 0));
                }
            }
        }
    }
}
