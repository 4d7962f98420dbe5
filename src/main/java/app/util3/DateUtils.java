/*
 * Converts date and time strings between formats. formatEpochDate turns a count of seconds since
 * the epoch into yyyy-MM-dd, formatDisplayDate turns yyyy-MM-dd into an English "MMM d, yyyy"
 * display form, and toColonNames turns dot-separated times into colon-separated ones. The methods
 * share no state, and each call builds its own SimpleDateFormat. The sentinel "-1" becomes
 * "Never", and "Never" or "Forever" become "Forever".
 */
package app.util3;


import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class DateUtils {

    public final static String formatEpochDate(String date) {
        if (date.equalsIgnoreCase("-1")) {
            return "Never";
        }
        try {
            // The input is in seconds and Date takes milliseconds, so "86400" becomes 86400000 ms,
            // which is the second day after the epoch in UTC.
            long ttt = 1000 * Long.parseLong(date);
            Date dt = new Date(ttt);
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");
            return fmt.format(dt);
        } catch (Exception e) {
            // Input that is not a number is returned unchanged.
            return date;
        }
    }

    public static final String formatDisplayDate(String dateString) {
        String dataString;
        if (dateString.equalsIgnoreCase("Never") || dateString.equalsIgnoreCase("Forever")) {
            dataString = "Forever";
        } else {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date dt = format.parse(dateString);
                dataString = new SimpleDateFormat("MMM d, yyyy", Locale.US).format(dt);
            } catch (ParseException e) {
                // Input that does not parse as yyyy-MM-dd yields an empty string.
                dataString = "";
                e.getMessage();
            }
        }
        return dataString;
    }

    public static ArrayList<String> toColonNames(ArrayList<String> reminderTimes) {
        ArrayList<String> reminderTimesOut = new ArrayList<>();
        String colonString = "";
        for (int i = 0; i < reminderTimes.size(); i++) {
            String oldString = "";
            // Blank entries and entries without a dot are dropped, so the output can be shorter
            // than the input; for example, " 8.30 " is trimmed and becomes "8:30".
            if (!AppUtils.isBlank(reminderTimes.get(i))
                    && reminderTimes.get(i).contains(".")) {
                oldString = reminderTimes.get(i).trim();
                colonString = oldString.replace('.', ':');
                reminderTimesOut.add(colonString);
            }
        }
        return reminderTimesOut;
    }

}
