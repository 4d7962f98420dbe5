/*
 * On a menu item click, turns off the fragment's selection mode, lets the fragment handle the
 * item, retitles the item with the done label and refreshes the view.
 */
package app.refill;

import android.view.MenuItem;

import com.lannotor.mymeds.R;

public final class RefillMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final RefillFragment owner;

    public RefillMenuClickListener(RefillFragment aOwner) {
        owner = aOwner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        owner.isSelectionEnabled = false;
        owner.handleMenuItem(menuItem);
        menuItem.setTitle(R.string.refill_menu_done);
        owner.refreshView();
        // Returning true marks the click as consumed.
        return true;
    }
}
