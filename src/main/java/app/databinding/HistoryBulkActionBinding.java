/*
 * Abstract binding for a bulk-action history screen. Final fields hold the layouts, two buttons,
 * the list and two texts, all passed positionally. The activity, view model and typefaces are
 * mutable variables set through the abstract setters that a subclass implements. Zero observed
 * local fields are registered with ViewDataBinding.
 */
package app.databinding;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotor.zaldeza.kotlin.history.HistoryBulkActionChangeActivity;

import app.history3.HistoryBulkActionViewModel;
import androidx.databinding.ViewDataBinding;
public abstract class HistoryBulkActionBinding extends ViewDataBinding {

  public final LinearLayout bulkActionLayout;
  public final Button cancelButton;
  public final RelativeLayout contentLayout;
  public final Button confirmButton;
  public final TextView messageText;
  public final RecyclerView recyclerView;
  public final TextView titleText;
  /**
   * Binding variables start null and, unlike the views, can be replaced after construction.
   */
  public HistoryBulkActionChangeActivity mActivity;
  public Typeface mMediumTypeface;
  public HistoryBulkActionViewModel mViewModel;
  public Typeface mRegularTypeface;
  public Typeface mBoldTypeface;
  /**
   * Argument order does not match field order: the recycler view comes fourth, before the confirm
   * button, and the title text precedes the message text.
   */
  public HistoryBulkActionBinding(Object activity, View root, LinearLayout bulkActionLayout1, Button cancelButton1, RelativeLayout contentLayout1, RecyclerView recyclerView1, Button confirmButton1, TextView titleText1, TextView messageText1)
  {
    super(activity, root, 0);
    this.bulkActionLayout = bulkActionLayout1;
    this.cancelButton = cancelButton1;
    this.contentLayout = contentLayout1;
    this.recyclerView = recyclerView1;
    this.confirmButton = confirmButton1;
    this.titleText = titleText1;
    this.messageText = messageText1;
  }

  public abstract void setActivity(HistoryBulkActionChangeActivity activity);

  public abstract void setBoldTypeface(Typeface boldTypeface);

  public abstract void setRegularTypeface(Typeface regularTypeface);

  public abstract void setViewModel(HistoryBulkActionViewModel viewModel);
}
