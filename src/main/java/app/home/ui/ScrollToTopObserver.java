/*
 * Lifecycle observer that scrolls the HomeCardLayout's scroll view to the top whenever it receives
 * true; false does nothing.
 */
package app.home.ui;

import androidx.lifecycle.Observer;

import com.lannotor.zaldeza.android.home.HomeCardLayout;

public final class ScrollToTopObserver implements Observer {
    public final HomeCardLayout fragment;
    public ScrollToTopObserver(HomeCardLayout f) { this.fragment = f; }

    @Override public void onChanged(Object value) {
        // The value must be a non-null Boolean, since it is cast and unboxed.
        boolean validPhr = (Boolean) value;
        if (validPhr) {
            fragment.scrollView.scrollTo(0, 0);
        }
    }
}
