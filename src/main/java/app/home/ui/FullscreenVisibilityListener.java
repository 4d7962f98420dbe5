/*
 * Keeps a HomeCardDetailActivity in sticky immersive mode. Whenever a visibility change reports
 * the status bar as no longer hidden, it sets the immersive, hide-navigation and stable-layout
 * flags again on the activity's decor view.
 */
package app.home.ui;

import android.view.View;

import com.lannotor.zaldeza.android.home.HomeCardDetailActivity;

public final class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final HomeCardDetailActivity activity;

    public FullscreenVisibilityListener(HomeCardDetailActivity activity) {
        this.activity = activity;
    }

    @Override public void onSystemUiVisibilityChange(int visibility) {
        // Re-applies the immersive flags once the fullscreen flag has been cleared
        if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            View decorView = activity.decorView;
            // Nothing is applied while the activity has no decor view.
            if (decorView != null) decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
