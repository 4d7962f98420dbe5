/*
 * Callback receiving the combined OAM and OAuth session after successful reauthentication.
 */
package org.kp.mdk.kpconsumerauth.model;

import java.io.Serializable;

public interface OamReauthenticationRequestHandler extends Serializable {
    void onSuccessfullReauthentication(OAMAndOAuthSession oamAndOAuthSession);
}
