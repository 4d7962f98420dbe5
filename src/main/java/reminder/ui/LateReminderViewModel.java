package reminder.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaRunTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The reminders whose time has passed, the ones picked for an action, the ones already acted on,
 * and the drug last tapped in the list.
 */
public class LateReminderViewModel extends ViewModel {
    public final ArrayList<Drug> lateReminders = new ArrayList<>();
    public ArrayList<Drug> selectedList = new ArrayList<>();
    public final ArrayList<Drug> processedList = new ArrayList<>();
    public final MutableLiveData<Drug> drugClicked = new MutableLiveData<>();
    public final LinkedHashMap<String, HashMap<Long, ArrayList<Drug>>> remindersByUser = new LinkedHashMap<>();

    public LateReminderViewModel() {
        Map<Long, ArrayList<Drug>> passed = ZaldezaRunTime.getInstance().getmPassedRemindersMap();
        if (passed != null) {
            for (ArrayList<Drug> drugs : passed.values()) {
                lateReminders.addAll(drugs);
            }
        }
    }
}
