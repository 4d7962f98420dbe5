package util

import android.content.Context
import android.content.Intent
import app.dao.PillDataAccess
import app.util3.AlarmManagerHelper
import app.util3.AppUtils
import com.lannotor.zaldeza.android.ReminderContainerActivity
import com.lannotor.zaldeza.model.Drug
import com.lannotor.zaldeza.model.ZaldezaRunTime

object PillUtils {

    /** Two letters for a member without a picture: from the nickname's words, else first and last name. */
    @JvmStatic
    fun getInitials(nickName: String?, firstName: String?, lastName: String?): String {
        val words = if (!nickName.isNullOrBlank()) nickName.trim().split(Regex("\\s+"))
        else listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.map { it.trim() }
        if (words.isEmpty()) return ""
        val first = words.first().first().toString()
        return (if (words.size > 1) first + words.last().first() else first).uppercase()
    }

    /** Whether a teen member's medications may be managed by a proxy; off unless the settings turn it on. */
    @JvmStatic
    fun isTeenAccessEnabled(): Boolean = "true".equals(AppUtils.getConfigValue("teenAccessEnabled"), ignoreCase = true)

    /** Reloads the listed members' drugs into the state that sets the dose alarms. */
    @JvmStatic
    fun refreshMedicationList(context: Context, userIds: List<String>?) {
        PillDataAccess.initialize(context)
        AlarmManagerHelper.getInstance(context).getState(context).drugList =
            PillDataAccess.getDrugs(userIds ?: emptyList())
    }

    /** Keeps the members' passed reminders and opens the late reminders screen for them. */
    @JvmStatic
    fun showPassedReminders(context: Context, passedReminders: HashMap<String, HashMap<Long, ArrayList<Drug>>>) {
        ZaldezaRunTime.getInstance().setPassedReminderersHashMapByUserId(passedReminders)
        context.startActivity(Intent(context, ReminderContainerActivity::class.java).putExtra("launch", "LateRemindersActivity"))
    }
}
