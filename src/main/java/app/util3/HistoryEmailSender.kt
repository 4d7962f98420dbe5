/*
 * Builds an HTML history table for a medication and offers it for sending by email, or shows an
 * alert when there are no entries. The header row comes from the event text AppUtils builds for a
 * null event, and each data row from the text for one event. Each row fills its own format
 * resource, and the table template wraps them all.
 */
package app.util3

import android.annotation.SuppressLint
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.database.model.HistoryEvent
import java.util.Locale
import app.listeners.PushNotificationActivity
import app.ui.AlertDialogs

object HistoryEmailSender {

    @JvmStatic
    @SuppressLint("StringFormatMatches")
    fun sendHistoryEmail(fragment: PushNotificationActivity, currItems: List<HistoryEvent>?,
                         nickname: String?, pillNameText: String?) {
        if (currItems != null && !currItems.isEmpty()) {
            val intro = fragment.getString(R.string.history_email_description)
            // A blank nickname reads as "me" in the description.
            val displayName = if (AppUtils.isBlank(nickname)) "me" else nickname
            val description = String.format(intro, displayName, pillNameText)
            val sessionCallback = fragment.sessionHelper
            // The session timer is reset before the email is built.
            sessionCallback.resetTimer(fragment)
            val logItems = StringBuilder()

            // build logEntries table
            val userName = (nickname ?: "me").replace("\\s+".toRegex(), "")
            logItems.append(String.format(Locale.getDefault(),
                    fragment.getString(R.string.email_html_drug_table_header_row),
                    AppUtils.buildHistoryEventText(fragment, null)))
            for (currItem in currItems) {
                logItems.append(String.format(Locale.getDefault(),
                        fragment.getString(R.string.email_html_drug_table_data_row),
                        AppUtils.buildHistoryEventText(fragment, currItem)))
            }
            // The rows are appended in list order inside one table wrapper.
            val logEntries = String.format(Locale.getDefault(),
                    fragment.getString(R.string.email_history_table_wrapper), logItems.toString())

            // send the email
            AppUtils.showEmailConfirmDialog(fragment, fragment.getString(R.string.history_email_subject),
                    description, logEntries, "History_" + userName)
        } else {
            // inform user there is no history to mail
            val msgNoItems = fragment.getString(R.string.edit_history_no_entries)
            // In this branch pillNameText must hold a decimal number; parseLong throws
            // NumberFormatException for anything else, null included.
            val formattedMsg = String.format(msgNoItems, nickname,
                    java.lang.Long.parseLong(pillNameText))
            AlertDialogs.showAlert(fragment, formattedMsg, null)
        }
    }
}
