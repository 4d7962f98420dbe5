/*
 * Routes the result of the device-registration request made during sign-in. For status 0 with HTTP
 * 200 and a register status in the body, it stores the body on the activity. Success then either
 * shows a region-switch dialog or continues sign-in with the TTGUserResponse given at
 * construction, and an explicit failure with an error code shows the register error. Otherwise a
 * present error body is parsed into a MemberandDeviceResponse through a Retrofit converter before
 * the register error is shown, and anything else shows the generic sign-in error. Along the way it
 * writes the activity's memberDeviceResponse and registerResponse fields and RunTimeData.
 */
package app.activation.login;

import androidx.lifecycle.Observer;

import com.lannotor.mymeds.R;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponse;
import com.lannotor.zaldeza.kotlin.memberanddevice.model.RegisterResponseStatus;

import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

import org.kp.tpmg.mykpmeds.activation.activity.LoginActivity;
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData;
import org.kp.tpmg.ttgmobilelib.model.TTGUserResponse;

import app.config.AppConfig;
import app.dialogs.MessageDialog;
import app.network.RetrofitFactory;
import app.resource.Resource;
import app.util3.AppUtils;

public final class RegisterObserver implements Observer {

    public final LoginActivity activity;
    /**
     * Sign-in result passed to handleSigninResponse when registration succeeds without a region
     * switch.
     */
    public final TTGUserResponse response;


