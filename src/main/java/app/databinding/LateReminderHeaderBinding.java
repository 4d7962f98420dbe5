/*
 * Binds a late-reminders header by applying two typefaces to its title, detail text and action
 * button. A click on the button calls SessionManager.goToLogin with the bound activity's
 * hostActivity. Setters record a bit in dirtyFlags (0x1 medium, 0x2 regular, 0x4 activity) and
 * request a rebind, while invalidateAll sets 0x8. executeBindings takes and clears the bits under
 * the lock before touching any view, and the activity is read only when a click arrives.
 */
package app.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.listeners.PushNotificationActivity;
import app.session.SessionManager;
import app.databinding.generated.callback.ClickListener;
import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class LateReminderHeaderBinding extends LateRemindersBindingBase implements
    ClickListener.Listener {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only headerLayout is located by id, at slot 4; slots 1 to 3 hold the title, button and
    // detail views passed to the superclass.
    sViewsWithIds.put(R.id.headerLayout, 4);
  }

  public final ClickListener headerClickListener;
  public long dirtyFlags = -1L;

  public LateReminderHeaderBinding(final DataBindingComponent bindings, final View root) {
    // Five slots cover indices 0 through 4.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 5, null, sViewsWithIds));
  }

  private LateReminderHeaderBinding(final DataBindingComponent bindings, final View root,
      final Object[] bindings1) {
    super(bindings, root, (TextView) bindings1[1], (Button) bindings1[2], (TextView) bindings1[3]);
    ((RelativeLayout) bindings1[0]).setTag(null);
    titleText.setTag(null);
    actionButton.setTag(null);
    detailText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    // listeners
    headerClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(final int sourceId, final View callbackView) {
    // activity
    final LateRemindersActivity activity = this.mActivity;
    // activity != null
    final boolean activityJavaLangObjectNull = activity != null;
    // With no activity bound, the click does nothing; otherwise the biometric-prompt suppression
    // flag in RunTimeData is set to false before navigating.
    if (activityJavaLangObjectNull) {
      RunTimeData.getInstance().setSuppressBiometricPrompt(false);
      SessionManager.getInstance();
      SessionManager.goToLogin(activity.hostActivity);
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final android.graphics.Typeface regularTypeface = this.mRegularTypeface;
    final android.graphics.Typeface boldTypeface = this.mMediumTypeface;

    // 0x9 is the medium-typeface bit or the full-pass bit.
    if ((dirtyFlags & 0x9L) != 0) {
      this.titleText.setTypeface(boldTypeface);
      this.actionButton.setTypeface(boldTypeface);
    }
    // The button's listener depends on no variable, so it is attached only on the full pass.
    if ((dirtyFlags & 0x8L) != 0) {
      actionButton.setOnClickListener(headerClickListener);
    }
    // 0xa is the regular-typeface bit or the full-pass bit; the activity bit 0x4 drives no view
    // update here.
    if ((dirtyFlags & 0xaL) != 0) {
      this.detailText.setTypeface(regularTypeface);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // In this layout the regular typeface uses id 39, and any id not listed returns false.
    if (42 == variableId) {
      setMediumTypeface((Typeface) variable);
    } else if (39 == variableId) {
      setRegularTypeface((Typeface) variable);
    } else if (2 == variableId) {
      setActivity((LateRemindersActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActivity(@Nullable final
      com.lannotor.zaldeza.kotlin.lateremider.LateRemindersActivity Activity) {
    this.mActivity = Activity;
    synchronized (this) {
      dirtyFlags = dirtyFlags | 4;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void setRegularTypeface(@Nullable final android.graphics.Typeface RegularTypeface) {
    this.mRegularTypeface = RegularTypeface;
    synchronized (this) {
      dirtyFlags = dirtyFlags | 2;
    }
    notifyPropertyChanged(39);
    requestRebind();
  }

  @Override
  public final void setMediumTypeface(@Nullable final android.graphics.Typeface BoldTypeface) {
    this.mMediumTypeface = BoldTypeface;
    synchronized (this) {
      dirtyFlags = dirtyFlags | 1;
    }
    notifyPropertyChanged(42);
    requestRebind();
  }

}
