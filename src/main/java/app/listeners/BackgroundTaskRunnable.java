/*
 * Runs one of two jobs chosen by taskId. Job 0 builds the medication detail's info popup from the
 * given view, sets its fonts and positions its arrow. It then shows the popup under the schedule
 * footer and sets a dismiss listener. Job 1 loads future refill reminders through the shared
 * RefillReminderRepository, stores them in the given Ref.ObjectRef and posts a DeferredTask on the
 * main looper to hand them to the RefillFragment.
 */
package app.listeners;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;

import java.util.List;

import app.async.DeferredTask;
import app.refill.RefillFragment;
import app.lorlerel.RefillReminderRepository;

/**
 * taskId fixes target and payload types: 0 info popup, 1 refill reminder load.
 */
public final class BackgroundTaskRunnable implements java.lang.Runnable {
    public final int taskId;
    public final Object target;
    public final Object payload;

    public BackgroundTaskRunnable(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0: {
                MedicationDetailActivity activity = (MedicationDetailActivity) target;
                View popupView = (View) payload;
                // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height; the window is kept
                // on the activity's popupWindow field.
                activity.popupWindow = new PopupWindow(popupView, -1, -2);
                ((TextView) popupView.findViewById(R.id.header_txt)).setTypeface(activity.headerTypeface);
                ((TextView) popupView.findViewById(R.id.detail_txt)).setTypeface(activity.detailTypeface);
                View arrow = (ImageView) popupView.findViewById(R.id.arrow_up);
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                int width = activity.binding.scheduleSection.footerText.getWidth();
                // Place the arrow a third of the way into the info button.
                params.setMarginStart(activity.binding.scheduleSection.footerLayout.getWidth() / 3 + width);
                arrow.setLayoutParams(params);
                activity.popupWindow.setFocusable(true);
                // Shows the popup under the footer layout, shifted 20 pixels up; the dismiss
                // listener is attached after the popup is already showing.
                activity.popupWindow.showAsDropDown(activity.binding.scheduleSection.footerLayout, 0, -20, 80);
                activity.popupWindow.setOnDismissListener(new MedDetailPopupDismissListener(activity));
                break;
            }

            case 1: {
                kotlin.jvm.internal.Ref.ObjectRef result = (kotlin.jvm.internal.Ref.ObjectRef) target;
                RefillFragment fragment = (RefillFragment) payload;
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new Handler(mainLooper);
                Context context = fragment.mContext;
                // Creates the repository singleton lazily, with the application context rather
                // than the fragment's own context.
                if (RefillReminderRepository.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    RefillReminderRepository.instance = new RefillReminderRepository(applicationContext);
                }
                RefillReminderRepository repository = RefillReminderRepository.instance;
                List<RefillReminder> futureRefillReminders = repository.getDbUtils().getFutureRefillReminders();
                // The list is stored in the shared Ref before the post, so the DeferredTask reads
                // it on the main thread whichever thread run() is on.
                result.element = futureRefillReminders;
                handler.post(new DeferredTask(1, result, fragment));
                break;
            }

        }

    }

}
