/*
 * Turns the network response of an OAuth token call into a Result that holds either a Session or
 * an AuthError. handle parses the JSON body with Gson and gathers interrupts through getInterrupt.
 * It then tries getBusinessError, which first lets setOptionalBusinessErrors and the caregiver
 * check rewrite the business-error code from the user's account roles. When that yields no error,
 * checks on activation status, user types and roles may produce one, and a system error in the
 * body overrides all of these. The OptionalBusinessError array passed to the constructor is the
 * only state, and it is only read.
 */
package org.kp.mdk.kpconsumerauth.handler;

import android.content.Context;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.gson.GsonBuilder;
import network.NetworkResponse;

import org.kp.mdk.kpconsumerauth.R;
import org.kp.mdk.kpconsumerauth.interrupt.AuthInterrupt;
import org.kp.mdk.kpconsumerauth.interrupt.InterruptType;
import org.kp.mdk.kpconsumerauth.interrupt.OAuthInterrupt;
import org.kp.mdk.kpconsumerauth.interrupt.OAuthInterruptType;
import org.kp.mdk.kpconsumerauth.model.Err;
import org.kp.mdk.kpconsumerauth.model.OAuthTokenResponse;
import org.kp.mdk.kpconsumerauth.model.OptionalBusinessError;
import org.kp.mdk.kpconsumerauth.model.Result;
import org.kp.mdk.kpconsumerauth.model.Session;
import org.kp.mdk.kpconsumerauth.model.Success;
import org.kp.mdk.kpconsumerauth.model.User;
import org.kp.mdk.kpconsumerauth.model.error.AuthError;
import org.kp.mdk.kpconsumerauth.model.error.BusinessError;
import org.kp.mdk.kpconsumerauth.model.error.BusinessErrorCode;
import org.kp.mdk.kpconsumerauth.model.error.HttpErrorCode;

import kotlin.jvm.internal.Intrinsics;

import cookie.SessionCookieStore;

import network.NetworkResponse;

import kotlin.text.StringsKt;

public final class SuccessHandler {
    /**
     * The enabled optional business errors. This may be null, and getBusinessError then skips the
     * role-based mapping.
     */
    private final OptionalBusinessError[] optionalBizErrors;

    public SuccessHandler(OptionalBusinessError[] optionalBizErrors) {
        this.optionalBizErrors = optionalBizErrors;
    }

