/*
 * Handles a child row click in the current-reminder expandable list by opening
 * SingleCurrentReminder for the user whose group holds the row. The group position indexes
 * activity.userNames, and that name looks up both the User and the user's drugs in the view
 * model's memberDrugsByUser. If CurrentReminderActivityNew.canOpenSingleReminder accepts the
 * drugs, the display name and drugs are stored in the ZaldezaRunTime singleton and the screen is
 * started with an isLastCurrentUser extra.
 */
package app.reminder;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.lannotor.zaldeza.kotlin.quickview.CurrentReminderActivityNew;
import com.lannotor.zaldeza.kotlin.quickview.SingleCurrentReminder;
import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaRunTime;

import java.util.Collection;
import java.util.List;

import org.kp.tpmg.mykpmeds.activation.model.User;

import app.dao.PillDataAccess;
import app.util3.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UserChildClickListener implements ExpandableListView.OnChildClickListener {
    public final CurrentReminderActivityNew activity;

    public UserChildClickListener(CurrentReminderActivityNew currentReminderActivityNew) {
        this.activity = currentReminderActivityNew;
    }

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i2, long j) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        CurrentReminderViewModel currentReminderViewModel = this.activity.viewModel;
        if (currentReminderViewModel != null) {
            // The selection is cleared before any check, so it is lost even when no screen opens.
            currentReminderViewModel.clearSelection();
            List<String> userNames = this.activity.userNames;
            if (userNames == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userNames");
                throw null;
            }
            User user = PillDataAccess.getUser(userNames.get(i));
            CurrentReminderViewModel currentReminderViewModel2 = this.activity.viewModel;
            if (currentReminderViewModel2 != null) {
                List<String> userNames2 = this.activity.userNames;
                if (userNames2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userNames");
                    throw null;
                }
                // A name missing from memberDrugsByUser yields null, which is passed unchanged to
                // canOpenSingleReminder.
                List<Drug> list = currentReminderViewModel2.memberDrugsByUser.get(userNames2.get(i));
                CurrentReminderActivityNew currentReminderActivityNew = this.activity;
                if (CurrentReminderActivityNew.canOpenSingleReminder(currentReminderActivityNew, list)) {
                    // The nickname is offered first and the first name second to
                    // AppUtils.firstNonBlank.
                    ZaldezaRunTime.getInstance().setProxyName(AppUtils.firstNonBlank(user.getNickName(), user.getFirstName()));
                    // The drug list reaches the next screen through the ZaldezaRunTime
                    // singleton, not as an intent extra.
                    ZaldezaRunTime.getInstance().setProxyDrugs(list);
                    Intent intent = new Intent(this.activity.host, SingleCurrentReminder.class);
                    CurrentReminderViewModel currentReminderViewModel3 = this.activity.viewModel;
                    if (currentReminderViewModel3 != null) {
                        // isLastCurrentUser is computed over the whole memberDrugsByUser map, not
                        // just this user's list.
                        intent.putExtra("isLastCurrentUser", CurrentReminderActivityNew.isLastCurrentUser(this.activity, currentReminderViewModel3.memberDrugsByUser));
                        // The drugs are read back from the singleton, and the screen starts only
                        // when that collection is non-null and non-empty.
                        if (ZaldezaRunTime.getInstance().getProxyDrugs() != null) {
                            Collection<Drug> proxyDrugs = ZaldezaRunTime.getInstance().getProxyDrugs();
                            Intrinsics.checkNotNullExpressionValue(proxyDrugs, "getInstance().proxyDrugs");
                            if (!proxyDrugs.isEmpty()) {
                                this.activity.startActivity(intent);
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
                        throw null;
                    }
                }
                // true marks the click as handled whether or not the screen was started.
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
        throw null;
    }
}
