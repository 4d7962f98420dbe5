/*
 * Holds a recycler view and two text views, plus the typeface and view model that a subclass
 * binds, with abstract setters for both variables.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import home.tapering.TelroLinFragment;
import androidx.databinding.ViewDataBinding;

/**
 * TelroLinBinding2 applies mTypeface to both text views and routes clicks on the second one to
 * mViewModel.
 */
public abstract class BaseTelroLinBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final TextView mFirstTextView;
    @NonNull
    public final TextView mSecondTextView;

    // variables
    public Typeface mTypeface;
    public TelroLinFragment mViewModel;

    /**
     * Views are stored by position: recyclerViewExample goes to mRecyclerView, taperingTitle to
     * mFirstTextView and editTapering to mSecondTextView. Passing 0 tracks no observable fields.
     */
    public BaseTelroLinBinding(Object bindingComponent, View root, RecyclerView recyclerViewExample,
                                   TextView taperingTitle,
                                   TextView editTapering
    ) {
        super(bindingComponent, root, 0);
        this.mRecyclerView = recyclerViewExample;
        this.mFirstTextView = taperingTitle;
        this.mSecondTextView = editTapering;
    }

    /**
     * The parameter is named adapter, but TelroLinBinding2 stores it as mViewModel.
     */
    public abstract void setViewModel(@Nullable TelroLinFragment adapter);

    public abstract void setTypeface(@Nullable Typeface typeface);
}
