/*
 * Closes the tapering medication details screen with RESULT_OK when invoked, after broadcasting
 * "refreshTelroLin" if the screen was opened from home; the Boolean argument is ignored.
 */
package app.telrolin

import android.app.Activity
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity

class FinishOnResultHandler(private val activity: TaperingMedDetailsActivity) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        if (activity.isFromHome) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("refreshTelroLin"))
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
