/*
 * Puts the drug list back into its normal menu state when a menu item is clicked. It asks the host
 * to rebuild its options menu, hides the archive hint, shows the create item again and refreshes
 * the list. The click is always reported as handled.
 */
package app.listeners;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DrugListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final DrugListFragment fragment;
    public final Menu menu;

    public MenuItemClickListener(Menu menu, DrugListFragment fragment) {
        this.fragment = fragment;
        this.menu = menu;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DrugListFragment drugListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(drugListFragment, "this$0");
        Menu menu = this.menu;
        Intrinsics.checkNotNullParameter(menu, "$menu");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        // The host activity may be null, for example when the fragment is detached; the remaining
        // steps still run.
        AppCompatActivity hostActivity = drugListFragment.getHostActivity();
        if (hostActivity != null) {
            // invalidateOptionsMenu only schedules a rebuild of the options menu.
            hostActivity.invalidateOptionsMenu();
        }
        View view = drugListFragment.getArchiveHintLayout();
        if (view != null) {
            // Gone rather than invisible, so the hint also gives up its layout space.
            view.setVisibility(View.GONE);
        }
        // Changes the menu held since construction, not one looked up from the host.
        menu.findItem(R.id.drug_list_menu_create).setVisible(true);
        drugListFragment.refreshDrugList(false);
        return true;
    }
}
