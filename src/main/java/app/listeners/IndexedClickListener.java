/*
 * Handles a click using a kind and a list index. Kind 1 opens the reminder change popup for a home
 * card row, with a menu item listener that carries the index. Kind 0 deletes the reminder time at
 * the index from a CardState, marks the schedule as edited and redraws the list. Other kinds do
 * nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupMenu;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.CardState;

import app.home.ui.DoseMenuItemListener;
import app.home.ui.HomeCardDetailHolder;
import app.home.ui.PopupDismissListener2;

import kotlin.jvm.internal.Intrinsics;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

public final class IndexedClickListener
implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final int index;

    /**
     * The constructor takes index first, then kind and target, which is not the order of the
     * fields.
     */
    public IndexedClickListener(int index, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int index = this.index;
        Object target = this.target;
        switch (kind) {
            case 1: {
                HomeCardDetailHolder holder = (HomeCardDetailHolder) target;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                PopupMenu popupMenu = new PopupMenu(holder.context, view);
                popupMenu.getMenuInflater().inflate(R.menu.reminder_change_menu, popupMenu.getMenu());
                popupMenu.setOnDismissListener(new PopupDismissListener2());
                popupMenu.setOnMenuItemClickListener(new DoseMenuItemListener(holder, index));
                popupMenu.show();
                break;
            }
            case 0: {
                CardState cardState = (CardState) target;
                Intrinsics.checkNotNullParameter(cardState, "this$0");
                cardState.selectedIndex = index;
                RunTimeData.getInstance().setScheduleEdited(true);
                // selectedIndex is assigned first and then used as the position to remove, so the
                // index must be within reminderTimes or List.remove throws
                // IndexOutOfBoundsException.
                cardState.reminderTimes.remove(cardState.selectedIndex);
                cardState.updateReminderList();
            }
        }
    }
}
