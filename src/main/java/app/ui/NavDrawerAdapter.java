/*
 * Builds the rows of a navigation drawer list from NavDrawerItem entries, with one fixed separator
 * row at position 7. Every getView call inflates a fresh row, fills a ViewHolder and sets an
 * accessibility description from descriptionIds by position. Normal rows then show either an icon
 * with a title or a text-only subtitle, chosen by the item's title. The medications row also gets
 * a badge with the count of pills needing notification, read from PillDataAccess.
 */
package app.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.dao.PillDataAccess;
import app.util2.AppUtils;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.model.NavDrawerItem;

import java.util.ArrayList;

public final class NavDrawerAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<NavDrawerItem> items;
    /**
     * Content descriptions indexed by row position, one per drawer row; index 7 matches the
     * separator and uses an empty string. getView reads descriptionIds[position], so the item list
     * can hold at most 13 entries.
     */
    public final int[] descriptionIds = new int[]{
            R.string.content_description_nav_home,
            R.string.content_description_nav_medications,
            R.string.content_description_nav_daily_schedule,
            R.string.content_description_nav_medication_reminders,
            R.string.content_description_nav_refill_reminders,
            R.string.content_description_nav_prescription_refills,
            R.string.content_description_nav_history,
            R.string.empty,
            R.string.content_description_nav_find_pharmacy,
            R.string.content_description_nav_settings,
            R.string.content_description_nav_archive,
            R.string.content_description_nav_guide,
            R.string.content_description_nav_support
    };

    public NavDrawerAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
        this.context = context;
        this.items = navDrawerItems;
    }

    /**
     * Each position is its own view type, so the list never offers a row built for one position as
     * convertView for another.
     */
    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // A new holder and a new inflated row are made on every call; convertView is ignored, so
        // no row is reused.
        ViewHolder holder = new ViewHolder();
        View view;
        // Position 7 is the separator row
        if (position == 7) {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The separator layout gets no holder fields set, so the holder attached to it stays
            // empty and the binding below skips this position.
            convertView = mInflater.inflate(R.layout.nav_drawer_item_separator, null);

        } else {
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.drawer_list_item, null);
            holder.title = (TextView) convertView.findViewById(R.id.nav_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.nav_icon);
            // Second Title (used when we need second item as a text)
            holder.subtitle = (TextView) convertView.findViewById(R.id.nav_title_1);
            holder.badge = (TextView) convertView.findViewById(R.id.nav_badge);

            // Set custom font on drawer items
            Typeface navDrawerTypeface = AppUtils.loadTypeface(parent.getContext(), "Roboto-Regular.ttf");
            holder.title.setTypeface(navDrawerTypeface);
            holder.subtitle.setTypeface(navDrawerTypeface);
            holder.badge.setTypeface(navDrawerTypeface);
        }
        view = convertView;
        view.setTag(holder);
        view.setContentDescription(context.getResources().getString(descriptionIds[position]));
        if (position != 7) {
            holder = (ViewHolder) view.getTag();
            try {
                holder.title.setText(items.get(position).getTitle());
                holder.subtitle.setText(items.get(position).getTitle());
                // The title is compared, ignoring case, with the text of the MEDICATIONS enum
                // constant; PillDataAccess is initialized with this context before it is queried.
                if (items.get(position).getTitle().equalsIgnoreCase(String.valueOf(HomeContainerActivity.DrawerItem.MEDICATIONS))) {
                    PillDataAccess.initialize(context);
                    int pillCount = PillDataAccess.countPillsNeedingNotify();
                    // The badge is only made visible when the count is above zero; otherwise it
                    // keeps whatever visibility the inflated layout gives it.
                    if (pillCount > 0) {
                        holder.badge.setText(String.valueOf(pillCount));
                        holder.badge.setVisibility(View.VISIBLE);
                    }
                }
                // Titles matching any of these five strings become text-only rows: the icon and
                // main title are hidden and the subtitle, which holds the same text, is shown. All
                // other rows show the item's icon and its title.
                if (items.get(position).getTitle().equalsIgnoreCase(context.getResources().getString(R.string.button_find_pharmacy))
                        || items.get(position).getTitle().equalsIgnoreCase(context.getResources().getString(R.string.settings))
                        || items.get(position).getTitle().equalsIgnoreCase(context.getResources().getString(R.string.guide))
                        ||
                        items.get(position).getTitle().equalsIgnoreCase(context.getResources().getString(R.string.archive_))
                        ||
                        items.get(position).getTitle().equalsIgnoreCase(context.getResources().getString(R.string.support))) {
                    holder.icon.setVisibility(View.GONE);
                    holder.title.setVisibility(View.GONE);
                    holder.subtitle.setVisibility(View.VISIBLE);
                } else {
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.subtitle.setVisibility(View.GONE);
                    holder.icon.setImageResource(items.get(position).getIcon());
                }
            } catch (Exception ex) {
                Log.e("NavDrawerAdapter", "Failed to bind drawer row " + position, ex);
            }
        }
        return view;
    }

    /**
     * References to one row's child views, stored as that row's tag.
     */
    public static final class ViewHolder {
        public TextView title;
        public TextView subtitle;
        public ImageView icon;
        public TextView badge;
    }
}
