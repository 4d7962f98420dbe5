/*
 * Holds schedule screen state as LiveData fields: a count, a pending count, the drug list, drug
 * names, a status string and a bulk schedule. Observers read these fields, and any code holding
 * the model can post to them.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lannotor.zaldeza.model.BulkSchedule;
import com.lannotor.zaldeza.model.Drug;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleViewModel extends ViewModel {
    public final MutableLiveData<Integer> count = new MutableLiveData<>();

    public final MutableLiveData<List<Drug>> drugs = new MutableLiveData<>();

    public final MutableLiveData<ArrayList<String>> drugNames = new MutableLiveData<>();

    public final MutableLiveData<String> status = new MutableLiveData<>();

    public final MutableLiveData<Integer> pendingCount = new MutableLiveData<>();

    public final MutableLiveData<BulkSchedule> bulkSchedule = new MutableLiveData<>();

    /**
     * Plain field, not LiveData, so changing it notifies no observer.
     */
    public String selectedId;

    public ScheduleViewModel() {
        new MutableLiveData<>();
    }
}
