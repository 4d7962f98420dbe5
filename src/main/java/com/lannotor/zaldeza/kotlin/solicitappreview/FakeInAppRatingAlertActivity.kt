/*
 * Shows a review prompt screen with styled text and one button that closes it, and on creation
 * starts a review flow through SolicitMMAppReviewManager. The flow's success callback also starts
 * the rating-recording service. The shared RunTimeData flag isInAppAlertVisible is true from the
 * end of onCreate until onDestroy.
 */
package com.lannotor.zaldeza.kotlin.solicitappreview

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.lannotor.mymeds.R
import app.databinding.TypefaceButtonBaseBinding
import app.asynctask.AppReviewCompleteAction
import app.asynctask.AppReviewErrorAction
import app.asynctask.AppReviewSuccessAction
import app.dialogs.FontUtils
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData
import com.lannotor.zaldeza.kotlin.solicitappreview.util.InAppRatingUtils
import views.ViewUtils

class FakeInAppRatingAlertActivity : Activity() {

    private lateinit var binding: TypefaceButtonBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before setValue, which reads its views and fields.
        binding = DataBindingUtil.setContentView(this, R.layout.fake_solicit_app_review_view)
        setValue()
        // The prompt runs the store's review flow; once it has run, the rating service records the prompt.
        val reviewManager = SolicitMMAppReviewManager(this)
        reviewManager.init()
        // This call returns at once, because the manager posts the launch two seconds later, so
        // the flag below is set before any callback can run.
        reviewManager.launchMMInAppReviewFlow({ AppReviewSuccessAction(this)(); InAppRatingUtils.startRecordInAppRatingService(this) }, AppReviewCompleteAction(this), AppReviewErrorAction(this))
        RunTimeData.getInstance().isInAppAlertVisible = true
    }

    override fun onDestroy() {
        // The flag is cleared here, so it is reset whether the button or the manager's delayed
        // dismissal finished the screen.
        RunTimeData.getInstance().isInAppAlertVisible = false
        super.onDestroy()
    }

    fun setValue() {
        binding.bodyTypeface = FontUtils.loadTypeface(this, "Roboto-Regular.ttf")
        binding.subtitleTypeface = FontUtils.loadTypeface(this, "Roboto-Medium.ttf")
        binding.titleTypeface = FontUtils.loadTypeface(this, "Roboto-Bold.ttf")
        ViewUtils.applyButtonStyle(binding.mButton)
        binding.mButton.setOnClickListener {
            finish()
        }
    }
}
