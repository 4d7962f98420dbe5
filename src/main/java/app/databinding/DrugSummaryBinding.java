package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.WeeklySelectionFragment;
import androidx.databinding.ViewDataBinding;
/**
 * Abstract base holding eight text views for a drug summary and the WeeklySelectionFragment set
 * through setSummary.
 */
public abstract class DrugSummaryBinding extends ViewDataBinding {
  public final TextView dateText;
  public final TextView dosageText;
  public final TextView labelText;
  public final TextView noteText;
  public WeeklySelectionFragment mSummary;
  public final TextView subtitleText;
  public final TextView timeText;
  public final TextView titleText;
  public final TextView valueText;
  /**
   * All parameters are TextView and positional, so swapping two still compiles but binds the wrong
   * view.
   */
  public DrugSummaryBinding(Object activity, View root, TextView dateText1, TextView dosageText1, TextView labelText1, TextView noteText1, TextView subtitleText1, TextView timeText1, TextView titleText1, TextView valueText1)
  {
    super(activity, root, 0);
    this.dateText = dateText1;
    this.dosageText = dosageText1;
    this.labelText = labelText1;
    this.noteText = noteText1;
    this.subtitleText = subtitleText1;
    this.timeText = timeText1;
    this.titleText = titleText1;
    this.valueText = valueText1;
  }

  public abstract void setSummary(WeeklySelectionFragment summary);
}
