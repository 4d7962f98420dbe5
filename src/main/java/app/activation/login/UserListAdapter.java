/*
 * Shows proxy users in a RecyclerView with one checkbox each, keeping every User's selected flag
 * and the shared selectedCount in step with the checkboxes. The constructor refreshes nicknames
 * from the database, sorts the list, and preselects users enabled with Y. After that, row clicks
 * flip the checkbox, and onCheckedChanged updates the model and the count.
 */
package app.activation.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.mymeds.R;

import java.util.List;

import org.kp.tpmg.mykpmeds.activation.model.User;

import androidx.core.content.ContextCompat;
import app.dao.PillDataAccess;
import app.database.PillRepository;
import app.util3.AppUtils;

/**
 * Adapter listing proxy users, each with a selection checkbox.
 */
public final class UserListAdapter extends RecyclerView.Adapter implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, View.OnLongClickListener {

    public final List<User> users;
    public final ObservableInt selectedCount;
    public final Context context;

    public UserListAdapter(List<User> users, ObservableInt selectedCount, Context context) {
        // Each nickname is overwritten with the one stored for the same user id. initialize runs
        // on every pass before the lookup.
        for (int i = 0; i < users.size(); i++) {
            User user = users.get(i);
            PillDataAccess.initialize(context);
            user.setNickName(PillRepository.getUserById(users.get(i).getUserId()).getNickName());
        }
        AppUtils.sortUsers(users);
        this.users = users;
        this.selectedCount = selectedCount;
        this.context = context;

        // selectedCount is increased, not reset. Starting at 0 with three users of which two are
        // enabled, it ends at 2. The Y match ignores case, and a null enabled value counts as not
        // selected.
        for (User user : users) {
            if (user.getEnabled() != null && user.getEnabled().equalsIgnoreCase("Y")) {
                user.setSelected(true);
                selectedCount.set(selectedCount.get() + 1);
            } else {
                user.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        userViewHolder.nameView.setText(
                AppUtils.firstNonBlank(users.get(position).getNickName(), users.get(position).getFirstName()));

        // The position and the name view travel as checkbox tags, so the shared listeners can find
        // the row's user and recolour its name without a holder reference.
        userViewHolder.checkBox.setTag(position);
        userViewHolder.checkBox.setTag(R.id.txtViewUserName, userViewHolder.nameView);
        userViewHolder.checkBox.setChecked(users.get(position).isSelected());
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        int pos = (int) checkBox.getTag();
        User user = users.get(pos);
        TextView userNameField = (TextView) checkBox.getTag(R.id.txtViewUserName);
        if (isChecked) {
            userNameField.setTextColor(ContextCompat.getColor(context, R.color.kp_next_color));
            // This guard stops the count from changing when the callback reports a state the model
            // already holds.
            if (!user.isSelected()) {
                user.setSelected(true);
                selectedCount.set(selectedCount.get() + 1);
            }
        } else {
            userNameField.setTextColor(ContextCompat.getColor(context, R.color.kp_med_details_gray));
            if (user.isSelected()) {
                user.setSelected(false);
                selectedCount.set(selectedCount.get() - 1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        CheckBox userSelectionCheckBox = v.findViewById(R.id.chkbxUserNames);
        int pos = (int) userSelectionCheckBox.getTag();
        // Setting the checkbox to the opposite of the model fires onCheckedChanged, which updates
        // the user and the count. For example, a selected row with a count of 3 becomes unselected
        // with a count of 2, and then the row is rebound.
        userSelectionCheckBox.setChecked(!users.get(pos).isSelected());
        notifyItemChanged((int) userSelectionCheckBox.getTag());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent, without attaching, keeps the root layout params from the XML.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_proxy_userslist, parent, false);
        return new UserViewHolder(itemView);
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes long presses on both the row and the checkbox.
        return true;
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final CheckBox checkBox;

        public UserViewHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.txtViewUserName);

            checkBox = view.findViewById(R.id.chkbxUserNames);
            checkBox.setOnCheckedChangeListener(UserListAdapter.this);
            checkBox.setOnLongClickListener(UserListAdapter.this);

            view.setOnClickListener(UserListAdapter.this);
            view.setOnLongClickListener(UserListAdapter.this);
        }
    }
}
