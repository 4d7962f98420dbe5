/*
 * Handles two dialog outcomes through one shared pair of fields: confirming signs the user out,
 * and dismissing acknowledges schedule changes to the server. The data field is cast by callback:
 * a SessionCallback on confirm, a PrefsHelper on dismiss. Dismiss also needs the context to be a
 * PushNotificationActivity. On dismiss it sets the dismissed and dialog flags, posts the
 * acknowledgement, clears status flags, and may show a follow-up message.
 */
package app.util3;

import android.content.Context;

import com.lannotor.mymeds.R;

import app.config.AppConfig;
import app.database.PillRepository;
import app.dao.DrugActions;
import app.dao.PillDataAccess;
import app.dialogs.MessageDialog;
import app.dialogs.PrefsHelper;
import app.listeners.DialogClickHandler;
import app.listeners.PushNotificationActivity;
import app.listeners.StatusUpdateAlert;
import app.task.HttpPostTask;
import app.ui.AlertDialogs;
import app.util.ViewUtils;
import callbacks.SessionCallback;

public final class AcknowledgeScheduleChangesListener implements AlertDialogs.OkCallback,
	StatusUpdateAlert.DismissCallback
{
	public final Context  context;
	public final Object   data;

	public AcknowledgeScheduleChangesListener(Context context, Object data)
	{
		this.context = context;
		this.data = data;
	}
	
	@Override
	public final void onConfirmed()
	{
		SessionCallback session = (SessionCallback)this.data;
		AppUtils.signOut(this.context, session);
	}

	@Override
	public final void onDismiss()
	{
		PushNotificationActivity context = (PushNotificationActivity)this.context;
		PrefsHelper prefsHelper = (PrefsHelper)this.data;
		ViewUtils.scheduleAlertDismissed = true;
		PillDataAccess.initialize(context);
		PillDataAccess.database.getClass();
		DrugActions.dataManager.getClass();
		String primaryId = PillRepository.getPrimaryUserId();
		// The post task receives the secure base URL, the primary user id and the action name, in
		// that order.
		String tmpString = AppConfig.ServiceUrls.getSecureBaseUrl();
		(new HttpPostTask(context)).execute(new String[]{tmpString, primaryId, "AcknowledgeScheduleChanges"});
		AlertDialogs.dialogShowing = false;
		AppUtils.clearStatusFlags(context);
		// The flag is reset before the message is shown, so each set flag yields the data-updated
		// message once.
		if (prefsHelper.getBoolean("pillNotFoundAlertShown", false)) {
			prefsHelper.putBoolean("pillNotFoundAlertShown", Boolean.FALSE, false);
			tmpString = context.getResources().getString(R.string.data_updated_alert_message);
			String okText = context.getResources().getString(R.string.ok_text);
			DialogClickHandler clickHandler = new DialogClickHandler(3);
			(new MessageDialog(context, tmpString, okText, clickHandler, null, null)).showStyled();
		}

	}
}
