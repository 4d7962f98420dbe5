/*
 * Loads the primary user on the IO dispatcher into the activity's user field. Then, on the main
 * thread, it takes AppUtils.firstNonBlank of that user's nickname and first name and uses the
 * result as both the runtime proxy name and the state view header.
 */
package app.tapering

import com.lannotor.zaldeza.kotlin.telrolin.model.Header
import com.lannotor.zaldeza.kotlin.telrolin.quickview.TaperingMedQuickViewReminderActivity
import com.lannotor.zaldeza.model.ZaldezaRunTime
import app.dao.PillDataAccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util3.AppUtils

class SetUserDetails(private val activity: TaperingMedQuickViewReminderActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            // Makes two DAO calls: it looks up the primary user id first and then fetches that
            // user.
            activity.user = PillDataAccess.getUser(PillDataAccess.getPrimaryUserId())
        }

        withContext(Dispatchers.Main) {
            // If no user was found, neither the proxy name nor the header is changed.
            if (activity.user != null) {
                ZaldezaRunTime.getInstance().proxyName =
                    AppUtils.firstNonBlank(
                        activity.user?.nickName,
                        activity.user?.firstName
                    )
                activity.binding.stateView.setHeader(Header(
                    AppUtils.firstNonBlank(
                        activity.user?.nickName,
                        activity.user?.firstName
                    )
                ))
            }
        }
    }
}
