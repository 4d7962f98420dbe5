/*
 * Abstract binding that holds the left and right LinearLayout of a two-column layout, passed in by
 * a subclass; with 0 observable fields, nothing is watched.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualLinearLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  public DualLinearLayoutBinding(Object _bindingComponent, View _root,
      LinearLayout leftLayout, LinearLayout rightLayout) {
    super(_bindingComponent, _root, 0);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }
}
