/*
 * Handles clicks on the see-more toggle. It flips the fragment's expanded flag and updates the
 * button's text and accessibility description. It then sets the view model's seeMore LiveData,
 * redraws the views and reloads the current week's events.
 */
package app.history2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.history3.HistoryViewModel;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.model.ZaldezaDay;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class SeeMoreToggleListener implements View.OnClickListener {

    public final HistoryCalendarFragment fragment;
    public final String seeMoreText;
    public final String seeLessText;

    public SeeMoreToggleListener(HistoryCalendarFragment fragment, String seeMoreText, String seeLessText) {
        this.fragment = fragment;
        this.seeMoreText = seeMoreText;
        this.seeLessText = seeLessText;
    }

    @Override
    public void onClick(View it) {
        fragment.setSeeMoreExpanded(fragment.isSeeMoreExpanded() ^ true);
        // Stored inverted and read after the flip, so RunTimeData's flag is true when the fragment
        // is not expanded.
        RunTimeData.getInstance().setSeeMoreEnabled(!fragment.isSeeMoreExpanded());
        // Expanded shows seeMoreText with the see-more description, collapsed shows seeLessText
        // with the see-less description; both branches set seeMore to TRUE.
        if (fragment.isSeeMoreExpanded()) {
            TextView seeMoreToggleButton = fragment.getSeeMoreToggleButton();
            seeMoreToggleButton.setText(seeMoreText);
            View seeMoreToggleButtonView = fragment.getSeeMoreToggleButton();
            Context context = fragment.getMContext();
            seeMoreToggleButtonView.setContentDescription(context.getString(R.string.content_description_history_calendar_see_more));
            HistoryViewModel model = fragment.getHistoryViewModel();
            Boolean bool = Boolean.TRUE;
            if (bool != null) {
                MutableLiveData<Boolean> seeMore = model.getSeeMore();
                // setValue is LiveData's main-thread setter, which suits a click handler that runs
                // on the main thread.
                seeMore.setValue(bool);
            }
        } else {
            TextView seeMoreToggleButton2 = fragment.getSeeMoreToggleButton();
            seeMoreToggleButton2.setText(seeLessText);
            View seeMoreToggleButtonView2 = fragment.getSeeMoreToggleButton();
            Context context2 = fragment.getMContext();
            seeMoreToggleButtonView2.setContentDescription(context2.getString(R.string.content_description_history_calendar_see_less));
            HistoryViewModel model2 = fragment.getHistoryViewModel();
            Boolean bool = Boolean.TRUE;
            if (bool != null) {
                MutableLiveData<Boolean> seeMore2 = model2.getSeeMore();
                seeMore2.setValue(bool);
            }
        }
        fragment.updateViews(fragment.isWeekCollapsed());
        ZaldezaDay weekStartDay = fragment.getWeekStartDay();
        ZaldezaDay weekEndDay = fragment.getPossibleWeekEndDay();
        // Reloads events for the fragment's current week range once the views have been updated
        // for the new state.
        fragment.loadWeekEvents(weekStartDay, weekEndDay);
    }
}
