package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.home.ui.DisplayableItem;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

  // variables
  public DisplayableItem item;

  // views
  public final TextView subtitleView;
  public final LinearLayout container;
  public final TextView titleView;

  /**
   * Parameter order differs from the other bindings: bindingComponent comes last, and container
   * comes before subtitleView, unlike the field order.
   */
  public ItemTextBinding(
      View root,
      LinearLayout container,
      TextView subtitleView,
      TextView titleView,
      Object bindingComponent
  ) {
    super(bindingComponent, root, 0);

    this.subtitleView = subtitleView;
    this.container = container;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable DisplayableItem item);
}
