/*
 * Declares the views of a list screen: an app bar, a frame layout, a recycler list, a coordinator
 * layout, a container and a spinner. It keeps no variable fields, and subclasses implement the
 * no-argument setTitle and the two typeface setters.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListScreenBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout mFrameLayout;
    @NonNull
    public final Spinner mSpinner;
    @NonNull
    public final CoordinatorLayout mCoordinator;
    @NonNull
    public final RelativeLayout mContainer;
    @NonNull
    public final AppBarLayout mAppBar;
    @NonNull
    public final RecyclerView mRecyclerView;

    public ListScreenBinding(Object _bindingComponent, View _root, AppBarLayout appBar, FrameLayout frameLayout, RecyclerView recyclerView, CoordinatorLayout coordinator, RelativeLayout container, Spinner spinner) {
        // The 0 tells the base binding that no observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.mAppBar = appBar;
        this.mFrameLayout = frameLayout;
        this.mRecyclerView = recyclerView;
        this.mCoordinator = coordinator;
        this.mContainer = container;
        this.mSpinner = spinner;
    }

    public abstract void setTitle();
    public abstract void setBoldTypeface(@Nullable Typeface BoldTypeface);
    public abstract void setRegularTypeface(@Nullable Typeface RegularTypeface);
}
