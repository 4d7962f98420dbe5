/*
 * Handles a group header click in the current-reminder expandable list by opening
 * SingleCurrentReminder for the user at that position. The position indexes activity.userNames;
 * the name fetches the User and the user's drug list from memberDrugsByUser. When
 * canOpenSingleReminder accepts the list, the display name and drugs go into the ZaldezaRunTime
 * singleton before the screen starts with an isLastCurrentUser extra. Unlike the child listener, a
 * user absent from the map throws instead of passing null on.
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
import java.util.LinkedHashMap;
import java.util.List;

import org.kp.tpmg.mykpmeds.activation.model.User;

import app.dao.PillDataAccess;
import app.util3.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class UserGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final CurrentReminderActivityNew activity;

    public UserGroupClickListener(CurrentReminderActivityNew currentReminderActivityNew) {
        this.activity = currentReminderActivityNew;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long j) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        List<String> userNames = this.activity.userNames;
        if (userNames == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userNames");
            throw null;
        }
        // A position equal to userNames.size(), one past the last name, is left to the list: with
        // three users, group 3 returns false and gets the default expand or collapse, while groups
        // 0 to 2 are handled here.
        if (i == userNames.size()) {
            return false;
        }
        CurrentReminderViewModel currentReminderViewModel = this.activity.viewModel;
        if (currentReminderViewModel != null) {
            // Cleared before any check, so the selection is dropped even if nothing opens.
            currentReminderViewModel.clearSelection();
            List<String> userNames2 = this.activity.userNames;
            if (userNames2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userNames");
                throw null;
            }
            // Positions above userNames.size() are not screened, so userNames.get throws
            // IndexOutOfBoundsException for them.
            User user = PillDataAccess.getUser(userNames2.get(i));
            CurrentReminderViewModel currentReminderViewModel2 = this.activity.viewModel;
            if (currentReminderViewModel2 != null) {
                LinkedHashMap<String, List<Drug>> memberDrugsByUser = currentReminderViewModel2.memberDrugsByUser;
                List<String> userNames3 = this.activity.userNames;
                if (userNames3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userNames");
                    throw null;
                }
                List<Drug> list2 = memberDrugsByUser.get(userNames3.get(i));
                if (list2 == null) {
                    list2 = null;
                }
                // A name with no entry in memberDrugsByUser ends here with
                // UninitializedPropertyAccessException.
                if (list2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("memberDrugs");
                    throw null;
                }
                List<Drug> list3 = list2;
                CurrentReminderActivityNew currentReminderActivityNew = this.activity;
                if (CurrentReminderActivityNew.canOpenSingleReminder(currentReminderActivityNew, list3)) {
                    // AppUtils.firstNonBlank receives the nickname first and the first name
                    // second.
                    ZaldezaRunTime.getInstance().setProxyName(AppUtils.firstNonBlank(user.getNickName(), user.getFirstName()));
                    // The drug list travels through the ZaldezaRunTime singleton, not the
                    // intent.
                    ZaldezaRunTime.getInstance().setProxyDrugs(list3);
                    Intent intent = new Intent(this.activity.host, SingleCurrentReminder.class);
                    CurrentReminderViewModel currentReminderViewModel3 = this.activity.viewModel;
                    if (currentReminderViewModel3 != null) {
                        intent.putExtra("isLastCurrentUser", CurrentReminderActivityNew.isLastCurrentUser(this.activity, currentReminderViewModel3.memberDrugsByUser));
                        // The screen starts only if the drugs read back from the singleton are
                        // non-null and non-empty.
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
                // Returning true marks the click handled, so the list does not expand or collapse
                // this group itself, even when no screen opened.
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentReminderViewModel");
        throw null;
    }
}
