/*
 * In case 1, saves a downloaded response body as a zip in a mydir folder under the app files
 * directory and records that path on the downloader. It may also store the database file name in
 * preferences, then asks the downloader to unzip. Any exception on that path, including one from
 * unzipDatabase, is reported to the downloader's handler as message 1. Both streams are closed in
 * finally on every path.
 */
package app.tasks;

import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.dialogs.PrefsHelper;

import app.location.download.LocationDownloader;

import app.util3.AppUtils;

import app.logging.AppLogging;

import okhttp3.ResponseBody;

import org.kp.mdk.kpconsumerauth.ui.SecretQuestionsInterruptFragment;

/**
 * Runs one of two unrelated jobs chosen by kind: 1 as below, any other value shows the
 * keyboard. Target and argument must have the types the chosen case casts them to, or run throws
 * ClassCastException.
 */
public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                LocationDownloader downloader = (LocationDownloader) this.target;
                ResponseBody body = (ResponseBody) this.argument;
                Intrinsics.checkNotNullParameter(downloader, "this$0");
                Intrinsics.checkNotNullParameter(body, "$body");
                FileOutputStream outputStream = null;
                InputStream inputStream = null;
                try {
                    Context context = downloader.context;
                    // A null context makes the parent null, so mydir resolves against the process
                    // working directory.
                    File file = new File(context != null ? context.getFilesDir() : null, "mydir");
                    if (!file.exists()) {
                        // The result of mkdir is not checked. If the folder still does not exist,
                        // opening the output stream fails and the catch reports it.
                        file.mkdir();
                    }
                    String appName = AppLogging.fileName;
                    File file2 = new File(file, appName + ".zip");
                    // dirPath is set before any byte is written, so it holds the zip path even
                    // when the download later fails.
                    downloader.dirPath = file2.toString();
                    // Copies in 15360-byte chunks, writing only the count read each time. A
                    // 40000-byte body is written as 15360, 15360 and 9280 bytes.
                    byte[] fileReader = new byte[15360];
                    inputStream = body.byteStream();
                    outputStream = new FileOutputStream(file2.toString());
                    while (true) {
                        int read = inputStream.read(fileReader);
                        if (read == -1) {
                            break;
                        }
                        outputStream.write(fileReader, 0, read);
                    }
                    outputStream.flush();
                    // The zip and the database share AppLogging.fileName. A name of loc gives
                    // loc.zip above and stores loc.db under location_db.
                    if (downloader.dbHelper != null) {
                        PrefsHelper.getInstance(downloader.context).putString("location_db", AppLogging.fileName + ".db", false);
                    }
                    downloader.unzipDatabase();
                    return;
                } catch (Exception exc) {
                    String message = exc.getMessage();
                    // Logs only when the exception has a message and the debug flag is exactly
                    // TRUE; a null flag counts as off.
                    if (message != null && Intrinsics.areEqual(AppLogging.debugEnabled, Boolean.TRUE)) {
                        Log.e("Exception", message);
                    }
                    Message message2 = new Message();
                    message2.what = 1;
                    downloader.handler.sendMessage(message2);
                    return;
                } finally {
                    AppUtils.closeQuietly(inputStream);
                    AppUtils.closeQuietly(outputStream);
                }
            default:
                // Any kind other than 1 casts target to View and argument to the fragment.
                SecretQuestionsInterruptFragment.showKeyboardOnFocus((View) this.target, (SecretQuestionsInterruptFragment) this.argument);
                return;
        }
    }
}
