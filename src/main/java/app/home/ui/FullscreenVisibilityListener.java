package app.home.ui;

import android.view.View;

import com.lannotor.zaldeza.android.home.HomeCardDetailActivity;

public final class FullscreenVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final HomeCardDetailActivity activity;

    public FullscreenVisibilityListener(HomeCardDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on every system UI visibility change. A null decorView leaves the flags unchanged.
     */
    @Override public void onSystemUiVisibilityChange(int v) {
        // Re-applies the immersive flags once the fullscreen flag has been cleared
        if ((v & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
            View d = activity.decorView;
            if (d != null) d.setSystemUiVisibility(4866);
        }
    }
}
