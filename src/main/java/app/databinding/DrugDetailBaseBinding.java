/*
 * Holds the view references for a drug detail layout (three RelativeLayout sections and three
 * TextViews) and the drug and typeface variables, and leaves both abstract setters to a concrete
 * subclass.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannotor.zaldeza.model.Drug;
import androidx.databinding.ViewDataBinding;

public abstract class DrugDetailBaseBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView doseView;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView titleView;

  public Drug mDrug;

  public Typeface mTypeface;

  /**
   * The parameter order differs from the field order, so a subclass must pass views by parameter
   * position, or views of the same type end up in the wrong fields.
   */
  public DrugDetailBaseBinding(final Object _bindingComponent, final View _root,
      final RelativeLayout bottomLayout, final RelativeLayout middleLayout,
      final RelativeLayout topLayout, final TextView doseView, final TextView subtitleView,
      final TextView titleView) {
    // Zero tells ViewDataBinding there are no observable local fields, so no change listeners are
    // registered for the variables.
    super(_bindingComponent, _root, 0);
    this.bottomLayout = bottomLayout;
    this.middleLayout = middleLayout;
    this.topLayout = topLayout;
    this.doseView = doseView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  public abstract void setDrug(@Nullable Drug Drug);

  public abstract void setTypeface(@Nullable Typeface Typeface);

}
