/*
 * Confirm-button handler for a region switch during automatic sign-in. It dismisses the dialog,
 * clears the shared alert flag and shows progress. If the authorize response carries a register
 * response, it logs a Region_switch event. When both guid and region are non-blank, it copies them
 * onto the activity's static user, saves the region and stores cookies from the response headers.
 * It then marks the region as switched and completes sign-in with that static user. It reads and
 * writes static state on AutoSignInSplashActivity rather than on the activity instance.
 */
package app.listeners;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lannotor.zaldeza.android.AutoSignInSplashActivity;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse;

import java.util.HashMap;

import app.config.AppConfig;
import app.session.SessionManager;
import app.util3.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse;
import retrofit2.Response;

public final class RegionSwitchDialogListener implements DialogInterface.OnClickListener {

    public final AutoSignInSplashActivity activity;
    /**
     * Retrofit response whose body is cast to MemberandDeviceResponse.
     */
    public final Response authorizeResponse;

    public RegionSwitchDialogListener(AutoSignInSplashActivity autoSignInSplashActivity, Response authorizeResponse) {
        this.activity = autoSignInSplashActivity;
        this.authorizeResponse = authorizeResponse;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        HashMap<String, String> map = AutoSignInSplashActivity.paramMap;
        AutoSignInSplashActivity autoSignInSplashActivity = activity;
        Intrinsics.checkNotNullParameter(autoSignInSplashActivity, "this$0");
        Response apiResponse = authorizeResponse;
        Intrinsics.checkNotNullParameter(apiResponse, "$authorizeMemberResponse");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
        // Cleared once the dialog is dismissed, so run-time state no longer marks an alert as
        // shown.
        RunTimeData.getInstance().setAlertDisplayedFlg(false);
        // Progress is shown before the body is checked, so a null body or missing register
        // response returns with progress still visible.
        autoSignInSplashActivity.setProgressVisible(true);
        // Retrofit returns a null body for unsuccessful responses, which skips all the work below.
        Object data = apiResponse.body();
        if (data != null) {
            MemberandDeviceResponse response = (MemberandDeviceResponse) data;
            if (response.getRegisterResponse() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action", "Ok");
                autoSignInSplashActivity.logEvent(bundle, "Region_switch");
                RegisterResponse registerResponse = response.getRegisterResponse();
                String savedRegion = null;
                // Each field is read null-safely from a fresh getRegisterResponse call.
                String guid = registerResponse != null ? registerResponse.getGuid() : null;
                RegisterResponse registerResponse2 = response.getRegisterResponse();
                String region = registerResponse2 != null ? registerResponse2.getRegion() : null;
                // Store the new guid and region on the signed-in user before continuing
                if (!AppUtils.isBlank(guid) && !AppUtils.isBlank(region)) {
                    // If the static user is null, both setters are skipped and savedRegion stays
                    // null, so saveRegion receives null.
                    TTGUserResponse guidUser = AutoSignInSplashActivity.userResponse;
                    if (guidUser != null) {
                        guidUser.setGuid(guid);
                    }
                    TTGUserResponse regionUser = AutoSignInSplashActivity.userResponse;
                    if (regionUser != null) {
                        regionUser.setRegion(region);
                    }
                    SessionManager sessionManager = SessionManager.getInstance();
                    TTGUserResponse savedUser = AutoSignInSplashActivity.userResponse;
                    if (savedUser != null) {
                        // The region saved is the one read back from the user, which equals region
                        // whenever the user exists.
                        savedRegion = savedUser.getRegion();
                    }
                    sessionManager.getClass();
                    SessionManager.saveRegion(autoSignInSplashActivity, savedRegion);
                    // Cookies come from the raw HTTP headers of this same authorize response.
                    AppUtils.storeCookiesFromHeaders(autoSignInSplashActivity, apiResponse.raw().headers());
                }
                // The switch flag and the sign-in run even when guid or region was blank.
                autoSignInSplashActivity.regionSwitched = true;
                // The keep-alive cookie settings are read but not used here.
                TTGUserResponse signedInUser = AutoSignInSplashActivity.userResponse;
                AppConfig.ServiceUrls.getSsoCookieName();
                AppConfig.ServiceUrls.getSsoCookieDomain();
                AppConfig.ServiceUrls.getSsoCookiePath();
                // The static user may be null here, and is passed on as it is.
                autoSignInSplashActivity.completeSignIn(signedInUser);
            }
        }
    }
}
