package org.kp.mdk.kpconsumerauth.model;

import java.io.Serializable;

/**
 * Receives the result of a sign-in: the OAuthSession on success, an AuthError on failure, or a
 * cancellation.
 */
public interface OAuthSessionHandler extends Serializable, OAuthHandler<OAuthSession> {
}