    /**
     * Precedence from lowest to highest: plain success, interrupts, the three account checks, a
     * business error, then a system error. Example: a body with one Mandatory interrupt, no error
     * fields, and a user who is not PENDACT, not FM and has no UNM role returns a Success whose
     * Session lists that interrupt and carries no cookie map.
     */
    public final Result<Session, AuthError> handle(NetworkResponse response, String state, Context context) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(context, "context");
        OAuthTokenResponse authResponse = new GsonBuilder().create().fromJson(response.getBody(), OAuthTokenResponse.class);
        int statusCode = response.getStatusCode();
        Map<String, List<String>> map = response.getHeaders();
        Result session = null;
        // When parsing yields null, a generic system error is returned with no headers or status
        // code attached.
        if (authResponse == null) {
            return new Err<>(new AuthError(HttpErrorCode.SYSTEM_ERROR.name(), context
                    .getString(R.string.kpca_error_general_service), context.getString(R.string.kpca_general_service_error_body), null, null, null));
        }
        Intrinsics.checkNotNullExpressionValue(authResponse, "authResponse");
        Result interrupt = getInterrupt(authResponse, state);
        if (interrupt == null)
            interrupt = session;
        Unit handled;
        Result businessError;
        // A business error takes precedence; otherwise fall back to the interrupt result
        if (authResponse.getBusinessError() != null
                && (businessError = getBusinessError(authResponse, context, map, statusCode)) != null) {
            handled = Unit.INSTANCE;
        } else {
            // Despite its name, businessError may now hold a Success that carries interrupts, or
            // null.
            businessError = interrupt;
            handled = null;
        }
        if (handled == null) {
            User userInfo = authResponse.getUserInfo();
            // The comparison is case-sensitive, and a missing user or activation code counts as
            // not pending.
            boolean isPendingActivation = (StringsKt.equals((userInfo == null) ? null : userInfo.getActivationStatusCode(), "PENDACT", false));
            if (isPendingActivation) {
                businessError = new Err<>(new AuthError("", context
                        .getString(R.string.kpca_error), context.getString(R.string.kpca_temporary_password_message), null, null, null));
            } else {
                boolean isTerminatedMember = false;
                User userInfo1 = authResponse.getUserInfo();
                if (userInfo1 != null) {
                    List<String> list = userInfo1.getUserTypes();
                    if (list != null && list.contains("FM")) {
                        isTerminatedMember = true;
                    }
                }
                // The three account checks exclude each other and run in this order. This one runs
                // only when the user is not pending activation.
                if (isTerminatedMember) {
                    businessError = new Err<>(new AuthError("TerminatedFM", context
                            .getString(R.string.kpca_error_features_unavailable_title), context.getString(R.string.kpca_error_membership_terminated), null, null, null));
                } else {
                    boolean isNonMember = false;
                    User userInfo2 = authResponse.getUserInfo();
                    if (userInfo2 != null) {
                        List<String> list = userInfo2.getEbizAccountRoles();
                        if (list != null && list.contains("UNM")) {
                            isNonMember = true;
                        }
                    }
                    // This checks for the literal UNM anywhere in the list, whereas
                    // setCareGiverBusinessError compares only the first role.
                    if (isNonMember)
                        businessError = new Err<>(new AuthError("NMA", context
                                .getString(R.string.kpca_error_features_unavailable_title), context.getString(R.string.kpca_error_nonmember_authentication_failed_text), null, null, null));
                }
            }
        }
        // This is computed after the other checks so that a system error in the body replaces any
        // interrupt, business or account result.
        Result systemError = getSystemError(authResponse, context, map, statusCode);
        if (systemError != null)
            businessError = systemError;
        Map<String, String> cookieMap = null;
        // The OB cookie from the shared session cookie store goes into the Session only on the
        // plain success path. Results that carry interrupts come from getInterrupt and leave it
        // out.
        HttpCookie cookie = SessionCookieStore.getInstance().getCookie("OB");
        String value = (cookie == null) ? null : cookie.getValue();
        if (value != null)
            cookieMap = MapsKt.mapOf(TuplesKt.to("OB", value));
        // A null businessError means none of the checks applied, so the Session holds just the
        // user info and the optional cookie map.
        return (businessError == null) ? new Success<>(new Session(authResponse.getUserInfo(), null, null, cookieMap, null)) : businessError;
    }

    private final Result<Session, AuthError> getSystemError(OAuthTokenResponse authResponse, Context mContext, Map<String, ? extends List<String>> headers, Integer statusCode) {
        Result result = null;
        // The system-error content is not inspected; any non-null value gives the same generic
        // error, with headers and status code attached.
        if (authResponse.getSystemError() != null) {
            result = new Err<>(new AuthError(HttpErrorCode.SYSTEM_ERROR.name(), mContext.getString(R.string.kpca_error_general_service), mContext.getString(R.string.kpca_general_service_error_body), headers, statusCode, null));
        }
        return result;
    }

    private final Result<Session, AuthError> getInterrupt(OAuthTokenResponse authResponse, String state) {
        List<AuthInterrupt> interrupts = new ArrayList<>();
        Result result = null;
        List<OAuthInterrupt> interruptList = authResponse.getInterruptList();
        // A null or empty list returns null, so handle falls through to its other checks.
        if (interruptList == null || interruptList.isEmpty())
            return result;
        Iterator<OAuthInterrupt> iterator = interruptList.iterator();
        while (iterator.hasNext()) {
            OAuthInterrupt interrupt = iterator.next();
            InterruptType itr = InterruptType.Companion.parseString(interrupt.getName());
            // The mandatory flag is set to true only for OAuthInterruptType.Mandatory and to false
            // for every other type.
            itr.setInterruptMandatory(interrupt.getType() == OAuthInterruptType.Mandatory);
            interrupts.add(new AuthInterrupt(authResponse.getUserInfo(), itr));
        }
        // Interrupts are returned as a Success, not as an error, and each AuthInterrupt shares the
        // Session's user info.
        return new Success<>(new Session(authResponse.getUserInfo(), null, interrupts, null, null));
    }

    private final Result<Session, AuthError> getBusinessError(OAuthTokenResponse authResponse, Context mContext, Map<String, ? extends List<String>> headers, Integer statusCode) {
        OptionalBusinessError[] bz = this.optionalBizErrors;
        Result result = null;
        // Optional errors are applied before the caregiver check, so a first role of UNM
        // overwrites any optional code set here.
        if (bz != null)
            setOptionalBusinessErrors(authResponse, bz);
        setCareGiverBusinessError$KPConsumerAuthLib_prodRelease(authResponse);
        String businessError = authResponse.getBusinessError();
        if (businessError != null) {
            User userInfo = authResponse.getUserInfo();
            // Without user info, no error is built and null is returned even though a code is
            // present.
            if (userInfo != null) {
                // The code, together with the user's activation and disabled reason codes, is
                // mapped to a BusinessError. A null mapping also leaves the result null.
                BusinessError _businessError = BusinessError.Companion.getBusinessErrorWith(mContext, businessError, userInfo.getActivationStatusCode(), userInfo.getDisabledReasonCode());
                if (_businessError != null)
                    result = new Err<>(new AuthError(_businessError.getErrorCode().name(), _businessError.getTitle(), _businessError.getErrorDescription(), headers, statusCode, userInfo));
            }
        }
        return result;
    }

    private final void setOptionalBusinessErrors(OAuthTokenResponse authResponse, OptionalBusinessError[] bz) {
        User userInfo = authResponse.getUserInfo();
        if (userInfo != null) {
            List<String> ebizErrors = userInfo.getEbizAccountRoles();
            if (ebizErrors != null) {
                // Find the first account role that is one of the enabled optional business errors
                Iterator<String> iterator = ebizErrors.iterator();
                String role;
                // Example: with roles [A, B] and only B enabled, A is skipped and the code is set
                // to B. If no role matches, the existing code is kept.
                do {
                    if (!iterator.hasNext()) {
                        return;
                    }
                    role = iterator.next();
                } while (!isOptionalBusinessError(bz, role));
                // valueOf cannot throw here, because the loop exits only on a role equal to the
                // name of an enum constant.
                authResponse.setBusinessError(OptionalBusinessError.valueOf(role).name());
            }
        }
    }

    private static boolean isOptionalBusinessError(OptionalBusinessError[] bz, String role) {
        for (OptionalBusinessError error : bz) {
            // Null entries are skipped, and names must match exactly, including case.
            if (error != null && error.name().equals(role)) {
                return true;
            }
        }
        return false;
    }

    public final void setCareGiverBusinessError$KPConsumerAuthLib_prodRelease(OAuthTokenResponse authResponse) {
        Intrinsics.checkNotNullParameter(authResponse, "authResponse");
        User userInfo = authResponse.getUserInfo();
        if (userInfo != null) {
            List<String> ebizErrors = userInfo.getEbizAccountRoles();
            if (ebizErrors != null)
                if (Intrinsics.areEqual(CollectionsKt.firstOrNull(ebizErrors), BusinessErrorCode.UNM.name()))
                    authResponse.setBusinessError(BusinessErrorCode.UNM.name());
        }
    }
}
