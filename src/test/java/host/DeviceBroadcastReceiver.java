package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBroadcastReceiver;

/**
 * As on a device, a broadcast still queued for a receiver that has been unregistered since is not
 * delivered to it (Robolectric would deliver it).
 */
@Implements(BroadcastReceiver.class)
public class DeviceBroadcastReceiver extends ShadowBroadcastReceiver {
    @RealObject BroadcastReceiver real;

    @Override
    public void onReceive(Context context, Intent intent, AtomicBoolean abort) {
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (registered.broadcastReceiver == real) {
                super.onReceive(context, intent, abort);
                return;
            }
        }
    }
}
