/*
 * Handles a click in one of two ways chosen by kind. Kind 0 sends a banner button's action through
 * BannerNavigator and closes the expanded banner activity. Any other kind marks a history event as
 * a taken pill and redraws its list. The constructor stores target and extra without a type, so
 * their runtime classes must match the kind or the casts in onClick throw ClassCastException.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.zaldeza.android.ExpandedGenericBannerActivity;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.model.genericCardAndBanner.AnnouncementsItem;
import com.lannotor.zaldeza.model.genericCardAndBanner.ButtonsItem;

import app.history2.HistoryAdapter;
import app.util3.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener
implements View.OnClickListener {
    /**
     * Selects the branch in onClick; only 0 has its own case, and every other value takes the
     * history-event path.
     */
    public final int kind;
    /**
     * For kind 0, target is the ExpandedGenericBannerActivity and extra the ButtonsItem; for other
     * kinds they are the HistoryEvent and the HistoryAdapter.
     */
    public final Object target;
    public final Object extra;

    public BannerClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            default: {
                HistoryEvent historyEvent = (HistoryEvent) target;
                RecyclerView.Adapter adapter = (HistoryAdapter) extra;
                // checkNotNullParameter throws NullPointerException if either reference is null,
                // before anything on the event is changed.
                Intrinsics.checkNotNullParameter(historyEvent, "$historyEvent");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                historyEvent.setActionType("takePill");
                // The action date comes from the event's header time through
                // AppUtils.getActionDate and is stored on the event's preferences.
                historyEvent.getPreferences().setActionDate(AppUtils.getActionDate(historyEvent.getHeaderTime()));
                // Redraws the whole adapter, since the position of the changed event is not known
                // here.
                adapter.notifyDataSetChanged();
                break;
            }
            case 0: {
                ExpandedGenericBannerActivity expandedGenericBannerActivity = (ExpandedGenericBannerActivity) target;
                ButtonsItem buttonsItem = (ButtonsItem) extra;
                Intrinsics.checkNotNullParameter(expandedGenericBannerActivity, "this$0");
                Intrinsics.checkNotNullParameter(buttonsItem, "$buttonsItem");
                AnnouncementsItem announcementsItem = expandedGenericBannerActivity.announcementsItem;
                // With no announcement loaded, the click does nothing and the activity stays open.
                if (announcementsItem == null) break;
                String action = buttonsItem.getAction();
                Intrinsics.checkNotNullExpressionValue(action, "buttonsItem.action");
                BannerNavigator.navigate(announcementsItem, action, buttonsItem.getUrl(), buttonsItem.getDestination(), expandedGenericBannerActivity);
                // finish runs only after navigate returns, so the banner screen closes after
                // navigation has been started.
                expandedGenericBannerActivity.finish();
            }
        }
    }
}
