package app.telrolin

import android.app.Activity
import androidx.appcompat.app.c0_2
import app.broadcast.BroadcastUtils
import com.lannotor.zaldeza.kotlin.telrolin.view.TaperingMedDetailsActivity

class FinishOnResultHandler(private val activity: TaperingMedDetailsActivity) : (Boolean?) -> Unit {

    override fun invoke(result: Boolean?) {
        // The result value is ignored. The screen always finishes with RESULT_OK, after asking
        // home to refresh when opened from there.
        if (activity.isFromHome) {
            c0_2.f("refreshTelroLin", BroadcastUtils.getInstance(activity))
        }
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
