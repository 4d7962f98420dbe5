package app.reminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lannotor.zaldeza.model.Drug;

import app.dao.PillDataAccess;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reminder drugs grouped under the member they belong to (by user id): one group per member, shown by its display
 * name, one child per drug.
 */
public class ReminderListAdapter extends BaseExpandableListAdapter {
    public final Context context;
    public final LinkedHashMap<String, List<Drug>> drugsByUser;

    public ReminderListAdapter(Context context, LinkedHashMap<String, List<Drug>> drugsByUser) {
        this.context = context;
        this.drugsByUser = drugsByUser;
    }

    @Override
    public int getGroupCount() {
        return drugsByUser.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGroup(groupPosition).size();
    }

    @Override
    public List<Drug> getGroup(int groupPosition) {
        return new ArrayList<>(drugsByUser.values()).get(groupPosition);
    }

    @Override
    public Drug getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false));
        view.setText(PillDataAccess.getUser(new ArrayList<>(drugsByUser.keySet()).get(groupPosition)).getDisplayName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getChild(groupPosition, childPosition).getName());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
