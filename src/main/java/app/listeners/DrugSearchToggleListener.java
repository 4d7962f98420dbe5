/*
 * Switches the drug name search to mode 2 and reruns it when its button becomes checked;
 * unchecking does nothing, and ToggleCheckedListener2 with id 0 sets mode 1 the same way.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.lannotor.zaldeza.android.DrugDatabaseNameSearchActivity;

public final class DrugSearchToggleListener implements CompoundButton.OnCheckedChangeListener {
   public final DrugDatabaseNameSearchActivity activity;

   public DrugSearchToggleListener(DrugDatabaseNameSearchActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      DrugDatabaseNameSearchActivity activity = this.activity;
      if (isChecked) {
         activity.searchMode = 2;
         activity.refreshSearch();
      }
   }
}
