package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.DrugClickListener;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a list screen. stateView is a nested binding, not a plain view.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {

  // variables
  public Typeface typeface;
  public DrugClickListener list;

  // views
  public final Button actionButton;
  public final RecyclerView recyclerView;
  public final RelativeLayout container;
  public final HeaderBinding stateView;

  public RecyclerListBinding(
      Object bindingComponent,
      View root,
      Button actionButton,
      RecyclerView recyclerView,
      RelativeLayout container,
      HeaderBinding stateView
  ) {
    // Passes 1 here, where the other bindings in this package pass 0.
    super(bindingComponent, root, 1);

    this.actionButton = actionButton;
    this.recyclerView = recyclerView;
    this.container = container;
    this.stateView = stateView;
  }

  public abstract void setTypeface(@Nullable Typeface typeface);
  public abstract void setList(@Nullable DrugClickListener list);
}
