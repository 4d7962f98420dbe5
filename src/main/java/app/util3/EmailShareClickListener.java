/*
 * When the dialog button is clicked, builds a plain-text send intent from the stored subject and
 * text and attaches the HTML content as a temporary file when there is some. It then opens a
 * chooser and sets an alarm that broadcasts a file-delete action for this package. The email field
 * is set to null by the only constructor, so no recipient extra is added.
 */
package app.util3;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.android.DeleteHtmlFileBroadcase;

import app.listeners.PushNotificationActivity;

public final class EmailShareClickListener implements DialogInterface.OnClickListener {
	public final String 				email, subject, htmlContent, fileName;
	public final PushNotificationActivity activity;
	public final CharSequence 			text;
	
	public EmailShareClickListener(PushNotificationActivity activity, String subject, String text, String htmlContent, String fileName) {
		this.activity = activity;
		this.email = null;
		this.subject = subject;
		this.text = text;
		this.htmlContent = htmlContent;
		this.fileName = fileName;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, final int which) {
		String fileName = this.fileName;
		Intent sendIntent = new Intent("android.intent.action.SEND");
		sendIntent.setType("text/plain");
		if (this.email != null) {
			sendIntent.putExtra("android.intent.extra.EMAIL", new String[]{this.email});
		}
		FileStorage.StoredFile storedFile = null;
		if (this.subject != null) {
			sendIntent.putExtra("android.intent.extra.SUBJECT", this.subject);
		}
		if (this.text != null) {
			sendIntent.putExtra("android.intent.extra.TEXT", this.text);
		}
		PushNotificationActivity activity = this.activity;
		if (this.htmlContent != null) {
			try {
				System.currentTimeMillis();
				String htmlFileName = fileName + ".html";
				try {
					// External temporary storage is tried first; any exception retries with
					// internal storage under the same file name.
					storedFile = FileStorage.writeTempFile(activity, htmlFileName, FileStorage.StorageLocation.External_Temporary, this.htmlContent);
				} catch (Exception e) {
					storedFile = FileStorage.writeTempFile(activity, htmlFileName, FileStorage.StorageLocation.Internal, this.htmlContent);
				}
				
				// If both writes or the URI lookup throw, the outer catch skips the attachment and
				// the intent is still sent.
				Uri uri = FileProvider.getUriForFile(activity, "org.kp.tpmg.android.mykpmeds.provider", storedFile.file);
				sendIntent.putExtra("android.intent.extra.STREAM", uri);
				
				uri.toString();
			} catch (Exception e) {
				// The mail is sent without the attachment.
			} finally {
				// storedFile stays null when both writes threw; otherwise its stream is closed
				// whether or not the URI step worked.
				if (storedFile != null) {
					AppUtils.closeQuietly(storedFile.stream);
				}
			}
		}
		// Any failure from the chooser or the alarm setup is swallowed, so the dialog is dismissed
		// in every case.
		try {
			String chooserTitle = activity.getString(R.string.send_mail);
			Intent chooser = Intent.createChooser(sendIntent, chooserTitle);
			activity.startActivityForResult(chooser, 100);
			Intent deleteIntent = new Intent();
			deleteIntent.setAction("com.lannotor.dosecast.filehandling.ACTION_FILE_DELETE");
			deleteIntent.setPackage(activity.getPackageName());
			// The PendingIntent is created mutable on API 31 and later and immutable below that.
			int flags = PendingIntent.FLAG_IMMUTABLE;
			if (Build.VERSION.SDK_INT >= 31) {
				flags = PendingIntent.FLAG_MUTABLE;
			}

			// The current time, cut to an int, is the request code, so each click gets its own
			// PendingIntent instead of matching an earlier one.
			int requestCode = (int) System.currentTimeMillis();
			PendingIntent deleteBroadcast = PendingIntent.getBroadcast(activity, requestCode, deleteIntent, flags);
			// Alarm type 1 is RTC, which is wall-clock time and does not wake the device.
			AlarmManager alarmManager = (AlarmManager) activity.getSystemService("alarm");
			long now = System.currentTimeMillis();
			// Fires the file-delete broadcast one day later.
			alarmManager.set(1, now + 86400000L, deleteBroadcast);
			// DeleteHtmlFileBroadcase is declared in the manifest, so the alarm reaches it
			// without a registration here.
		} catch (Exception e) {
		}

		dialog.dismiss();
	}
}
