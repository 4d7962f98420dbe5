/*
 * Menu click handler that switches the drug list toolbar into another mode. It hides the clicked
 * item and the create item, then shows the fragment's archive hint and enables and shows the
 * cancel item. It reconfigures the archive and edit items through the fragment's companion and
 * refreshes the list with true. It reads from two menus: the one given here and the fragment's own
 * options menu.
 */
package app.listeners;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DrugListFragment;
import kotlin.jvm.internal.Intrinsics;

public final class EditModeMenuListener implements MenuItem.OnMenuItemClickListener {

    /**
     * Menu holding the create, archive and edit items; the cancel item is looked up elsewhere.
     */
    public final Menu menu;
    public final DrugListFragment fragment;

    public EditModeMenuListener(Menu menu, DrugListFragment drugListFragment) {
        this.menu = menu;
        this.fragment = drugListFragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Menu menu = this.menu;
        // These checks throw if the captured menu, fragment or clicked item is null.
        Intrinsics.checkNotNullParameter(menu, "$menu");
        DrugListFragment drugListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(drugListFragment, "this$0");
        Intrinsics.checkNotNullParameter(item, "item");
        item.setVisible(false);
        menu.findItem(R.id.drug_list_menu_create).setVisible(false);
        View view = drugListFragment.getArchiveHintLayout();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // The options menu may be null or lack the cancel item, so each step on it is guarded.
        Menu optionsMenu = drugListFragment.getOptionsMenu();
        MenuItem cancelItem = optionsMenu != null ? optionsMenu.findItem(R.id.drug_list_menu_cancel) : null;
        if (cancelItem != null) {
            cancelItem.setEnabled(true);
        }
        if (cancelItem != null) {
            cancelItem.setVisible(true);
        }
        MenuItem archive = menu.findItem(R.id.drug_list_archive);
        MenuItem editMenuItem = menu.findItem(R.id.drug_list_edit);
        // Throws if either item is missing from the menu, before the items are reconfigured.
        Intrinsics.checkNotNullExpressionValue(archive, "archive");
        Intrinsics.checkNotNullExpressionValue(editMenuItem, "editMenuItem");
        DrugListFragment.Companion.configureMenuItems(archive, editMenuItem);
        drugListFragment.refreshDrugList(true);
        // Returning true marks the click as consumed.
        return true;
    }
}
