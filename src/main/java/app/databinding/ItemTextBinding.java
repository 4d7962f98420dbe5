package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.home.ui.DisplayableItem;

public abstract class ItemTextBinding extends t0.k_2 {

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
    super(0, root, bindingComponent);

    this.subtitleView = subtitleView;
    this.container = container;
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable DisplayableItem item);
}
