package org.kp.mdk.kpconsumerauth.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import host.Host;
import host.HostRunner;
import host.SdkScreens;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kp.mdk.kpconsumerauth.controller.SessionController;
import org.kp.mdk.kpconsumerauth.model.Alert;
import org.kp.mdk.kpconsumerauth.model.FrontDoorConfig;
import org.kp.mdk.kpconsumerauth.model.OAuthSession;
import org.kp.mdk.kpconsumerauth.model.OAuthSessionHandler;
import org.kp.mdk.kpconsumerauth.model.error.AuthError;
import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.robolectric.RuntimeEnvironment;

import com.lannotor.mymeds.R;

/** The SDK's front door and its environment picker, from their SDK entries (the app calls neither). */
@RunWith(HostRunner.class)
public class FrontDoorAndEnvironmentTest {
    @BeforeClass
    public static void host() throws Exception {
        Host.start();
    }

    @After
    public void closeScreens() {
        SdkScreens.closeAll();
    }

    @AfterClass
    public static void stopHost() {
        Host.stop();
    }

    /** The front door shows its configured banner, and its sign-in button opens the SDK's sign-in screen. */
    @Test
    public void frontDoorShowsItsBannerAndLeadsToSignIn() throws Exception {
        started();
        FrontDoorConfig config = new FrontDoorConfig(List.of(new Alert("Pharmacy hours change on Friday", null, null, null, "Notice", R.drawable.kpca_ic_kp_logo)),
                null, null, null, true, "Welcome", null, null, false, new Handler(), null);
        Activity frontDoor = SdkScreens.after(() -> SessionController.INSTANCE.showFrontDoor(config));
        Host.runUntilNext(frontDoor, 500);
        assertTrue(Host.screen(frontDoor), Host.screen(frontDoor).contains("Pharmacy hours change on Friday"));
        // Its arguments, the config with the banner, are written to a parcel when its state is saved.
        for (Fragment shown : ((FragmentActivity) frontDoor).getSupportFragmentManager().getFragments()) {
            if (shown instanceof FrontDoorFragment) {
                shown.requireArguments().writeToParcel(Parcel.obtain(), 0);
            }
        }

        Activity signIn = SdkScreens.after(() -> frontDoor.findViewById(R.id.sign_in_button).performClick());
        assertTrue(Host.screen(signIn), signIn.findViewById(R.id.kpca_native_sign_in_button).isShown());
    }

    /** Picking another environment makes the SDK's next requests go to that environment's URLs. */
    @Test
    public void pickedEnvironmentTakesTheNextRequests() throws Exception {
        started();
        Activity picker = SdkScreens.after(() -> SessionController.INSTANCE.showEnvPickerScreen(R.raw.kpca_kpenvironments));
        RecyclerView list = picker.findViewById(R.id.kpca_env_picker_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(1).performClick();
        assertEquals("http://127.0.0.1:8765/ping/api", SessionController.INSTANCE.getMEnvironmentConfig().getApiURL());
        assertTrue(Host.screen(picker), Host.screen(picker).contains("STAND-IN LOOPBACK"));
        assertTrue(Host.screen(picker), Host.screen(picker).contains("http://127.0.0.1:8765/ping/interrupt"));

        Host.servers.ping.hosts.clear();
        Activity terms = SdkScreens.after(() -> SessionController.INSTANCE.showTermsAndConditionsWebView());
        Host.runUntilNext(terms, 2000);
        assertEquals(List.of("127.0.0.1:8765"), Host.servers.ping.hosts);
    }

    /** The app's sign-in screen is up, which initializes the SDK. */
    private static void started() throws Exception {
        Host.online();
        Host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static final class Handler implements OAuthSessionHandler {
        @Override
        public void success(OAuthSession result) {
        }

        @Override
        public void failure(AuthError error) {
        }

        @Override
        public void canceled() {
        }
    }
}
