package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupMenu;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DoseSettingsFragment;
import com.lannotor.zaldeza.android.SettingsManageMembersActivity;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ManageMemberObj;
import com.lannotor.zaldeza.model.ZaldezaDay;

import java.util.Calendar;
import java.util.List;

import app.home.ui.CurrentReminderAdapter;
import app.home.ui.PopupDismissListener2;
import app.reminders.ReminderMenuClickListener;
import history.calendar.ScheduleCalendarWeekFragment;

/**
 * id picks the action and the types of owner and variable: 1 MedicationDetailActivity and its
 * AlertDialog, 2 ManageMemberObj and
 * DoseSettingsFragment, 3 CurrentReminderAdapter and Drug, any other value
 * ScheduleCalendarWeekFragment and ZaldezaDay.
 */
public final class MultiClickListener implements View.OnClickListener {
   public final int id;
   public final Object owner;
   public final Object variable;

   public MultiClickListener(int id, Object owner, Object variable) {
      this.id = id;
      this.owner = owner;
      this.variable = variable;
   }

   @Override
   public final void onClick(View view) {
      switch(this.id) {
      case 1:
         // The close icon of the medication detail's stop-alert dialog; its dismiss listener
         // handles the close.
         ((androidx.appcompat.app.AlertDialog) this.variable).dismiss();
         break;
      case 2: {
         ManageMemberObj memberObj = (ManageMemberObj) this.owner;
         DoseSettingsFragment fragment = (DoseSettingsFragment) this.variable;
         Bundle bundle = new Bundle();
         bundle.putSerializable("MemberObj", memberObj);
         Intent intent = new Intent(fragment.getContext(), SettingsManageMembersActivity.class);
         intent.putExtras(bundle);
         // The member settings screen is started from mZaldezaActivity, not from the fragment.
         Context zaldezaActivity = fragment.mZaldezaActivity;
         zaldezaActivity.startActivity(intent);
         break;
      }
      case 3: {
         CurrentReminderAdapter adapter = (CurrentReminderAdapter) this.owner;
         Drug drug = (Drug) this.variable;
         // reminderTime is compared in epoch milliseconds. 3600000 ms is 60 minutes, so a reminder
         // 61 minutes past gets the late menu.
         PopupMenu menu = new PopupMenu(adapter.context, view);
         // Reminders overdue by more than an hour get the late menu
         if (Calendar.getInstance().getTimeInMillis() - adapter.reminderTime > 3600000L) {
            menu.getMenuInflater().inflate(R.menu.reminder_screen_late_menu, menu.getMenu());
         } else {
            menu.getMenuInflater().inflate(R.menu.reminder_screen_menu, menu.getMenu());
         }
         menu.setOnDismissListener(new PopupDismissListener2());
         menu.setOnMenuItemClickListener(new ReminderMenuClickListener(adapter, drug));
         menu.show();
         break;
      }
      default: {
         ScheduleCalendarWeekFragment fragment = (ScheduleCalendarWeekFragment) this.owner;
         ZaldezaDay day = (ZaldezaDay) this.variable;
         fragment.onDateSelected(day);
         List<ScheduleCalendarWeekFragment> weekFragments = fragment.getWeekFragments();
         // Keep the neighbouring week page on the same day
         if (weekFragments != null) {
            int currentIndex = fragment.getDayIndex();
            // Index 0 has no previous page, so page 1 is updated instead. That needs at least two
            // pages, or get throws.
            if (currentIndex > 0) {
               weekFragments.get(currentIndex - 1).onDateSelected(day);
            } else {
               currentIndex++;
               weekFragments.get(currentIndex).onDateSelected(day);
            }
         }
      }
      }

   }
}
