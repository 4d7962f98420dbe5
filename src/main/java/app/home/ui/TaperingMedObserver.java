/*
 * Lifecycle observer that shows a HomeCardLayout's tapering medication container when the received
 * list has entries. It hides the container with GONE when the list is null or empty.
 */
package app.home.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.home.HomeCardLayout;

import java.util.List;

public final class TaperingMedObserver implements Observer {
    public final HomeCardLayout fragment;
    public TaperingMedObserver(HomeCardLayout f) { this.fragment = f; }

    @Override public void onChanged(Object list) {
        // Any non-null value must be a List, or the cast throws.
        if (list == null || ((List<?>) list).size() == 0) {
            fragment.rootView.findViewById(R.id.tapering_med_container).setVisibility(View.GONE);
        } else {
            fragment.rootView.findViewById(R.id.tapering_med_container).setVisibility(View.VISIBLE);
        }
    }
}
