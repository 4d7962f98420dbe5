/*
 * Binding for the archive section of the medication detail layout. Two typefaces arrive through
 * setVariable and the host activity through setActivity; each records a dirty bit and requests a
 * rebind. executeBindings applies the title typeface to the action button and the body typeface to
 * archiveText, and on the first bind it attaches the click listener. A click on the button reads
 * the current activity and shows a confirmation dialog built from its drug and host.
 */
package app.databinding;

import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.lannotor.zaldeza.android.MedicationDetailActivity;
import com.lannotor.zaldeza.model.Drug;

import app.databinding.generated.callback.ClickListener;
import app.listeners.DialogActionListener;
import app.listeners.DialogDismissListener3;
import app.listeners.PushNotificationActivity;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import com.lannotor.mymeds.R;

public final class MedicationDetailBinding2 extends MedicationDetailBinding implements ClickListener.ClickHandler {
  /**
   * Starts with all bits set; the constructor's invalidateAll() narrows it to 0x8, the first-bind bit.
   */
  public long dirtyFlags = -1L;

  @NonNull
  public final ClickListener archiveClickListener;

  // views
  @NonNull
  public final TextView archiveText;

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    final Typeface adapterBodyTypeface = mBodyTypeface;
    final Typeface adapterTitleTypeface = mTitleTypeface;
    // Only invalidateAll() sets 0x8, so the archive listener is attached once, at first bind.
    if ((dirtyFlags & 8) != 0) {
      this.mActionButton.setOnClickListener(archiveClickListener);
    }
    // 10 is the 0x2 title-typeface bit plus the 0x8 first-bind bit. Example: a new title typeface
    // after the first bind leaves the flags at 0x2, so only the button is restyled.
    if ((dirtyFlags & 10) != 0) {
      this.mActionButton.setTypeface(adapterTitleTypeface);
    }
    // 9 is the 0x1 body-typeface bit plus 0x8.
    if ((dirtyFlags & 9) != 0) {
      this.archiveText.setTypeface(adapterBodyTypeface);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ids 42 and 41 are handled inline because no typeface setters exist. Returns false for any
   * other id.
   */
  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (42 == variableId) {
      this.mBodyTypeface = (Typeface) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(42);
      requestRebind();
    }
    else if (41 == variableId) {
      this.mTitleTypeface = (Typeface) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(41);
      requestRebind();
    }
    else if (6 == variableId) {
      setActivity((MedicationDetailActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * No branch of executeBindings tests bit 0x4; the click callback reads mActivity at the moment
   * of the click.
   */
  @Override
  public final void setActivity(@Nullable MedicationDetailActivity activity) {
    this.mActivity = activity;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    requestRebind();
  }

  /**
   * Overwrites any pending bits with 0x8, which all three branches of executeBindings test.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Asks for confirmation before archiving the medication.
  @Override
  public final void _internalCallbackOnClick(int index, View v) {

    // index is not checked because archiveClickListener, index 1, is the only listener. Nothing
    // happens while no activity is set.
    final MedicationDetailActivity hostActivity = mActivity;
    if (hostActivity != null) {
      PushNotificationActivity notificationActivity = hostActivity.host;
      Drug drug = hostActivity.drug;
      // The dialog is built on the activity's host rather than on the activity itself.
      AlertDialog.Builder builder = new AlertDialog.Builder(notificationActivity);
      String title = hostActivity.getString(R.string._archive_med);
      builder.setTitle(title);
      builder.setMessage(hostActivity.getString(R.string._archive_med_description));
      // Not cancelable, so the dialog closes only through one of its two buttons.
      builder.setCancelable(false);
      // Html.fromHtml renders the OK label in bold.
      builder.setPositiveButton(Html.fromHtml("<b>" + notificationActivity.getResources().getString(R.string.ok_text) + "</b>"),
          new DialogActionListener(0, hostActivity, drug));
      builder.setNegativeButton(notificationActivity.getResources().getString(R.string.cancel_text),
          new DialogDismissListener3(0));
      AlertDialog dialog = builder.create();
      // When the activity is finishing, the dialog is created but neither registered nor shown.
      if (!hostActivity.isFinishing()) {
        RunTimeData.getInstance().setAlertDialogInstance(dialog);
        dialog.show();
      }
    }
  }

  public MedicationDetailBinding2(DataBindingComponent bindingComponent, View root) {
    // No view-id map is passed, so all three slots are found by binding tag: 0 the layout, 1 the
    // button, 2 archiveText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private MedicationDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[1], (LinearLayout) bindings[0]);
    this.mActionButton.setTag(null);
    this.mDetailLayout.setTag(null);
    this.archiveText = (TextView) bindings[2];
    this.archiveText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll so that the first bind attaches a non-null listener.
    archiveClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

}
