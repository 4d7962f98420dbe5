/*
 * Spinner adapter that shows each string of items in custom_frequency_spinner_layout with the
 * Roboto-Medium typeface, using one row builder for both the closed spinner and its drop-down.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lannotor.mymeds.R;

import app.dialogs.FontUtils;

public final class FrequencySpinnerAdapter extends ArrayAdapter<String> {
    public final Typeface typeface;
    public final Context context;
    public final String[] items;

    public FrequencySpinnerAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
        // The typeface is loaded once here and shared by every row.
        typeface = FontUtils.getTypeface(context, "Roboto-Medium.ttf");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes straight from items, so it matches the array passed in.
        return items.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildItemView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildItemView(position, convertView, parent);
    }

    public View buildItemView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused, and only its text and typeface are reset; a new row is
        // inflated against parent without being attached to it.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.custom_frequency_spinner_layout, parent, false);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.proxy_name_textview);
        textView.setText(items[position]);
        textView.setTypeface(typeface);

        return convertView;
    }

}
