package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lannotor.zaldeza.kotlin.HasStatusAlert;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a status alert layout with a title, a message and an action button. Subclasses
 * implement the setters, which must accept null.
 */
public abstract class StatusAlertBinding2 extends ViewDataBinding {

  // variables
  public Typeface typefaceRegular;
  public Typeface typefaceMedium;
  public Typeface typefaceBold;
  public HasStatusAlert statusAlert;

  // views
  public final TextView titleView;
  public final TextView messageView;
  public final Button actionButton;

  /**
   * titleView and messageView share a type, so only their position keeps them apart.
   */
  public StatusAlertBinding2(
      Object bindingComponent,
      View root,
      TextView titleView,
      TextView messageView,
      Button actionButton
  ) {
    super(bindingComponent, root, 0);

    this.titleView = titleView;
    this.messageView = messageView;
    this.actionButton = actionButton;
  }

  public abstract void setStatusAlert(@Nullable HasStatusAlert statusAlert);
  public abstract void setTypefaceRegular(@Nullable Typeface typefaceRegular);
  public abstract void setTypefaceMedium(@Nullable Typeface typefaceMedium);
  public abstract void setTypefaceBold(@Nullable Typeface typefaceBold);
}
