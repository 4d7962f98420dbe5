/*
 * Abstract binding for a list screen with a title, a list container holding a RecyclerView and an
 * add button, and an empty-state container with an icon and a label. It registers no observed
 * fields. The constructor only stores the view references, and the model, selectedTab and
 * presenter variables are left for a concrete subclass to bind through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ScheduleHeaderAdapter;
import androidx.databinding.ViewDataBinding;

public abstract class MedicationListBinding extends ViewDataBinding {

    public final TextView titleView;

    public final LinearLayout listContainer;

    public final RecyclerView recycler;

    public final Button addButton;

    public final LinearLayout emptyContainer;

    public final ImageView icon;

    public final TextView label;

    /**
     * Public fields for the concrete setters to write; selectedTab defaults to 0 and the object
     * variables to null until set.
     */
    public ScheduleHeaderAdapter model;
    public int selectedTab;
    public com.lannotor.zaldeza.android.ZaldezaScheduleFragment presenter;

    public MedicationListBinding(Object bindingComponent, View root
            , TextView titleView, LinearLayout listContainer, RecyclerView recycler, Button addButton,
                                    LinearLayout emptyContainer,
                                    ImageView icon, TextView label) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.listContainer = listContainer;
        this.recycler = recycler;
        this.addButton = addButton;
        this.emptyContainer = emptyContainer;
        this.icon = icon;
        this.label = label;
    }

    public abstract void setModel(ScheduleHeaderAdapter model);

    public abstract void setSelectedTab(int selectedTab);

    public abstract void setPresenter(com.lannotor.zaldeza.android.ZaldezaScheduleFragment presenter);
}
