package app.refill;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.refillreminder.models.RefillReminder;
import com.lannotor.zaldeza.android.refillreminder.views.RefillRemindersHomeContainerActivity;
import com.lannotor.zaldeza.database.model.LogEntryModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.listeners.BackgroundTaskRunnable;
import app.lorlerel.RefillReminderRepository;
import app.refill.notification.CardManager;
import app.util3.HardwareIdHelper;
import kotlin.jvm.internal.Ref;

/**
 * The member's refill reminders, in the home screen. A row opens the reminder's edit screen; the
 * menu's Edit turns on selection, and Delete removes the selected reminders and their alarms.
 */
public class RefillFragment extends Fragment implements RefillReminderAdapter.OnReminderClickListener,
        RefillReminderAdapter.OnSelectionChangedListener {
    public static final int REQUEST_CODE = 301;
    private static final Executor LOADER = Executors.newSingleThreadExecutor();

    public FragmentActivity mContext;
    public RefillReminderAdapter adapter;
    /** Whether the rows show their checkboxes. */
    public boolean selectable;
    /** Whether any row is selected, so that Delete can act. */
    public boolean isSelectionEnabled;
    public RecyclerView mRefillRemindersRecyclerView;
    public View mCreateRefillReminder;
    public Menu menu;

    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshView();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.refill_reminders_list, container, false);
        mRefillRemindersRecyclerView = view.findViewById(R.id.refill_reminders_list);
        mRefillRemindersRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mCreateRefillReminder = view.findViewById(R.id.create_refill_reminder);
        mCreateRefillReminder.setOnClickListener(v ->
                startActivityForResult(new Intent(mContext, RefillRemindersHomeContainerActivity.class), REQUEST_CODE));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(mContext).registerReceiver(refreshReceiver, new IntentFilter("REFRESH_REFILL_REMINDERS"));
        refreshView();
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(refreshReceiver);
    }

    /** Loads the future reminders off the main thread; DeferredTask then shows them. */
    public void refreshView() {
        LOADER.execute(new BackgroundTaskRunnable(1, new Ref.ObjectRef<List<RefillReminder>>(), this));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        this.menu = menu;
        inflater.inflate(R.menu.refill_list_menu, menu);
        menu.findItem(R.id.refill_edit).setOnMenuItemClickListener(new RefillMenuClickListener(this));
        menu.findItem(R.id.refill_delete).setOnMenuItemClickListener(new RefillMenuClickListener(this));
    }

    /** Edit shows while there are reminders (Done while selecting); Delete shows while selecting. */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem edit = menu.findItem(R.id.refill_edit);
        MenuItem delete = menu.findItem(R.id.refill_delete);
        if (edit == null || delete == null) {
            return;
        }
        edit.setVisible(adapter != null && adapter.getItemCount() > 0);
        edit.setTitle(selectable ? R.string.refill_menu_done : R.string.refill_menu_edit);
        delete.setVisible(selectable);
        delete.setEnabled(isSelectionEnabled);
    }

    /** Edit toggles selection; Delete removes the selected reminders. */
    public void handleMenuItem(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.refill_delete && adapter != null) {
            for (RefillReminder reminder : new ArrayList<>(adapter.selectedReminders)) {
                if (reminder != null) {
                    deleteReminder(reminder);
                }
            }
            selectable = false;
        } else {
            selectable = !selectable;
        }
        mContext.invalidateOptionsMenu();
    }

    /** Cancels the reminder's alarms, removes it and queues its deletion for the server. */
    private void deleteReminder(RefillReminder reminder) {
        if (CardManager.instance == null) {
            CardManager.instance = new CardManager(mContext.getApplicationContext());
        }
        CardManager.instance.cancelAlarm(mContext.getApplicationContext(), reminder.getNextReminderDate());
        CardManager.instance.cancelAlarm(mContext.getApplicationContext(), reminder.getOverdueReminderDate());
        RefillUtils.clearNotification(reminder.getNextReminderDate());
        if (RefillReminderRepository.instance == null) {
            RefillReminderRepository.instance = new RefillReminderRepository(mContext.getApplicationContext());
        }
        RefillReminderRepository.instance.getDbUtils().deleteRefillReminder(reminder);
        JSONObject request = new JSONObject();
        JSONObject body = new JSONObject();
        try {
            request.put("reminderGuid", reminder.getReminderGuid());
            request.put("userId", reminder.getUserId());
            request.put("action", "DeleteRefillReminder");
            request.put("language", RefillUtils.getLanguage());
            request.put("clientVersion", RefillUtils.getAppVersion(mContext));
            request.put("partnerId", "KP");
            request.put("apiVersion", RefillUtils.getAppVersion(mContext));
            request.put("hardwareId", HardwareIdHelper.getHardwareId(mContext));
            request.put("replayId", RefillUtils.generateReplayId());
            body.put("zaldezaRequest", request);
        } catch (JSONException e) {
            return;
        }
        LogEntryModel logEntry = new LogEntryModel();
        logEntry.setDateAdded(System.currentTimeMillis());
        logEntry.setReplyID(request.optString("replayId"));
        logEntry.setEntryJSONObject(body, mContext);
        PillDataAccess.getDatabase(mContext);
        PillRepository.insertLogEntry(mContext, logEntry);
    }

    /** A row opens the reminder in the edit screen. */
    @Override
    public void onReminderClick(RefillReminder reminder) {
        Intent intent = new Intent(mContext, RefillRemindersHomeContainerActivity.class);
        intent.putExtra("selectedRefillReminder", reminder);
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onSelectionChanged() {
        isSelectionEnabled = !adapter.selectedReminders.isEmpty();
        mContext.invalidateOptionsMenu();
    }
}
