/*
 * Abstract binding for a history event row. It keeps the icon, the container and two text views
 * passed in by a subclass, plus a public historyEvent field with no setter declared here. Unlike
 * the other bindings, its constructor takes the binding component as the last argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lannotor.zaldeza.database.model.HistoryEvent;
import androidx.databinding.ViewDataBinding;

public abstract class HistoryEventItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView detailText;

  public HistoryEvent historyEvent;

  public HistoryEventItemBinding(View _root, ImageView iconImage, LinearLayout itemLayout,
      TextView titleText, TextView detailText, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.iconImage = iconImage;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.detailText = detailText;
  }
}
