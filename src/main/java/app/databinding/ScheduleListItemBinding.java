/*
 * Holds the views and variables for a schedule list item with two lists, each with a header label.
 * A concrete subclass supplies the binding logic.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.zaldeza.model.ScheduleListItemDataWrapper;

import app.listeners.DrugListAdapter2;
import androidx.databinding.ViewDataBinding;

public abstract class ScheduleListItemBinding extends ViewDataBinding {
    public ScheduleListItemBinding(Object bindingComponent, View root, RecyclerView mainRecyclerView,
                                      RecyclerView secondRecyclerView, TextView mainRecyclerHeaderTextView, TextView secondRecyclerHeaderTextView) {

        // The 0 tells the base class that this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.mListRecyclerView = mainRecyclerView;
        this.mSecondRecyclerView = secondRecyclerView;
        this.mFirstLabel = mainRecyclerHeaderTextView;
        this.mSecondLabel = secondRecyclerHeaderTextView;
    }

    /**
     * Unlike the four views, these fields are mutable, and the constructor leaves them null.
     */
    public Typeface mTypefaceRegular;
    public Typeface mTypefaceBold;
    public final RecyclerView mListRecyclerView;
    public final TextView mFirstLabel;
    public final RecyclerView mSecondRecyclerView;
    public final TextView mSecondLabel;
    public DrugListAdapter2 mViewModel;
    public ScheduleListItemDataWrapper mItemData;
}
