/*
 * Abstract binding holding one Button and a KPHCDiscontinueCard variable; setDiscontinueCard is
 * left to a concrete subclass, and super gets zero, so no local field is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import com.lannotor.zaldeza.android.home.KPHCDiscontinueCard;

import androidx.databinding.ViewDataBinding;
public abstract class DiscontinueCardButtonBinding extends ViewDataBinding {
  public final Button discontinueButton;
  public KPHCDiscontinueCard mDiscontinueCard;
  public DiscontinueCardButtonBinding(Object activity, View root, Button discontinueButton1)
  {
    super(activity, root, 0);
    this.discontinueButton = discontinueButton1;
  }

  public abstract void setDiscontinueCard(KPHCDiscontinueCard discontinueCard);
}
