/*
 * Handles the confirm button of the region-switch dialog that RegisterObserver builds. It
 * dismisses the dialog, resets the shared alert flag and shows the loading state. When the
 * register response carries a register section, it logs a Region_switch event and hands the
 * activity's sign-in response to handleSigninResponse. If both a GUID and a region are present, it
 * first copies them onto that sign-in response, saves the region and stores cookies from the raw
 * response headers, so sign-in continues with the switched values.
 */
package app.activation.login;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse;

import retrofit2.Response;
import app.config.AppConfig;
import app.session.SessionManager;
import app.util3.AppUtils;

public final class RegionSwitchListener implements DialogInterface.OnClickListener {

    public final LoginActivity activity;
    /**
     * Raw Retrofit response from the register call; its body is cast to MemberandDeviceResponse,
     * so it must hold that type or be null.
     */
    public final Response response;


    public RegionSwitchListener(LoginActivity activity, Response response) {
        this.activity = activity;
        this.response = response;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Resets the flag that RegisterObserver sets to true right after it shows this dialog.
        RunTimeData.getInstance().setAlertDisplayedFlg(false);
        activity.setLoadingVisible(true);
        // A null response, a null body or a body without a register response ends the method here,
        // and the loading state just turned on stays visible.
        if ((response != null ? (MemberandDeviceResponse) response.body() : null) != null) {
            MemberandDeviceResponse body = (MemberandDeviceResponse) response.body();
            if ((body != null ? body.getRegisterResponse() : null) != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action", "Ok");
                activity.logEvent(bundle, "Region_switch");
                MemberandDeviceResponse memberandDeviceResponse = (MemberandDeviceResponse) response.body();
                RegisterResponse registerResponse;
                String guid = (memberandDeviceResponse == null || (registerResponse = memberandDeviceResponse.getRegisterResponse()) == null) ? null : registerResponse.getGuid();
                RegisterResponse registerResponse2;
                String str = (memberandDeviceResponse == null || (registerResponse2 = memberandDeviceResponse.getRegisterResponse()) == null) ? null : registerResponse2.getRegion();
                // Both values must be non-blank; if either is missing, sign-in continues with the
                // sign-in response unchanged and no region or cookies are saved.
                if (!AppUtils.isBlank(guid) && !AppUtils.isBlank(str)) {
                    TTGUserResponse tTGUserResponse = activity.signinResponse;
                    if (tTGUserResponse != null) {
                        tTGUserResponse.setGuid(guid);
                    }
                    TTGUserResponse tTGUserResponse2 = activity.signinResponse;
                    if (tTGUserResponse2 != null) {
                        tTGUserResponse2.setRegion(str);
                    }
                    SessionManager.getInstance();
                    TTGUserResponse tTGUserResponse3 = activity.signinResponse;
                    // The region is read back from the sign-in response, so a null signinResponse
                    // saves a null region even though str was non-blank.
                    String region = tTGUserResponse3 == null ? null : tTGUserResponse3.getRegion();
                    SessionManager.saveRegion(activity, region);
                    AppUtils.storeCookiesFromHeaders(activity, response.raw().headers());
                }
                TTGUserResponse tTGUserResponse4 = activity.signinResponse;
                // The keep-alive cookie settings are read but not used here.
                AppConfig.ServiceUrls.getSsoCookieName();
                AppConfig.ServiceUrls.getSsoCookieDomain();
                AppConfig.ServiceUrls.getSsoCookiePath();
                // Runs whether or not the GUID and region were applied.
                activity.handleSigninResponse(tTGUserResponse4);
            }
        }
    }
}
