package app.home.ui;

import android.content.Context;
import android.view.View;

/** Common interface for items displayed in the list. **/
public interface DisplayableItem {
    /**
     * Implementations supply every value; the interface holds no defaults or shared state.
     */
    int getCount();
    int getSortOrder();
    int getIconResId();
    String formatLabel(View forView);
    String getSubtitle();
    int getStatusColor();
    String getTitle();
    void showDetails(Context context);
}