    public RegisterObserver(LoginActivity activity, TTGUserResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onChanged(Object obj) {
        // Assumes every emitted value is a Resource whose data, when present, is a Retrofit
        // Response; any other type throws ClassCastException.
        Resource resource = (Resource) obj;
        String str = null;
        MemberandDeviceResponse memberandDeviceResponse = null;

        Response apiResponse = (Response) resource.getData();
        // Only ordinals 0 and 1 act: 0 carries the register outcome and 1 shows the generic sign-in
        // error.
        int state = resource.getStatus();
        if (state != 0) {
            if (state == 1) {
                String string = activity.getString(R.string.ok_text);
                activity.showSignInError(activity, null, string, null, null);
            }
        } else {
            // A 200 whose body is null or lacks a register status falls through to the error-body
            // check below. Retrofit gives no error body for a successful response, so that path
            // ends in the generic sign-in error.
            if (apiResponse != null && 200 == apiResponse.code()) {
                Object body = apiResponse.body();
                if (body != null) {
                    MemberandDeviceResponse bodyResponse = (MemberandDeviceResponse) body;
                    RegisterResponse bodyRegisterResponse = bodyResponse.getRegisterResponse();
                    if ((bodyRegisterResponse != null ? bodyRegisterResponse.getRegisterResponseStatus() : null) != null) {
                        // Stored before the success test, so the later reads in this method all go
                        // through activity.memberDeviceResponse rather than bodyResponse.
                        activity.memberDeviceResponse = bodyResponse;
                        RegisterResponse successRegisterResponse = bodyResponse.getRegisterResponse();
                        RegisterResponseStatus successStatus;
                        Boolean success = successRegisterResponse != null
                                && (successStatus = successRegisterResponse.getRegisterResponseStatus()) != null
                                ? successStatus.getSuccess() : null;
                        // Only an explicit TRUE counts as success. A null success flag skips this
                        // branch and also fails the FALSE test below, so nothing is shown and the
                        // loading state is left as it was.
                        if (Boolean.TRUE.equals(success)) {
                            MemberandDeviceResponse statusResponse = activity.memberDeviceResponse;
                            RegisterResponse statusRegisterResponse;
                            RegisterResponseStatus registerStatus = statusResponse != null
                                    && (statusRegisterResponse = statusResponse.getRegisterResponse()) != null
                                    ? statusRegisterResponse.getRegisterResponseStatus() : null;
                            MemberandDeviceResponse currentResponse = activity.memberDeviceResponse;
                            activity.registerResponse = currentResponse != null ? currentResponse.getRegisterResponse() : null;
                            // The correlation ID goes into RunTimeData only when it is non-blank,
                            // so an earlier ID survives a response without one.
                            if (!AppUtils.isBlank(registerStatus == null ? null : registerStatus.getCorrelationId())) {
                                RunTimeData.getInstance().setCorrelationId(registerStatus == null ? null : registerStatus.getCorrelationId());
                            }

                            MemberandDeviceResponse switchResponse = activity.memberDeviceResponse;
                            RegisterResponse switchRegisterResponse;
                            RegisterResponseStatus switchStatus;
                            Boolean regionSwitch = switchResponse != null
                                    && (switchRegisterResponse = switchResponse.getRegisterResponse()) != null
                                    && (switchStatus = switchRegisterResponse.getRegisterResponseStatus()) != null
                                    ? switchStatus.getRegionSwitch() : null;
                            // A null or FALSE regionSwitch skips the dialog and drops to the code
                            // that clears isWarned and continues sign-in.
                            if (regionSwitch != null) {
                                MemberandDeviceResponse regionResponse = activity.memberDeviceResponse;
                                RegisterResponse regionRegisterResponse;
                                RegisterResponseStatus regionStatus;
                                Boolean regionSwitched = regionResponse != null
                                        && (regionRegisterResponse = regionResponse.getRegisterResponse()) != null
                                        && (regionStatus = regionRegisterResponse.getRegisterResponseStatus()) != null
                                        ? regionStatus.getRegionSwitch() : null;
                                // Same chain as the null check just above, so the value unboxed
                                // here is non-null.
                                if (regionSwitched) {
                                    AppConfig.isWarned = true;
                                    MemberandDeviceResponse messageResponse = activity.memberDeviceResponse;
                                    if (messageResponse != null) {
                                        RegisterResponse registerResponse = messageResponse.getRegisterResponse();
                                        if (registerResponse != null) {
                                            RegisterResponseStatus registerResponseStatus = registerResponse.getRegisterResponseStatus();
                                            if (registerResponseStatus != null) {
                                                str = registerResponseStatus.getErrorMessage();
                                            }
                                        }
                                    }
                                    activity.setLoadingVisible(false);
                                    // A missing or blank server message falls back to a fixed
                                    // text; for example, a null errorMessage yields "Region has
                                    // been switched".
                                    if (AppUtils.isBlank(str)) {
                                        str = "Region has been switched";
                                    }
                                    String string4 = activity.getString(R.string.ok_text);
                                    // Confirming hands the raw API response to
                                    // RegionSwitchListener, which reads the new GUID and region
                                    // from it and continues sign-in. The second button gets a
                                    // LoginDialogClickListener with argument 1.
                                    RegionSwitchListener regionSwitchListener = new RegionSwitchListener(activity, apiResponse);
                                    String string5 = activity.getResources().getString(R.string.visit_kp_org);
                                    LoginDialogClickListener loginDialogClickListener = new LoginDialogClickListener(activity, 1);
                                    MessageDialog messageDialog = new MessageDialog(activity, str, string4, regionSwitchListener, string5, loginDialogClickListener);
                                    // The dialog is shown only while the activity is not
                                    // finishing. The alert flag is still set and the method still
                                    // returns, so sign-in continues only through the dialog's
                                    // buttons.
                                    if (!messageDialog.isShowing() && !activity.isFinishing()) {
                                        messageDialog.showAllCaps(Boolean.FALSE);
                                    }
                                    RunTimeData.getInstance().setAlertDisplayedFlg(true);
                                    return;
                                }
                            }
                            AppConfig.isWarned = false;
                            // The keep-alive cookie settings are read but not used here.
                            AppConfig.ServiceUrls.getSsoCookieName();
                            AppConfig.ServiceUrls.getSsoCookieDomain();
                            AppConfig.ServiceUrls.getSsoCookiePath();
                            // Continues sign-in with the result given at construction, not with
                            // anything from the register body.
                            activity.handleSigninResponse(response);
                            return;
                        }
                        MemberandDeviceResponse failureResponse = activity.memberDeviceResponse;
                        RegisterResponse failureRegisterResponse;
                        RegisterResponseStatus failureStatus;
                        Boolean failure = failureResponse != null
                                && (failureRegisterResponse = failureResponse.getRegisterResponse()) != null
                                && (failureStatus = failureRegisterResponse.getRegisterResponseStatus()) != null
                                ? failureStatus.getSuccess() : null;
                        // A FALSE flag shows the register error only when an error code is
                        // present. With no code, the method returns without showing anything.
                        if (Boolean.FALSE.equals(failure)) {
                            Object errorCode = null;
                            MemberandDeviceResponse errorResponse = activity.memberDeviceResponse;
                            if (errorResponse != null) {
                                RegisterResponse registerResponse = errorResponse.getRegisterResponse();
                                if (registerResponse != null) {
                                    RegisterResponseStatus registerResponseStatus = registerResponse.getRegisterResponseStatus();
                                    if (registerResponseStatus != null) {
                                        errorCode = registerResponseStatus.getErrorCode();
                                    }
                                }
                            }
                            if (errorCode != null) {
                                activity.showRegisterError();
                                return;
                            }
                        }
                        return;
                    }
                }
            }
            // Reached for status 0 when the response is missing, is not 200, or has no usable
            // register status.
            if ((apiResponse != null ? apiResponse.errorBody() : null) != null) {
                try {
                    if (RetrofitFactory.instance == null) {
                        RetrofitFactory.instance = new RetrofitFactory();
                    }
                    RetrofitFactory retrofitFactory = RetrofitFactory.instance;
                    Converter<ResponseBody, ?> converter;
                    if (retrofitFactory != null) {
                        // The base URL is the MMRegisterBaseURL config value with a trailing slash
                        // added; a blank value gives an empty base URL.
                        String baseUrl = AppUtils.getConfigValue("MMRegisterBaseURL");
                        converter = retrofitFactory.buildRetrofit(!AppUtils.isBlank(baseUrl) ? baseUrl + "/" : "")
                                .responseBodyConverter(MemberandDeviceResponse.class, new Annotation[0]);
                    } else {
                        converter = null;
                    }
                    ResponseBody errorBody = apiResponse.errorBody();
                    if (errorBody != null && converter != null) {
                        // Parses the error body with the same converter Retrofit would use for a
                        // MemberandDeviceResponse, so a failed registration can still carry a
                        // register status.
                        MemberandDeviceResponse parsedResponse = (MemberandDeviceResponse) converter.convert(errorBody);
                        if (parsedResponse != null) {
                            memberandDeviceResponse = parsedResponse;
                        }
                    }
                } catch (Exception e) {
                    // An unreadable error body leaves the response empty.
                }
                // Assigned even when parsing threw or returned null, so showRegisterError then
                // sees null rather than any earlier value.
                activity.memberDeviceResponse = memberandDeviceResponse;
                activity.showRegisterError();
            } else {
                // No error body at all, including a missing response, gets the generic sign-in
                // error with only an OK label.
                String string3 = activity.getString(R.string.ok_text);
                activity.showSignInError(activity, null, string3, null, null);
            }
        }
    }
}
