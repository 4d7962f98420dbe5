package org.kp.mdk.kpconsumerauth.model;

import java.io.Serializable;

import org.kp.mdk.kpconsumerauth.model.error.AuthError;

/**
 * Receives the result of SessionController.refreshAuthentication.
 */
public interface OAuthRefreshHandler extends Serializable {
    void onSuccessfullReauthentication(OAuthSession session);

    void onFailedReauthentication(AuthError authError);
}
