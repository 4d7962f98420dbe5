/*
 * Builds a sign-in AuthError for a failed token request, named after the TokenRequestErrorCode
 * resolved from the exception's code.
 */
package org.kp.mdk.kpconsumerauth.model.error;

import android.content.Context;

import net.openid.appauth.AuthorizationException;

import org.kp.mdk.kpconsumerauth.R;

public final class TokenRequestErrorFactory {
    public final AuthError getAuthError(Context context, AuthorizationException authException) {
        TokenRequestErrorCode code = TokenRequestErrorCode.Companion.getEnum(String.valueOf(authException.code));
        // Only the exact description "Invalid ID Token" selects the ID-token time message; any
        // other, including null, gets the connect-failure text.
        int errorMessage =
            "Invalid ID Token".equals(authException.errorDescription) ? R.string.kpca_id_token_time_error : R.string.kpca_settings_login_fail_connect;
        return new AuthError(code.name(), context.getString(R.string.kpca_sign_in_error),
            context.getString(errorMessage), null, null, null);
    }
}
