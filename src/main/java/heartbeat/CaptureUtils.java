/*
 * Shared instance plus static helpers. One helper runs a coroutine undelivered-element callback
 * and routes any failure to the context's exception handler. The others build the captured-images
 * directory, the FileProvider authority, and a gallery-chooser or camera intent. On the camera
 * path a temp JPEG is created, and its file and content URI are left in AppConfig statics. A
 * time-based code is also recorded in RunTimeData before the intent is launched.
 */
package heartbeat;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;

import app.config.AppConfig;
import app.listeners.PushNotificationActivity;

import com.google.firebase.heartbeatinfo.HeartBeatConsumer;

import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

import java.io.File;
import java.io.IOException;

import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

/**
 * Shared singleton.
 */
public class CaptureUtils implements HeartBeatConsumer {
    public static final CaptureUtils instance;

    static {
        instance = new CaptureUtils();
    }

    public static final void callUndeliveredElement(Function1 callUndeliveredElement, Object element, CoroutineContext context) {
        // Passing null means any failure becomes a fresh UndeliveredElementException; when the
        // callback returns normally nothing is reported.
        UndeliveredElementException unhandled = CaptureUtils.callUndeliveredElementCatching(callUndeliveredElement, element, null);
        if(unhandled != null) {
            CoroutineExceptionHandlerKt.handleCoroutineException(context, unhandled);
        }
    }

    /**
     * Returns null only when none is passed in and the handler succeeds. A new exception wraps the
     * failure when none is passed in or the failure is already its cause. Otherwise the passed-in
     * one is returned with the failure added as suppressed.
     */
    public static final UndeliveredElementException callUndeliveredElementCatching(Function1 callUndeliveredElement, Object element, UndeliveredElementException undeliveredException) {
        try {
            // Throwable is caught, so Errors thrown by the callback are wrapped too.
            callUndeliveredElement.invoke(element);
        }
        catch(Throwable e) {
            if(undeliveredException != null && undeliveredException.getCause() != e) {
                ExceptionsKt.addSuppressed(undeliveredException, e);
                return undeliveredException;
            }

            return new UndeliveredElementException("Exception in undelivered element handler for " + element, e);
        }

        return undeliveredException;
    }

    public static File getCapturedImagesDir(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The files directory is created first if absent, because mkdir makes only the last path
        // level.
        File file = new File(context.getFilesDir().getPath());
        if(!file.exists()) {
            file.mkdir();
        }

        // For example, a files directory of /data/app/files yields /data/app/files/capturedImages.
        File dirFile = new File(file.getAbsolutePath() + File.separator + "capturedImages");
        if(!dirFile.exists()) {
            dirFile.mkdir();
        }

        return dirFile;
    }

    public static String getFileProviderAuthority(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Package name plus a fixed suffix, e.g. pkg.name.msgs.fileprovider.
        // FileProvider.getUriForFile accepts it only if it matches a provider declared for the
        // app.
        return context.getPackageName() + ".msgs.fileprovider";
    }

    public static void launchImagePicker(PushNotificationActivity pushNotificationActivity, boolean z, ActivityResultLauncher<Intent> launcher) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushNotificationActivity, "mContext");
        PackageManager packageManager = pushNotificationActivity.getPackageManager();
        // Without a camera feature nothing is launched at all, even for the gallery path.
        if(packageManager.hasSystemFeature("android.hardware.camera")) {
            Intent intent = null;
            // When z is false, a GET_CONTENT request for any image type is wrapped in a system
            // chooser titled "Select Image". When z is true, a camera capture intent is built.
            if(!z) {
                intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                Intent chooserIntent = new Intent("android.intent.action.CHOOSER");
                chooserIntent.putExtra("android.intent.extra.INTENT", intent);
                chooserIntent.putExtra("android.intent.extra.TITLE", "Select Image");
                intent = chooserIntent;
            }
            else {
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The capture intent is resolved once to check that some app handles it, and again
                // for that app's package, which is later granted access to the output URI. If
                // nothing resolves, the bare intent is launched without output extras.
                if(intent.resolveActivity(pushNotificationActivity.getPackageManager()) != null) {
                    String packageName = intent.resolveActivity(packageManager).getPackageName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "takePictureIntent.resolv\u2026ckageManager).packageName");
                    try {
                        // Creates Photo_<random>.jpg in the captured-images directory; the code
                        // stored next is the current time in milliseconds as a decimal string.
                        AppConfig.tempFile = File.createTempFile("Photo_", ".jpg", CaptureUtils.getCapturedImagesDir(pushNotificationActivity));
                        String cpCode = "" + System.currentTimeMillis();
                        RunTimeData.getInstance().setCpCode(cpCode);
                        if(AppConfig.tempFile != null) {
                            String authority = CaptureUtils.getFileProviderAuthority(pushNotificationActivity);
                            File imageFile = AppConfig.tempFile;
                            AppConfig.pendingUri = FileProvider.getUriForFile(pushNotificationActivity, authority, imageFile);
                        }
                    }
                    catch(IllegalArgumentException | IOException unused) {
                        // If the file cannot be created, or getUriForFile rejects the path as
                        // outside the provider's configured roots, the method returns without
                        // launching anything.
                        return;
                    }

                    Uri uri = AppConfig.pendingUri;
                    if(uri != null) {
                        // Flag 2 is FLAG_GRANT_WRITE_URI_PERMISSION. It lets the resolved camera
                        // app write the photo into the URI passed as the output extra.
                        pushNotificationActivity.grantUriPermission(packageName, AppConfig.pendingUri, 2);
                        intent.putExtra("output", AppConfig.pendingUri);
                        intent.putExtra("return-data", true);
                    }
                }
            }

            // With a null launcher the intent is still built, and on the camera path the temp file
            // is still created, but nothing is started.
            if(launcher != null) {
                launcher.launch(intent);
            }
        }
    }
}
