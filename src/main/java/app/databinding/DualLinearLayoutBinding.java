package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Abstract binding holding a left and a right LinearLayout; both are required and fixed at
 * construction.
 */
public abstract class DualLinearLayoutBinding extends t0.k_2 {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  public DualLinearLayoutBinding(Object _bindingComponent, View _root,
      LinearLayout leftLayout, LinearLayout rightLayout) {
    super(0, _root, _bindingComponent);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
