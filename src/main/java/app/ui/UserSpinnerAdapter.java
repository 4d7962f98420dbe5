/*
 * Spinner adapter that shows each User as a row with a name and a profile image or initials, using
 * one row layout for both the closed spinner and its drop-down list. getView and getDropDownView
 * both call buildView. buildView reuses convertView when one is given, toggles the arrow and
 * divider only for drop-down rows, and hands the user and views to AppUtils.bindUserName.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannotor.mymeds.R;

import java.util.List;

import org.kp.tpmg.mykpmeds.activation.model.User;

import app.dialogs.FontUtils;
import app.util3.AppUtils;
import androidx.core.content.ContextCompat;

public final class UserSpinnerAdapter extends ArrayAdapter<User> {
    public final Context context;
    public final List<User> users;
    public final Typeface typeface;

    public UserSpinnerAdapter(Context context, int resource, List<User> list) {
        super(context, resource, list);
        this.context = context;
        this.users = list;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Loaded once here and applied to every row's name text.
        typeface = FontUtils.getTypeface(context, "Roboto-Regular.ttf");
    }

    /**
     * Counts the list kept here, which is the same list given to the ArrayAdapter superclass.
     */
    public int getCount() {
        return users.size();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(position, false, convertView, parent);
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildView(position, true, convertView, parent);
    }

    public View buildView(int position, boolean isDropDown, View convertView, ViewGroup parent) {
        View memberView = convertView;
        if (memberView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated against the parent for layout params but not attached, since the adapter
            // view adds the row itself.
            memberView = inflater.inflate(R.layout.user_spinner_item, parent, false);
        }

        // Dropdown arrow in drop-down view
        ImageView spinnerArrow = (ImageView) memberView.findViewById(R.id.proxy_spinner_arrow);
        View viewLine = memberView.findViewById(R.id.view_line);
        if (isDropDown) {
            // Only the first drop-down row shows the collapse arrow and hides the divider line.
            // Later rows hide the arrow and show the line again. The closed view changes
            // neither.
            if (position == 0) {
                spinnerArrow.setVisibility(View.VISIBLE);
                spinnerArrow
                        .setImageDrawable(ContextCompat.getDrawable(context, R.drawable.collapse));
                viewLine.setVisibility(View.GONE);
            } else {
                spinnerArrow.setVisibility(View.GONE);
                viewLine.setVisibility(View.VISIBLE);
            }
        }
        // position must fall within users; bindUserName fills the initials, image and name views
        // from this user.
        User user = users.get(position);
        TextView memberTxt = (TextView) memberView.findViewById(R.id.proxy_name_textview);
        memberTxt.setTypeface(typeface);

        ImageView profileImg = (ImageView) memberView.findViewById(R.id.member_profile_img);
        TextView profileInitials = (TextView) memberView.findViewById(R.id.member_image_txt);

        AppUtils.bindUserName(user, profileInitials, profileImg, memberTxt, context);
        return memberView;
    }
}
