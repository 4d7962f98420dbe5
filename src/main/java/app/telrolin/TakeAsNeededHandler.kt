/*
 * When the take-as-needed choice is clicked, switches the screen's current drug to an as-needed
 * schedule and then records a dose for it.
 */
package app.telrolin

import app.util3.AppUtils
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity

class TakeAsNeededHandler(private val activity: TaperingMedDetailsActivity) : (Boolean) -> Unit {

    override fun invoke(isClicked: Boolean) {
        if (isClicked) {
            val drug = activity.drug

            drug.preferences.setPreference(
                "scheduleChoice",
                "takeAsNeeded"
            )
            // "-1" is written both to the preference and, parsed, to the drug's notify-after
            // field, so both sources stay the same.
            drug.preferences.setPreference(
                "notifyAfterUnixEpoch",
                "-1"
            )
            drug.set_notifyAfter(AppUtils.parseZaldezaTime("-1"))
            // A fresh schedule guid, with no frequency and an interval of 0, replaces the old
            // regular schedule.
            drug.scheduleGuid = AppUtils.generateReplayId()
            drug.scheduledFrequency = null
            drug.interval = 0L
            // It is called last, so the dose is recorded against the drug with every change above
            // already applied.
            activity.recordDoseForDrug(drug)
        }
    }
}
