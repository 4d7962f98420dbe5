package app.history3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DoseSettingsFragment;
import com.lannotor.zaldeza.database.model.HistoryEvent;
import com.lannotor.zaldeza.kotlin.history.HistoryBulkActionChangeActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.kp.tpmg.mykpmeds.activation.model.User;

import app.dao.DrugDataManager;
import app.dao.PillDataAccess;
import app.databinding.ListScreenBinding;
import app.history2.HistoryCalendarFragment;
import app.listeners.MultiActionDialogClickListener;
import app.listeners.OptionDialogListener;
import app.util3.AppUtils;

/**
 * The dose history of a member over the chosen number of days, latest first; the spinner picks the
 * member, and the menu e-mails the shown history.
 */
public class HistoryFragment extends Fragment {
    public static final int DEFAULT_INT = 0;

    public DrugDataManager mFrontController;
    public HistoryViewModel historyViewModel;
    public String selectedUserId;
    public int selectedHistoryIndex;
    public int currentSelection;
    public int pendingSelection;
    public boolean isRefreshing;
    public ListScreenBinding binding;
    public boolean expandAppBar;
    public int pendingScrollPosition = -1;
    public String selectedUserName;
    public boolean isHistoryRequested;
    public boolean isUserSelected;
    public List<HistoryEvent> historyList = new ArrayList<>();
    /** The loaded events, then those within the period, latest first. */
    public List<HistoryEvent> events = new ArrayList<>();
    public boolean isReady;
    public boolean isLoading;
    public Date minDate;
    public Context mContext;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public List<String> sortOptions;
    public int selectedIndex;
    public MenuItem filterItem;
    public HistoryCalendarFragment calendarFragment;
    public final String startDateKey = "startDate";
    public final String endDateKey = "endDate";
    public final String calendarTag = "historyCalendar";
    public String startDate;
    public String endDate;
    private ProgressBar progressBar;
    private TextView periodText;
    private String[] periods;

    public static int getHistoryDays(int index) {
        return DoseSettingsFragment.getHistoryDays(index);
    }

    public int getSelectedDays() {
        return getHistoryDays(selectedHistoryIndex);
    }

    public int getHistoryRange() {
        return getSelectedDays();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.add(Menu.NONE, R.id.history_share, Menu.NONE, R.string.send_mail)
                .setOnMenuItemClickListener(new HistoryMenuItemClickListener(this));
        menu.add(Menu.NONE, R.id.history_bulk_change, Menu.NONE, R.string.menu_edit).setOnMenuItemClickListener(item -> {
            startActivity(new Intent(requireContext(), HistoryBulkActionChangeActivity.class).putExtra("userId", selectedUserId));
            return true;
        });
    }

    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /** Shows the filtered events under the title; the list's adapter comes through HistoryViewSetupAction. */
    public void showEvents(String title, List<HistoryEvent> shown) {
        isRefreshing = false;
        isHistoryRequested = false;
        historyList = new ArrayList<>(shown);
        progressBar.setVisibility(View.GONE);
        periodText.setText(periods[selectedHistoryIndex]);
        new HistoryViewSetupAction(this, shown, title).invoke();
    }

    /** The index of the chosen sort option; the history has none but the default. */
    public int findSelectedIndex() {
        return sortOptions == null ? DEFAULT_INT : Math.min(selectedIndex, sortOptions.size() - 1);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.history_base_new, container, false);
        View view = binding.getRoot();
        mContext = requireContext();
        mFrontController = DrugDataManager.getInstance(requireContext());
        PillDataAccess.initialize(requireContext());
        selectedUserId = PillDataAccess.getPrimaryUserId();
        List<User> users = new ArrayList<>();
        for (String userId : PillDataAccess.getSelectedUserIds()) {
            User user = PillDataAccess.getUser(userId);
            users.add(user);
            if (userId.equals(selectedUserId)) {
                selectedUserName = AppUtils.firstNonBlank(user.getNickName(), user.getFirstName());
            }
        }
        Spinner userSpinner = binding.mSpinner;
        userSpinner.setAdapter(new UserSpinnerAdapter(requireActivity(), users));
        userSpinner.setSelection(Math.max(0, PillDataAccess.getSelectedUserIds().indexOf(selectedUserId)), false);
        userSpinner.setOnItemSelectedListener(new UserSpinnerListener(this, users));
        for (int i = 0; i < 3; i++) {
            if (getHistoryDays(i) == PillDataAccess.getDoseHistoryDays()) {
                selectedHistoryIndex = i;
            }
        }
        periods = getResources().getStringArray(R.array.history_period);
        periodText = view.findViewById(R.id.history_period_text);
        periodText.setText(periods[selectedHistoryIndex]);
        periodText.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setSingleChoiceItems(periods, selectedHistoryIndex, new MultiActionDialogClickListener(this, 5))
                .setPositiveButton(R.string.ok_text, new OptionDialogListener(this, 4))
                .show());
        progressBar = view.findViewById(R.id.history_progress);
        binding.mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        historyViewModel = new ViewModelProvider(requireActivity()).get(HistoryViewModel.class);
        HistoryEventsFilter filter = new HistoryEventsFilter(this);
        historyViewModel.getLoaded().observe(getViewLifecycleOwner(), results -> {
            minDate = new Date(System.currentTimeMillis() - getSelectedDays() * 86400000L);
            filter.invoke(results);
        });
        isReady = true;
        showProgress();
        isHistoryRequested = true;
        historyViewModel.loadHistory(getContext(), selectedUserId, String.valueOf(getSelectedDays()));
        return view;
    }
}
