package app.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.MedicationDetailActivity;

/**
 * taskId fixes target and payload types: 0 info popup.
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
                // -1 is MATCH_PARENT width, -2 WRAP_CONTENT height.
                activity.popupWindow = new PopupWindow(popupView, -1, -2);
                ((TextView) popupView.findViewById(R.id.header_txt)).setTypeface(activity.headerTypeface);
                ((TextView) popupView.findViewById(R.id.detail_txt)).setTypeface(activity.detailTypeface);
                View arrow = (ImageView) popupView.findViewById(R.id.arrow_up);
                ViewGroup.MarginLayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                // Start margin is label width plus button width / 3 in integer pixels: label 300
                // and button 90 give 330.
                int width = activity.binding.scheduleSection.footerText.getWidth();
                // Place the arrow a third of the way into the info button.
                params.setMarginStart(activity.binding.scheduleSection.footerLayout.getWidth() / 3 + width);
                arrow.setLayoutParams(params);
                // Set before showing, since a focusability change on a showing popup applies only
                // after the next show or update.
                activity.popupWindow.setFocusable(true);
                // Drawn 20 px above the info button's bottom, 80 being Gravity.BOTTOM.
                activity.popupWindow.showAsDropDown(activity.binding.scheduleSection.footerLayout, 0, -20, 80);
                activity.popupWindow.setOnDismissListener(new MedDetailPopupDismissListener(activity));
                break;
            }

        }

    }

}
