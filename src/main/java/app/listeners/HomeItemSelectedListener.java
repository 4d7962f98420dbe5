/*
 * Forwards each item selection from an AdapterView to the home screen's selectItem by position;
 * clearing the selection does nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lannotor.zaldeza.android.HomeContainerActivity;

public final class HomeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final HomeContainerActivity activity;

    public HomeItemSelectedListener(HomeContainerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.selectItem(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
