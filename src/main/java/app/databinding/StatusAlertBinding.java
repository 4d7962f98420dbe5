/*
 * Binds a status alert screen: three typefaces go to the title, message and action button, and a
 * tap on the button closes the alert and picks the next screen. Setters store the HasStatusAlert
 * and the typefaces, each with its own dirty bit. executeBindings applies only what changed and
 * attaches the click listener on a full refresh. The tap handler reads the stored alert at click
 * time: an alert opened from a reminder relaunches the splash, and any other alert may post an
 * acknowledgement before starting HomeContainerActivity.
 */
package app.databinding;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.library.R;

import app.asynctask.AsyncTaskCoroutine;
import app.config.AppConfig;
import app.databinding.generated.callback.ClickListener;
import app.listeners.ReminderNotificationReceiver;
import app.task.HttpPostTask;
import app.util3.AppUtils;

import com.lannotor.zaldeza.android.HomeContainerActivity;
import com.lannotor.zaldeza.kotlin.HasStatusAlert;
import com.lannotor.zaldeza.model.ZaldezaRunTime;

import kotlin.text.StringsKt;

import org.kp.tpmg.mykpmeds.activation.model.GenericHttpResponse;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public final class StatusAlertBinding extends StatusAlertBinding2 implements ClickListener.ClickHandler {

    // views
    @Nullable
    public final ClickListener mCallback1;

    public long mDirtyFlags = -1L;

    public StatusAlertBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover indices 0 to 3, with the scroll view at 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private StatusAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2], (TextView) bindings[1]
            , (Button) bindings[3]
            );
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        this.actionButton.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-refresh bit; 0x1, 0x2, 0x4 and 0x8 belong to the alert and
                // the regular, bold and medium typefaces.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids 20, 42, 39 and 41 each select a setter; any other id returns false.
            if (20 == variableId) {
                setStatusAlert((HasStatusAlert) variable);
            }
            else if (42 == variableId) {
                setTypefaceRegular((Typeface) variable);
            }
            else if (39 == variableId) {
                setTypefaceBold((Typeface) variable);
            }
            else if (41 == variableId) {
                setTypefaceMedium((Typeface) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setStatusAlert(@Nullable HasStatusAlert StatusAlert) {
        this.statusAlert = StatusAlert;
        synchronized(this) {
            // The alert bit matches no view mask; the alert is read only when the button is
            // tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setTypefaceRegular(@Nullable Typeface RegularTypeface) {
        this.typefaceRegular = RegularTypeface;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public final void setTypefaceBold(@Nullable Typeface BoldTypeface) {
        this.typefaceBold = BoldTypeface;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public final void setTypefaceMedium(@Nullable Typeface ItalicTypeface) {
        // The italic typeface is kept in typefaceMedium and applied to the action button under
        // 0x8.
        this.typefaceMedium = ItalicTypeface;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        Typeface typefaceRegular = null;
        Typeface typefaceBold = null;
        Typeface typefaceMedium = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // typefaceRegular
        typefaceRegular = this.typefaceRegular;
        // typefaceBold
        typefaceBold = this.typefaceBold;
        // typefaceMedium
        typefaceMedium = this.typefaceMedium;


        // The title typeface is applied on bit 0x2 or a full refresh. Setting only the bold
        // typeface gives 0x4, which skips this branch and matches 0x14 below.
        if ((dirtyFlags & 0x12L) != 0) {

                this.titleView.setTypeface(typefaceRegular);
        }
        if ((dirtyFlags & 0x14L) != 0) {

                this.messageView.setTypeface(typefaceBold);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.actionButton.setOnClickListener(mCallback1);
        }
        // The action button typeface is applied on bit 0x8 or a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {

                this.actionButton.setTypeface(typefaceMedium);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // statusAlert
        HasStatusAlert statusAlert = this.statusAlert;

        // With no alert set, the tap does nothing.
        if (statusAlert != null) {
            // The login animation flag is cleared and the alert finished before either branch
            // opens the next screen.
            RunTimeData.getInstance().setNeedToAnimateLogin(false);
            statusAlert.finish();
            // An alert opened from a reminder clears the reminder flag and restarts from the splash. It sends
            // no acknowledgement and does not start the home screen.
            if (statusAlert.fromReminder) {
                ZaldezaRunTime.getInstance().setReminderNeedToShow(false);
                ReminderNotificationReceiver.launchSplash(statusAlert);
            } else {
                // "N": the user has not acknowledged yet, so report the acknowledgement
                if (StringsKt.equals("N", statusAlert.acknowledgeFlag, true)) {
                    String sessionToken = AppConfig.Companion.getSessionToken();
                    // The acknowledgement is posted only when the session token is not empty.
                    if (!AppUtils.isEmpty(new StringBuilder(sessionToken).toString())) {
                        AsyncTaskCoroutine<String, Void, GenericHttpResponse> task = new HttpPostTask(statusAlert);
                        String configuredUrl = AppUtils.getAppProperty("zaldezaNonSecureBaseURL");
                        String baseUrl = AppUtils.isEmpty(configuredUrl) ? "" : configuredUrl;
                        // The task's three string arguments are, in order, the base URL, the user
                        // id and the action name.
                        task.execute(new String[]{new StringBuilder(baseUrl).toString(), statusAlert.userId, "UpdateAcknowledgeUserFl"});
                    }
                }
                // The home screen starts whether or not an acknowledgement was posted.
                statusAlert.startActivity(new Intent(statusAlert, HomeContainerActivity.class));
            }
        }
    }
}
