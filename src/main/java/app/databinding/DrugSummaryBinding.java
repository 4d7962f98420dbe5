/*
 * Abstract binding for a weekly day summary. Its constructor copies each view argument into the
 * like-named final field and passes zero observed local fields to ViewDataBinding, and a concrete
 * subclass implements setSummary.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.WeeklySelectionFragment;
import androidx.databinding.ViewDataBinding;
/**
 * Abstract base holding the days label and the seven day views, and the WeeklySelectionFragment set
 * through setSummary.
 */
public abstract class DrugSummaryBinding extends ViewDataBinding {
  public final TextView daysLabel;
  public final TextView friday;
  public final TextView monday;
  public final TextView saturday;
  public WeeklySelectionFragment mSummary;
  public final TextView sunday;
  public final TextView thursday;
  public final TextView tuesday;
  public final TextView wednesday;
  /**
   * Day views arrive in alphabetical order, friday first and wednesday last, not in weekday order,
   * so callers must pass them in that order.
   */
  public DrugSummaryBinding(Object activity, View root, TextView daysLabel1, TextView friday1, TextView monday1, TextView saturday1, TextView sunday1, TextView thursday1, TextView tuesday1, TextView wednesday1)
  {
    super(activity, root, 0);
    this.daysLabel = daysLabel1;
    this.friday = friday1;
    this.monday = monday1;
    this.saturday = saturday1;
    this.sunday = sunday1;
    this.thursday = thursday1;
    this.tuesday = tuesday1;
    this.wednesday = wednesday1;
  }

  public abstract void setSummary(WeeklySelectionFragment summary);
}
