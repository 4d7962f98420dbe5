/*
 * Drawer toggle for the home screen. After the base drawer handling on both close and open, it
 * restores the stored action bar title and resyncs the toggle icon; opening also refreshes the
 * drawer list and hides the soft keyboard.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.util3.AppUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.HomeContainerActivity;

public final class HomeDrawerToggle extends androidx.appcompat.app.ActionBarDrawerToggle {
    /**
     * The home screen whose title, adapter and toggle these callbacks update; the toggle that gets
     * resynced is read from its drawerToggle field, not taken from this object.
     */
    public final HomeContainerActivity activity;

    public HomeDrawerToggle(HomeContainerActivity activity, Activity hostActivity,
                            DrawerLayout drawerLayout, Toolbar toolbar, int i, int i2) {
        super(hostActivity, drawerLayout, toolbar, i, i2);
        this.activity = activity;
    }

    // Drawer closed.
    @Override
    public final void onDrawerClosed(View view) {
        HomeContainerActivity home = activity;
        super.onDrawerClosed(view);
        home.getClass();
        // The title is left alone on the schedule wizard (compared ignoring case) and on
        // prescription refills (compared exactly). currentTitle must be non-null here.
        if (!home.getResources().getString(R.string.schedule_wizard).equalsIgnoreCase(home.currentTitle.toString()) && !home.getResources().getString(R
                .string.prescription_refills).equals(home.currentTitle.toString())) {
            home.getSupportActionBar().setTitle(home.currentTitle);
        }
        home.drawerToggle.syncState();
    }

    // Drawer opened.
    @Override
    public final void onDrawerOpened(View view) {
        final HomeContainerActivity home = activity;

        super.onDrawerOpened(view);
        // The adapter may not exist yet when the drawer opens, and in that case the refresh is
        // skipped.
        if (home.drawerAdapter != null) {
            home.drawerAdapter.notifyDataSetChanged();
        }
        AppUtils.hideKeyboard(home, home.inputView);
        if (!home.getResources().getString(R.string.schedule_wizard).equalsIgnoreCase(home.currentTitle.toString()) && !home
                .getResources().getString(R.string.prescription_refills).equals(home.currentTitle.toString())) {
            home.getSupportActionBar().setTitle(home.currentTitle);
        }
        home.drawerToggle.syncState();
    }
}
