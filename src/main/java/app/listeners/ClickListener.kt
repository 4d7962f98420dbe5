/*
 * Dispatches clicks to one of five screen objects, chosen by the integer type given at
 * construction, and casts target to that screen's class, so a type that does not match its target
 * throws ClassCastException on click. Type 0 reloads the selected drugs on a background
 * HandlerThread, then either asks about rescheduling or hands the drugs to the view model and
 * closes the screen. Type 2 swaps the schedule detail panel for the container and expands a status
 * text with an animation. The other types clear a pick list, dismiss a bottom sheet, or restyle
 * and then dismiss a quick view.
 */
package app.listeners

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import app.asynctask.BannerBottomSheet
import androidx.core.content.ContextCompat
import app.dao.PillDataAccess
import app.ui.AlertDialogs
import app.util3.AppUtils
import app.util3.ProgressDialogUtils
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.AddMedicationsForScheduleActivity
import com.lannotor.zaldeza.android.ScheduleFragment
import com.lannotor.zaldeza.android.view.PickListView
import com.lannotor.zaldeza.kotlin.quickview.QuickViewFragment

class ClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> { // AddMedicationsForScheduleActivity
                val activity = target as AddMedicationsForScheduleActivity
                AppUtils.hideKeyboard(activity, v)
                activity.saveInProgress = false
                // More than five medications shows a progress dialog and delays the save by 500
                // ms. For example, 6 medications gives a 500 ms delay and 5 gives 0.
                if (activity.medications.isNotEmpty() && activity.medications.size > 5) {
                    activity.saveDelay = 500
                    val message =
                        activity.getResources().getString(R.string.progress_msg)
                    ProgressDialogUtils.show(activity, message)
                } else {
                    activity.saveDelay = 0
                }
                // Each click starts its own thread. The runnable quits it with quitSafely once its
                // work has run.
                val handlerThread = HandlerThread("saveMedication")
                handlerThread.start()
                // The delay is read here, so saveDelay must be assigned above before this call.
                Handler(handlerThread.getLooper()).postDelayed({
                    // The list is rebuilt from the guids on every run.
                    PillDataAccess.initialize(activity)
                    activity.selectedDrugs = ArrayList(activity.selectedDrugGuids.map { PillDataAccess.loadDrug(it) })
                    // Any selected drug with times asks before its schedule is replaced; otherwise
                    // the drugs go to the view model (postValue, as this is off the main thread)
                    // and the screen closes.
                    activity.hasScheduledTimes = activity.selectedDrugs!!.any { it.schedule.timeList.length() != 0 }
                    if (activity.hasScheduledTimes) {
                        // A dialog can only be shown from the UI thread. On confirm,
                        // BackPressCallback stores the drugs with setValue and goes back. Cancel
                        // leaves the screen open.
                        activity.runOnUiThread {
                            AlertDialogs.showOkCancelDialog(activity, R.string.__blank,
                                R.string.alert_message_for_reschedule, BackPressCallback(activity))
                        }
                    } else {
                        activity.scheduleViewModel.drugs.postValue(activity.selectedDrugs)
                        activity.runOnUiThread { activity.onBackPressed() }
                    }
                    // This is the last step of the runnable, so the thread ends after the save
                    // work instead of staying alive.
                    handlerThread.quitSafely()
                }, activity.saveDelay.toLong())
            }
            1 -> { // PickListView
                val pvltv = target as PickListView
                pvltv.clearSelection()
            }
            2 -> { // ScheduleFragment
                val scheduleFragment = target as ScheduleFragment
                scheduleFragment.binding.includedBinding.detailsContainer.visibility = View.GONE
                scheduleFragment.binding.includedBinding.container.visibility = View.VISIBLE
                val tv: TextView = scheduleFragment.binding.includedBinding.statusText
                val parent = tv.parent as View
                // The text is measured at the parent's exact width with unbounded height, giving
                // its full wrapped height before it is shown.
                tv.measure(
                    View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val measuredHeight = tv.measuredHeight
                // Start collapsed and expand up to the measured height
                tv.layoutParams.height = 1
                tv.visibility = View.VISIBLE
                val animation: Animation = ExpandAnimation(measuredHeight, tv)
                animation.setAnimationListener(ExpandListener(scheduleFragment))
                // The duration is 8 ms per whole dp of height, and dp is truncated before
                // multiplying. For example, 301 px at density 2.0 is 150 dp, which gives 1200 ms.
                animation.setDuration(((measuredHeight / tv.context.resources.displayMetrics.density).toInt() * 8).toLong())
                tv.startAnimation(animation)
            }
            3 -> { // BannerBottomSheet
                val bannerBottomSheet = target as BannerBottomSheet
                bannerBottomSheet.dismiss()
            }
            else -> { // QuickViewFragment (type 4 and default)
                val quickViewFragment = target as QuickViewFragment
                quickViewFragment.binding.mMiddleLayout.setBackgroundResource(R.drawable.cancel_background)
                val color: Int = ContextCompat.getColor(quickViewFragment.mContext, R.color.kp_theme_blue)
                quickViewFragment.binding.mCountText.setTextColor(color)
                quickViewFragment.binding.mShareIcon.visibility = View.GONE
                quickViewFragment.binding.mMenuIcon.visibility = View.VISIBLE
                val callback = quickViewFragment.callback
                // The callback may be unset, and then only the restyle and dismissal happen.
                if (callback != null) {
                    callback.onDismissed()
                }
                val handler: Handler = Handler(Looper.getMainLooper())
                // Dismissal runs on the main thread 200 ms after the restyle and callback.
                handler.postDelayed({ quickViewFragment.dismiss() }, 200L)
            }
        }
    }

}
