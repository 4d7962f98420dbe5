package app.tapering

import com.lannotor.zaldeza.kotlin.telrolin.quickview.TaperingMedQuickViewReminderActivity
import com.lannotor.zaldeza.model.ZaldezaRunTime
import app.analytics.Analytics
import app.session.SessionManager
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

class NotNowClickHandler(private val activity: TaperingMedQuickViewReminderActivity) :
    Function1<Boolean, Unit> {
    /**
     * Invoked when the not now button has been clicked
     * @param isClicked status of the boolean value, true  if the button has been clicked otherwise false
     */
    override fun invoke(isClicked: Boolean) {
        // A false value does nothing, which includes any reset of this event.
        if (isClicked) {
            Analytics.logEvent(
                activity,
                "Not_now_click",
                "source",
                "Quickview List Screen"
            )
            // The cached quick-view data is dropped before sign-out, so none of it outlives the
            // session.
            ZaldezaRunTime.getInstance().taperingMedQuickViewMap = null
            ZaldezaRunTime.getInstance().overdueTaperingMedTimeList = null
            // This flag is set before signOut, so it is already in place when sign-out runs.
            RunTimeData.getInstance().suppressBiometricPrompt = true
            SessionManager.getInstance().signOut(activity.host)
        }
    }
}
