package heartbeat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.action.ActionCallback;
import app.config.AppConfig;
import androidx.activity.result.ActivityResultLauncher;
import app.listeners.PushNotificationActivity;

import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.z9_2;

import coroutines.core.CoroutineExceptions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.List;

import m7.n_2;

import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;

import p5.v2_2;
import p5.x2_2;

import qb.w_2;

/**
 * Shared singleton. closedMarker is what findSegment returns once the chain is closed.
 */
public class CaptureUtils implements HeartBeatListener, n_2, v2_2 {
    public static final CaptureUtils instance;
    public static final p4_2 closedMarker;

    static {
        instance = new CaptureUtils();
        closedMarker = new p4_2("CLOSED", 2);
    }

    /**
     * Any failure from the handler goes to the coroutine exception handler for context instead of
     * being thrown.
     */
    public static final void callUndeliveredElement(ActionCallback callUndeliveredElement, Object element, ta.e_2 context) {
        o1.c_2 unhandled = CaptureUtils.callUndeliveredElementCatching(callUndeliveredElement, element, null);
        if(unhandled != null) {
            CoroutineExceptions.handleException(context, unhandled);
        }
    }

    /**
     * Returns null only when none is passed in and the handler succeeds. A new exception wraps the
     * failure when none is passed in or the failure is already its cause. Otherwise the passed-in
     * one is returned after v6.a_2.b.
     */
    public static final o1.c_2 callUndeliveredElementCatching(ActionCallback callUndeliveredElement, Object element, o1.c_2 undeliveredException) {
        try {
            callUndeliveredElement.invoke(element);
        }
        catch(Throwable e) {
            if(undeliveredException != null && undeliveredException.getCause() != e) {
                v6.a_2.b(undeliveredException, e);
                return undeliveredException;
            }

            return new o1.c_2("Exception in undelivered element handler for " + element, e);
        }

        return undeliveredException;
    }

    /**
     * Walks forward to the first segment with u at least id whose c() is false, appending segments
     * as needed. Returns closedMarker if the chain ends there.
     */
    public static Object findSegment(w_2 segment, long id) {
        nb.d_2 segmentFactory = nb.d_2.A;
        while(true) {
            if(segment.u >= id && !segment.c()) {
                return segment;
            }

            Object next = qb.c_2.c.get(segment);
            if(next == CaptureUtils.closedMarker) {
                return CaptureUtils.closedMarker;
            }

            w_2 newSegment = (w_2)((qb.c_2)next);
            if(newSegment == null) {
                // The new segment's id is one past the current one. It is built before linking and
                // dropped if another thread links first.
                newSegment = (w_2) segmentFactory.invoke(segment.u + 1L, segment);
                boolean installed;
                while(true) {
                    // Repeats until this thread links the segment or sees a non-null link, so a
                    // failed compareAndSet is never taken as a lost race while the link is still
                    // null.
                    if(qb.c_2.c.compareAndSet(segment, null, newSegment)) {
                        installed = true;
                        break;
                    }

                    if(qb.c_2.c.get(segment) != null) {
                        installed = false;
                        break;
                    }
                }

                // Another thread linked a segment first: read it again
                if(!installed) {
                    continue;
                }

                if(segment.c()) {
                    segment.d();
                }
            }

            segment = newSegment;
        }
    }

    /**
     * Returns the capturedImages path whether or not mkdir succeeded.
     */
    public static File getCapturedImagesDir(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        File file = new File(context.getFilesDir().getPath());
        if(!file.exists()) {
            file.mkdir();
        }

        File dirFile = new File(file.getAbsolutePath() + File.separator + "capturedImages");
        if(!dirFile.exists()) {
            dirFile.mkdir();
        }

        return dirFile;
    }

    /**
     * For package "com.example.app" this yields "com.example.app.msgs.fileprovider".
     */
    public static String getFileProviderAuthority(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        return context.getPackageName() + ".msgs.fileprovider";
    }

    /**
     * The identity hash, not equals, tells apart two activities of the same class.
     */
    public static b4.c_2 toActivityInfo(Object activity) {
        ComponentName componentName = ((Activity)activity).getComponentName();
        return new b4.c_2(componentName.getClassName(), System.identityHashCode(((Activity)activity)));
    }

    /**
     * Does nothing without the camera feature, even when z is false. z true captures a photo,
     * false opens a chooser for any image.
     */
    public static void launchImagePicker(PushNotificationActivity pushNotificationActivity, boolean z, ActivityResultLauncher<Intent> launcher) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pushNotificationActivity, "mContext");
        PackageManager packageManager = pushNotificationActivity.getPackageManager();
        if(packageManager.hasSystemFeature("android.hardware.camera")) {
            Intent intent = null;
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
                if(intent.resolveActivity(pushNotificationActivity.getPackageManager()) != null) {
                    String packageName = intent.resolveActivity(packageManager).getPackageName();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(packageName, "takePictureIntent.resolv\u2026ckageManager).packageName");
                    // An IOException or IllegalArgumentException while creating the file or URI
                    // returns without launching anything.
                    try {
                        AppConfig.tempFile = File.createTempFile("Photo_", ".jpg", CaptureUtils.getCapturedImagesDir(pushNotificationActivity));
                        // Milliseconds as decimal text, for example "1234567890123".
                        String cpCode = "" + System.currentTimeMillis();
                        RunTimeData.getInstance().setCpCode(cpCode);
                        if(AppConfig.tempFile != null) {
                            String authority = CaptureUtils.getFileProviderAuthority(pushNotificationActivity);
                            File imageFile = AppConfig.tempFile;
                            AppConfig.pendingUri = FileProvider.getUriForFile(pushNotificationActivity, authority, imageFile);
                        }
                    }
                    catch(IllegalArgumentException | IOException unused) {
                        return;
                    }

                    // Without a URI the capture intent still launches, just without an output
                    // target.
                    Uri uri = AppConfig.pendingUri;
                    if(uri != null) {
                        // Flag 2 is FLAG_GRANT_WRITE_URI_PERMISSION, which lets the camera app
                        // write the photo to this URI.
                        pushNotificationActivity.grantUriPermission(packageName, AppConfig.pendingUri, 2);
                        intent.putExtra("output", AppConfig.pendingUri);
                        intent.putExtra("return-data", true);
                    }
                }
            }

            // A null launcher means no activity is started.
            if(launcher != null) {
                launcher.launch(intent);
            }
        }
    }

    @Override
    public Object f() {
        return new ArrayDeque<>();
    }

    @Override
    public Object zza() {
        List list = x2_2.a;
        return z9_2.s.zza().b();
    }
}
