package app.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.zaldeza.model.Drug;
import com.lannotor.zaldeza.model.ZaldezaTime;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.dao.PillDataAccess;
import app.listeners.MultiClickListener;
import app.tasks3.DeferredTask;

/**
 * The drugs of the current reminder, one row each; a row's menu takes, skips, postpones or
 * records a drug as taken earlier. When no drug is left the screen closes with RESULT_OK.
 */
public class CurrentReminderAdapter extends RecyclerView.Adapter<CurrentReminderAdapter.DrugViewHolder> {
    public final Context context;
    public final List<Drug> drugs;
    public final ArrayList<Drug> selectedDrugs = new ArrayList<>();
    public long reminderTime;
    public int lastAction = -1;
    public int position;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Drug drug = RunTimeData.getInstance().getDrugFromCurrentReminderAdapter();
            if (drug != null) {
                applyDrugAction(2, drug);
            }
        }
    };

    public CurrentReminderAdapter(Context context, List<Drug> drugs) {
        this.context = context;
        this.drugs = drugs;
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("REMINDER_HOME_CARD_SKIP_OR_SKIP_ALL_ACTION"));
    }

    public void applyDrugAction(int action, Drug drug) {
        applyActionToAll(action, Collections.singletonList(drug));
    }

    /** 1 takes, 2 skips, 3 postpones by position seconds, 4 records taken at reminderTime. */
    public void applyActionToAll(int action, List<Drug> actedDrugs) {
        List<Drug> list = new ArrayList<>(actedDrugs);
        PillDataAccess.initialize(context);
        switch (action) {
            case 2:
                PillDataAccess.skipPillsInSession(list, ZaldezaTime.now(), context, "Quickview");
                break;
            case 3:
                PillDataAccess.postponePills(list, position, context, "Quickview");
                break;
            case 4:
                PillDataAccess.alertTakenEarlierWithHost(list, new ZaldezaTime(reminderTime), context, "Quickview");
                break;
            default:
                PillDataAccess.takePillsInSession(list, context, "Quickview");
        }
        for (Drug drug : list) {
            drug.setmAction(action);
        }
        drugs.removeAll(list);
        selectedDrugs.removeAll(list);
        notifyDataSetChanged();
        if (drugs.isEmpty()) {
            new DeferredTask(this, 6).run();
        }
    }

    @NonNull
    @Override
    public DrugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrugViewHolder((TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DrugViewHolder holder, int index) {
        Drug drug = drugs.get(index);
        holder.nameText.setText(drug.getName());
        holder.nameText.setOnClickListener(new MultiClickListener(3, this, drug));
    }

    @Override
    public int getItemCount() {
        return drugs.size();
    }

    public static class DrugViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public DrugViewHolder(TextView nameText) {
            super(nameText);
            this.nameText = nameText;
        }
    }
}
