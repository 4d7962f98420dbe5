package org.kp.mdk.kpconsumerauth.model;

import java.io.Serializable;

import org.kp.mdk.kpconsumerauth.model.error.AuthError;

/**
 * Receives either the renewed session or the error of a token refresh.
 */
public interface ReauthResultHandler extends Serializable {
    void reauthResultAvailable(OAuthSession session);

    void reauthResultAvailable(AuthError authError);
}
