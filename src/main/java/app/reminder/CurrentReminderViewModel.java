package app.reminder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaRunTime;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The drugs due now, grouped by the member they belong to, with the drug whose detail or image
 * was tapped.
 */
public class CurrentReminderViewModel extends ViewModel {
    public ArrayList<Drug> drugs = new ArrayList<>();
    public final LinkedHashMap<String, List<Drug>> memberDrugsByUser = new LinkedHashMap<>();
    public final MutableLiveData<Drug> selectedDrug = new MutableLiveData<>();
    public final MutableLiveData<Drug> openImageEvent = new MutableLiveData<>();

    public void loadDrugList() {
        drugs = new ArrayList<>();
        memberDrugsByUser.clear();
        Map<Long, ArrayList<Drug>> reminders = ZaldezaRunTime.getInstance().getmCurrentRemindersMap();
        if (reminders == null) {
            return;
        }
        for (ArrayList<Drug> list : reminders.values()) {
            for (Drug drug : list) {
                drugs.add(drug);
                List<Drug> memberDrugs = memberDrugsByUser.get(drug.getUserID());
                if (memberDrugs == null) {
                    memberDrugs = new ArrayList<>();
                    memberDrugsByUser.put(drug.getUserID(), memberDrugs);
                }
                memberDrugs.add(drug);
            }
        }
    }

    public int getReminderCount() {
        return drugs.size();
    }

    public void clearSelection() {
        selectedDrug.setValue(null);
    }
}
