/*
 * Reacts to switch changes on three screens, with id choosing the owner's type: 0 sets drug search
 * mode 1 and reruns the search, 1 applies the quick view reminder opt-in, and any other value only
 * logs an analytics event for a member's reminder toggle. Case 1 updates the switch's
 * accessibility text and the explanatory copy, stores the opt-in locally and sends it as a user
 * preference.
 */
package app.listeners;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DoseSettingsFragment;
import com.lannotor.zaldeza.android.DrugDatabaseNameSearchActivity;
import com.lannotor.zaldeza.android.SettingsManageMembersActivity;
import com.lannotor.zaldeza.model.UserPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.Analytics;
import app.analytics.AnalyticsTracker;
import app.database.DatabaseUtils;

public final class ToggleCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
   public final int id;
   public final Object owner;

   public ToggleCheckedListener2(Object owner, int id) {
      this.id = id;
      this.owner = owner;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
      // The instance is only checked for null to decide whether to log; logEvent itself is called
      // statically.
      AnalyticsTracker tracker = Analytics.getInstance();
      String onValue = "on";
      switch (this.id) {
         case 0: {
            DrugDatabaseNameSearchActivity activity = (DrugDatabaseNameSearchActivity) this.owner;
            // Unchecking does nothing here; DrugSearchToggleListener sets mode 2 on its own
            // switch.
            if (isChecked) {
               activity.searchMode = 1;
               activity.refreshSearch();
            }
            return;
         }
         case 1: {
            DoseSettingsFragment fragment = (DoseSettingsFragment) this.owner;
            if (isChecked) {
               if (tracker != null) {
                  Analytics.logEvent(fragment.mContext, "quickview_toggle", "value", "on");
               }
               // The content description and copy text follow the new state, so screen readers
               // announce what the switch now means.
               View switchView = fragment.mSignedOutRemindersSwitch;
               switchView.setContentDescription(fragment.getString(R.string.settings_reminder_without_sigin_ON));
               TextView copyEdit = fragment.mSignedOutCopyEdit;
               copyEdit.setText(R.string.signed_out_reminder_on_text);
            } else {
               if (tracker != null) {
                  Analytics.logEvent(fragment.mContext, "quickview_toggle", "value", "off");
               }
               View switchView = fragment.mSignedOutRemindersSwitch;
               switchView.setContentDescription(fragment.getString(R.string.settings_reminders_without_sigin_OFF));
               TextView copyEdit = fragment.mSignedOutCopyEdit;
               copyEdit.setText(R.string.signed_out_reminder_off_text);
            }
            // Stores the opt-in under the preferences' user id, or under the primary user when no
            // preferences are loaded; either way nothing is stored while mActivity is null.
            UserPreferences userPreferences = fragment.userPreferences;
            if (userPreferences != null) {
               if (fragment.mActivity != null) {
                  DatabaseUtils.setQuickViewOptIn(userPreferences.getUserId(), isChecked);
               }
            } else if (fragment.mActivity != null) {
               DatabaseUtils.setQuickViewOptIn(DatabaseUtils.getPrimaryUserId(), isChecked);
            }
            // The preference update is sent even when mActivity is null, as "1" or "0" under
            // quickviewOptIned.
            JSONObject object = new JSONObject();
            try {
               object.put("quickviewOptIned", isChecked ? "1" : "0");
               fragment.updateUserPreferences(object);
            } catch (JSONException e) {
               // The preference is left unsent when the JSON cannot be built
            }
            return;
         }
         default: {
            SettingsManageMembersActivity activity = (SettingsManageMembersActivity) this.owner;
            // Logs on or off for the manage member reminder toggle; nothing else changes for this
            // owner.
            if (tracker != null) {
               Analytics.logEvent(activity, "manage_member_reminder_toggle", "value", !isChecked ? "off" : onValue);
            }
            return;
         }
      }
   }
}
