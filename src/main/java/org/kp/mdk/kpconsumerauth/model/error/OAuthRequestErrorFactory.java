/*
 * Maps AppAuth AuthorizationException values to AuthError objects for authorization requests.
 * getAuthError resolves the exception code to an OAuthRequestErrorCode and picks localized texts
 * by whether that code counts as a client error. The converter method instead copies the
 * exception's raw code, error and description without touching resources.
 */
package org.kp.mdk.kpconsumerauth.model.error;

import android.content.Context;

import net.openid.appauth.AuthorizationException;

import org.kp.mdk.kpconsumerauth.R;

public final class OAuthRequestErrorFactory {

    private boolean isClientError(AuthorizationException authException) {
        int code = authException.code;
        // Counts codes 1000 through 1004 and 1007 as client errors; 1005, 1006 and anything above
        // 1007 do not.
        return (1000 <= code && code <= 1004) || code == 1007;
    }

    private AuthError populateClientError(Context context, OAuthRequestErrorCode code) {
        // Compares the enum's string value with the text of ACCESS_DENIED's code; only that case
        // gets the account-locked message, every other client code the bad-request one.
        if (String.valueOf(AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.code).equals(code.getValue())) {
            return new AuthError(
                    code.name(),
                    context.getString(R.string.kpca_error_problems_signing_in),
                    context.getString(R.string.kpca_error_account_locked_pw_oob),
                    null, null, null
            );
        }
        return new AuthError(
                code.name(),
                context.getString(R.string.kpca_sign_in_error),
                context.getString(R.string.kpca_settings_login_fail_bad_request),
                null, null, null
        );
    }

    public final AuthError convertAuthorizationExceptionToAuthError$KPConsumerAuthLib_prodRelease(AuthorizationException authorizationException) {
        // A null exception yields null rather than an AuthError.
        if (authorizationException == null) {
            return null;
        }
        return new AuthError(String.valueOf(authorizationException.code), authorizationException.error,
                authorizationException.errorDescription, null, null, null);
    }

    public final AuthError getAuthError(Context context, AuthorizationException authException) {
        OAuthRequestErrorCode code = OAuthRequestErrorCode.Companion.getEnum(String.valueOf(authException.code));
        if (isClientError(authException)) {
            return populateClientError(context, code);
        }
        else {
            return new AuthError(
                    code.name(),
                    context.getString(R.string.kpca_sign_in_error),
                    context.getString(R.string.kpca_general_service_error_body),
                    null, null, null
            );
        }
    }
}
