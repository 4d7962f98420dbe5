/*
 * Abstract binding holding one TextView and a KPHCDiscontinueCard variable; setDiscontinueCard is
 * left to a concrete subclass, and super gets zero, so no local field is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.lannotor.zaldeza.android.home.KPHCDiscontinueCard;

import androidx.databinding.ViewDataBinding;
public abstract class DiscontinueCardTextBinding extends ViewDataBinding {
  public final TextView discontinueText;
  public KPHCDiscontinueCard mDiscontinueCard;
  public DiscontinueCardTextBinding(Object activity, View root, TextView discontinueText1)
  {
    super(activity, root, 0);
    this.discontinueText = discontinueText1;
  }

  public abstract void setDiscontinueCard(KPHCDiscontinueCard discontinueCard);
}
